/*
 * A LeafItem carrying no data, always reported as view type 0.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
class EarnProductSkeletonBean : LeafItem() {
    override fun getItemViewType(): Int {
        return 0
    }
}
