/*
 * Leaf row of view type 4 holding a receipt asset balance with its points entries; index defaults
 * to 0.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep
import com.selnenor.app.manager.earn.bean.Entries

@Keep
data class EarnAssetOnChainPointBean(
    val index: Int = 0,
    val receiptAsset: String,
    val receiptBalance: Double,
    val entries: Entries
) : LeafItem() {

    override fun getItemViewType(): Int {
        return 4
    }
}
