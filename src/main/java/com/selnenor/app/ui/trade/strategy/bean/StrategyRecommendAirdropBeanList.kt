/*
 * Holds two optional lists of strategy market items, contractGrid and contractMartin, each
 * defaulting to null.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class StrategyRecommendAirdropBeanList (
    val contractGrid: List<StrategyMarketBean.StrategyMarketItemBean>?= null,
    val contractMartin: List<StrategyMarketBean.StrategyMarketItemBean>?= null
)
