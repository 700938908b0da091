/*
 * Leaf row of view type 5 carrying a launchpool entry with its currency, amount and index.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep
import com.selnenor.app.common.bean.LaunchPoolEntity

@Keep
data class EarnAssetLaunchPoolBean(
    val index: Int,
    val currency: String,
    val amountRv: Double,
    val item: LaunchPoolEntity
) : LeafItem() {

    override fun getItemViewType() = 5
}
