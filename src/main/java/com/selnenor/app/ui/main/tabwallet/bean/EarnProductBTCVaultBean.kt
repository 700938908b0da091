/*
 * Leaf product row whose getItemViewType returns 5.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
class EarnProductBTCVaultBean : EarnProductAssetBean() {
    override fun getItemViewType() = 5
}
