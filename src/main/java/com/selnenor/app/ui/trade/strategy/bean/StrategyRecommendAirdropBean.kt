/*
 * Groups an investment amount, privilege id, expiry time and two optional StrategyMarketItemBean
 * entries.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * Only privilegeId and expTime are var, so they can change after construction.
 */
@Keep
data class StrategyRecommendAirdropBean(
    val investAmount: Double = 0.0,
    var privilegeId: String = "",
    var expTime: Long? = 0,
    val futuresGridBean: StrategyMarketBean.StrategyMarketItemBean? = null,
    val futuresDcaBean: StrategyMarketBean.StrategyMarketItemBean? = null
)
