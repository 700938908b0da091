/*
 * Groups list rows under an integer type; getSubItems hands back the mutable items list as
 * children, and every group reports view type 1.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
data class EarnProductCategoryBean(
    val type: Int = 0,
    var items: List<ExpandableItem> = emptyList(),
) : ExpandableItem(
    false
) {
    override fun getSubItems(): List<ExpandableItem> {
        return items
    }

    override fun getItemViewType(): Int {
        return 1
    }
}
