package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

/**
 * Base leaf row of an earn position under a currency (saving or on-chain), the rows that the
 * category item providers of the asset list draw. Each subclass supplies its own view type.
 */
@Keep
abstract class EarnAssetBean : LeafItem() {
    abstract override fun getItemViewType(): Int
}
