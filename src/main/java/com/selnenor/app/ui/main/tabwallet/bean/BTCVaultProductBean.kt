/*
 * Leaf product row whose getItemViewType returns 1.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
class BTCVaultProductBean : EarnProductAssetBean() {
    override fun getItemViewType() = 1
}
