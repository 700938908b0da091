/*
 * Holds a strategy id, a profit target and an optional stop loss that stays null unless set.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class AdjustFuturesDcaTPSLReq(
    // 策略id
    var strategyId: String = "",
    // 目标止盈价格
    var singleProfitTarget: Double = 0.0,
    // 目标止损价格
    var stopLoss: Double? = null
)
