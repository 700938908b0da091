package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * 点差套利及套利总收益
 */
@Keep
data class ArbitrageStrategySummary(
    /**
     * 申请用户数量
     */
    val strategyUserCnt: String? = "",

    /**
     * 申请策略数量
     */
    val strategyCnt: String? = "",

    /**
     * 累计收益数量
     */
    val strategyEarning: String? = "",

    /**
     * 运行中策略数量
     */
    val runningStrategyCnt: String? = "",

    /**
     * 运行中策略数总锁定额
     */
    val runningStrategyTotalBalance: String? = "",

    /**
     * 资金费套利使用人数
     */
    val fundingFeeArbUsedCount: String? = ""

)
