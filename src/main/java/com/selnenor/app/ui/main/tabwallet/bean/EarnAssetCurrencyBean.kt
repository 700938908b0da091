/*
 * Expandable per-currency header row of view type 1; getSubItems returns items, which the collapse
 * adapter inserts or removes.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
data class EarnAssetCurrencyBean(
    val currency: String = "",
    var amountRv: Double = 0.0,
    var isPoint: Boolean = false,
    var items: List<ExpandableItem> = emptyList()
) : ExpandableItem(false) {

    override fun getItemViewType() = 1

    override fun getSubItems(): List<ExpandableItem> {
        return items
    }
}
