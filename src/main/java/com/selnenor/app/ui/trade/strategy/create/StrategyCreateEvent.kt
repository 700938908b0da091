/*
 * Defines the events passed between the strategy creation activity and its fragments.
 * BaseStrategyCreateFragment handles the named subtypes and sends the rest to
 * onReceiveCustomEvent, while RecommendListFragment reacts only to SymbolChange.
 */
package com.selnenor.app.ui.trade.strategy.create

import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean

sealed class StrategyCreateEvent {
    /**
     * [byClick]: 点击创建按钮发送，还是外部发送
     */
    data class CreateEvent(val byClick: Boolean = true) : StrategyCreateEvent()
    data object UpdateAvailable : StrategyCreateEvent()
    data class SymbolChange(
        val symbol: String,
        val fromBean: StrategyMarketBean.StrategyMarketItemBean? = null
    ) : StrategyCreateEvent()

    data class SelectRecommendBean(val bean: StrategyMarketBean.StrategyMarketItemBean) : StrategyCreateEvent()

    data class ShowGuide(val force: Boolean = false) : StrategyCreateEvent()
}
