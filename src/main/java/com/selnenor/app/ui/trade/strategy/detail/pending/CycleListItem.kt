/*
 * Wraps an optional cycle history entry as a list row whose view type picks its layout: 1 for a
 * header, 2 for an order and 3 for a placeholder that carries no entry.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.ui.trade.strategy.spotDca.SpotDcaCycleHistory

sealed class CycleListItem(val order: SpotDcaCycleHistory?) : MultiItem {

    abstract override fun getItemViewType(): Int

    class HeaderItem(order: SpotDcaCycleHistory?) : CycleListItem(order) {
        override fun getItemViewType() = 1
    }

    class PlaceholderItem : CycleListItem(null) {
        override fun getItemViewType() = 3
    }

    /**
     * Unlike the other rows, this one needs a non-null entry.
     */
    class OrderItem(order: SpotDcaCycleHistory) : CycleListItem(order) {
        override fun getItemViewType() = 2
    }
}
