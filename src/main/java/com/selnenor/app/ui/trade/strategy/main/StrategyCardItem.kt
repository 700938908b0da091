/*
 * Wraps one marketplace strategy entry as a list item, with a card position that defaults to 0,
 * and reports the strategy-card item type.
 */
package com.selnenor.app.ui.trade.strategy.main

import androidx.annotation.Keep

import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean

@Keep
data class StrategyCardItem(
    val data: StrategyMarketBean.StrategyMarketItemBean,
    val cardIndex: Int = 0
) : StrategySmartPickItem() {
    override val itemType: StrategySmartPickItemType
        get() = StrategySmartPickItemType.TYPE_STRATEGY_CARD
}
