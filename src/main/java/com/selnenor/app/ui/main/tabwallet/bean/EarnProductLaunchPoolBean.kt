/*
 * Wraps one LaunchPoolEntity and its index as an asset row that reports view type 4.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep
import com.selnenor.app.common.bean.LaunchPoolEntity

@Keep
data class EarnProductLaunchPoolBean(
    val index: Int,
    val item: LaunchPoolEntity,
) : EarnProductAssetBean() {
    override fun getItemViewType(): Int {
        return 4
    }
}
