/*
 * Wraps one product as a list item of view type 4 when the user has purchased any amount,
 * otherwise 3.
 */
package app.finance

import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.manager.trade.item.FinProductData

data class EarnEntityFlexible(
    val product: FinProductData.FinHomeItem
) : MultiItem {
    override fun getItemViewType(): Int {
            return if (product.userPurchasedEv > 0) 4 else 3
    }
}
