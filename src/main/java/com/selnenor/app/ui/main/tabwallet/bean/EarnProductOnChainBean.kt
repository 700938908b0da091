/*
 * Wraps one OnChainPosition and its index as an asset row that reports view type 3.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep
import com.selnenor.app.manager.earn.bean.OnChainPosition

@Keep
data class EarnProductOnChainBean(
    val index: Int,
    val item: OnChainPosition,
) : EarnProductAssetBean() {
    override fun getItemViewType(): Int {
        return 3
    }
}
