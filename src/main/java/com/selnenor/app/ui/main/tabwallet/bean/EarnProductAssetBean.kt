/*
 * Abstract leaf base that makes each product row declare its view type.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
abstract class EarnProductAssetBean : LeafItem() {
    abstract override fun getItemViewType(): Int
}
