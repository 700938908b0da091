package com.selnenor.app.ui.trade.strategy.main

import androidx.annotation.Keep

/**
 * Items shown in the smart pick list.
 */
@Keep
sealed class StrategySmartPickItem {
    /**
     * Its ordinal is used as the RecyclerView view type.
     */
    abstract val itemType: StrategySmartPickItemType
}
