package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * @description 修改追踪止损
 */

@Keep
data class StrategyAdjustTrailingLimit(
    /**
     * 策略 ID
     */
    val strategyId: String,
    /**
     * 追踪止损模式
     */
    val trailingLimitEnum: String,
    /**
     * 追踪止损值
     */
    val trailingLimit: Double?,
)
