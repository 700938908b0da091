package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * @description 修改网格自动再投资
 */

@Keep
data class StrategyAdjustAutoRecharge(
    /**
     * 策略 ID
     */
    val strategyId: String,
    /**
     * 循环增长模式：true-开启 false-关闭
     */
    val autoRechargeEnabled: Boolean,
)
