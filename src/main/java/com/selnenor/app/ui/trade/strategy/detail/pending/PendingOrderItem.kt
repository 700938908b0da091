/*
 * Wraps an optional CycleItemBean as a recycler MultiItem; the three subclasses differ only in the
 * view type they report, so an adapter can choose a row layout for each one.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import com.selnenor.android.runtime.widget.recycler.MultiItem

sealed class PendingOrderItem(val order: CycleItemBean?) : MultiItem {

    // 空订单列表时
    class EmptyOrderItem : PendingOrderItem(null) {
        override fun getItemViewType(): Int = 3
    }

    // 订单可为空
    class NullableOrderItem(order: CycleItemBean?) : PendingOrderItem(order) {
        override fun getItemViewType(): Int = 1
    }

    // 订单
    class OrderItem(order: CycleItemBean) : PendingOrderItem(order) {
        override fun getItemViewType(): Int = 2
    }

}
