/*
 * Stateless leaf placeholder row reporting view type 0.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
class EarnAssetSkeletonBean : LeafItem() {

    override fun getItemViewType() = 0
}
