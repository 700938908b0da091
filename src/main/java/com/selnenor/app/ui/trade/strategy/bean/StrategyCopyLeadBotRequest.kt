package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * @description 跟随顶级交易员
 */

@Keep
data class StrategyCopyLeadBotRequest(
    //策略ID
    var strategyId: String,
    //初始资金
    var initBalance: Double? = null,
    //策略类型
    val strategyType: String,
    //现价
    var lastPrice: Double? = null,
    //杠杆
    var leverage: Double? = null,
)
