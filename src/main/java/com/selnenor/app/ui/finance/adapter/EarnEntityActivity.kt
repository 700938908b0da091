/*
 * Wraps an optional activity product and picks a row type: a skeleton when the product is absent,
 * otherwise a position row or an APY row.
 */
package com.selnenor.app.ui.finance.adapter

import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem

data class EarnEntityActivity(
    val product: FinHomeItem? = null
) : MultiItem {

    companion object {
        const val TYPE_ACTIVITY_APY = 1
        const val TYPE_ACTIVITY_POSITION = 2
        const val TYPE_ACTIVITY_SKELETON = 3
    }

    override fun getItemViewType(): Int {
        return if (product == null) {
            TYPE_ACTIVITY_SKELETON
        } else {
            // Zero or negative userPurchasedEv both fall to the APY row.
            if (product.userPurchasedEv > 0) TYPE_ACTIVITY_POSITION else TYPE_ACTIVITY_APY
        }
    }

}
