package app.finance

import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.manager.trade.item.FinProductData

data class EarnEntityFixed(
    val currency: String,
    val productList: List<FinProductData.FinHomeItem>,
    val defaultId: Long = -1L
) : MultiItem {
    /**
     * Declared in the body, so it takes no part in equals, hashCode or copy.
     */
    var selectProduct: FinProductData.FinHomeItem
    override fun getItemViewType(): Int = 2

    /**
     * productList must not be empty: with no items the final productList[0] fallback throws.
     */
    init {
        // Prefer the default product, then the first one not sold out, else the first one
        selectProduct = productList.find { defaultId != -1L && it.productId == defaultId }
            ?: productList.firstOrNull { !it.isSoldOut() }
                    ?: productList[0]
    }
}
