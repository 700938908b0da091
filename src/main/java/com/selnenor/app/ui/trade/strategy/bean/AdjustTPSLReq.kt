/*
 * Holds a strategy's optional stop-loss and take-profit prices, both of which default to null;
 * both trigger types default to "ByLastPrice" and the latest price defaults to zero.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class AdjustTPSLReq(
    // 策略id
    var strategyId: String? = null,
    // 止损价格
    var slPrice: Double? = null,
    // 止损价格触发类型
    var slPriceType: String = "ByLastPrice",
    // 止盈价格
    var tpPrice: Double? = null,
    // 止盈价格触发类型
    var tpPriceType: String = "ByLastPrice",
    // 最新价格
    var lastPrice: Double = 0.0
)
