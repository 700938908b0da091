/*
 * Wraps one FinActiveOrderBean with its index and currency string as an asset row of view type 2.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep
import com.selnenor.app.manager.trade.item.FinActiveOrderBean

@Keep
data class EarnProductSavingBean(
    val index: Int,
    val currency: String = "",
    val order: FinActiveOrderBean
) : EarnProductAssetBean() {
    override fun getItemViewType(): Int {
        return 2
    }
}
