/*
 * Pairs grid and martin strategy lists with their profit figures; every field is nullable and
 * defaults to null.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class SmartPickMarketplaceResponse(
    val gridProfit: Double? = null,
    val gridStrategies: List<StrategyMarketBean.StrategyMarketItemBean>? = null,
    val martinProfit: Double? = null,
    val martinStrategies: List<StrategyMarketBean.StrategyMarketItemBean>? = null
)
