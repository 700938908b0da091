/*
 * Row of view type 3 wrapping an on-chain position, derived from EarnAssetBean rather than
 * LeafItem.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep
import com.selnenor.app.manager.earn.bean.OnChainPosition

@Keep
data class EarnAssetOnChainBean(
    val index: Int,
    val currency: String,
    val amountRv: Double,
    val item: OnChainPosition
) : EarnAssetBean() {

    override fun getItemViewType() = 3
}
