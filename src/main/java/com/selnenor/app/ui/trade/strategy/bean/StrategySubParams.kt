package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * 策略参数 sub-model
 */
@Keep
data class StrategySubParams(
    // 区间
    val lowerLimit: Double? = null,
    val upperLimit: Double? = null,
    val gridCnt: Int? = null,
    val gridMode: String? = null,

    // 触发
    val triggerPrice: Double? = null,
    val triggerPriceType: String? = null,

    //开仓条件
    val startCondition: String? = null,
    // 停止条件
    val stopCondition: String? = null,

    // 止盈止损
    val tpPrice: Double? = null,
    val tpPriceType: String? = null,
    val slPrice: Double? = null,
    val slPriceType: String? = null,

    // 加仓 / DCA
    val direction: String? = null,

    val priceSteps :Double? = null,
    val maxAddCount: Int? = null,

    val singleProfitTarget: Double? = null,

    val addSpreadMultiplier:  Double? = null,
    val addAmountMultiplier: Double? = null,

    val stopLoss: Double?= null,
    val sellBaseOnStop: Boolean?= null,
    val addPositionStep: Double?= null,
    val openOrdAmount: Double?= null,
    val dcaOrdAmount: Double?= null,


    //追踪止损
    // 触发
    val triggerStopPrice: Double? = null,
    val triggerStopPriceType: String? = null,

    val trailingUpLimit: Double? = null,
    val trailingDownLimit: Double? = null
)
