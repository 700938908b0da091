/*
 * Holds one currency's earn products (an optional flexible product, and optional fixed and
 * activity lists), each group with a rate and tag plus an overall maximum, and derives a row type
 * from them. An empty currency marks a placeholder skeleton row; otherwise getSingleProduct
 * decides between a single-product row and a grouped one.
 */
package com.selnenor.app.ui.finance.adapter

import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.manager.earn.bean.EarnProductTag
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem

data class EarnCurrencyData(
    val currency: String = "",
    var flexProduct: FinHomeItem? = null,
    var fixProductList: List<FinHomeItem>? = null,
    var actProductList: List<FinHomeItem>? = null,
    var flexRate: Long = 0,
    var flexTag: EarnProductTag = EarnProductTag(),
    var fixRate: Long = 0,
    var fixTag: EarnProductTag = EarnProductTag(),
    var actRate: Long = 0,
    var actTag: EarnProductTag = EarnProductTag(),
    var maxRate: Long = 0,
    var maxTag: EarnProductTag = EarnProductTag(),
    var isExpand: Boolean = false,
) : MultiItem {

    companion object {
        const val TYPE_SKELETON = 1
        const val TYPE_PRODUCT = 2
        const val TYPE_SINGLE_PRODUCT = 3
    }

    override fun getItemViewType(): Int {
        // The currency check comes first, so an item with an empty currency is a skeleton even if
        // products were set.
        return if (currency.isEmpty()) {
            TYPE_SKELETON
        } else if (getSingleProduct() != null) {
            TYPE_SINGLE_PRODUCT
        } else {
            TYPE_PRODUCT
        }
    }

    // Returns the only product across flexible, fixed and activity lists, or null if there isn't exactly one.
    fun getSingleProduct(): FinHomeItem? {
        val list = mutableListOf<FinHomeItem>()
        flexProduct?.let {
            list.add(it)
        }
        fixProductList?.let {
            list.addAll(it)
        }
        actProductList?.let {
            list.addAll(it)
        }
        // A flex product with an empty fixed list gives size 1 and returns it; flex plus one fixed
        // gives 2; all null gives 0, both null.
        if (list.size == 1) {
            return list.first()
        }
        return null
    }

}
