/*
 * A nullable holder for the parameters of a shared strategy, covering grid and DCA settings, start
 * and stop conditions, take-profit and stop-loss, and ROI/APR figures, where any field may be
 * absent. Its one method copies these values into an existing StrategyMarketItemBean in place.
 * Absent numbers are written to the bean as zero or false, and absent strings are written as null.
 * A few fields are written only when present, so the bean keeps its own values for those.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so the declared
 * field names survive in release builds.
 */
@Keep
data class SharedStrategySubInfo(
    val symbol: String? = null,
    val direction: String? = null,
    val lowerLimit: Double? = null,
    val upperLimit: Double? = null,
    val gridCnt: Int? = null,
    val gridMode: String? = null,
    /**
     * 间格增仓
     */
    val addPositionStep: Double? = null,
    /**
     * 网格利润
     */
    val singleProfitTarget: Double? = null,

    /**
     * 开仓下单数量
     */
    val openOrdAmount: Double? = null,
    /**
     * 加仓每次下单金额
     */
    val dcaOrdAmount: Double? = null,
    /**
     * 加仓间隔步长
     */
    val priceSteps: Double? = null,
    /**
     * 最大加仓次数
     */
    val maxAddCount: Int? = null,
    /**
     * 加仓间隔倍率
     */
    val addSpreadMultiplier: Double? = null,
    /**
     * 加仓数量倍率
     */
    val addAmountMultiplier: Double? = null,
    /**
     * 止损
     */
    val stopLoss: Double? = null,
    /**
     * 启动策略使用
     */
    val startCondition: String? = null,

    val triggerPrice: Double? = null,
    val triggerPriceType: String? = null,

    /**
     * 停止策略使用
     */
    val stopCondition: String? = null,
    val triggerStopPrice: Double? = null,
    val triggerStopPriceType: String? = null,
    /**
     * 止盈止损
     */
    val tpPrice: Double? = null,
    val tpPriceType: String? = null,
    val slPrice: Double? = null,
    val slPriceType: String? = null,
    /**
     * 移动止盈止损
     */
    val trailingUpLimit: Double? = null,
    val trailingDownLimit: Double? = null,
    val sellBaseOnStop: Boolean? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    /**
     * 总roi
     */
    val totalRoi: Double? = null,
    val totalApr: Double? = null,
) {

    /**
     * Mutates the bean passed in and returns nothing. The bean's strategyType must already be set,
     * because the addPositionStep choice below reads it.
     */
    fun fillMarketItemBean(bean: StrategyMarketBean.StrategyMarketItemBean) {
        // The symbol is overwritten only when present. In contrast, direction on the next
        // assignment is copied even when null, which clears the bean's value.
        this@SharedStrategySubInfo.symbol?.let {
            bean.symbol = it
        }

        bean.direction = this@SharedStrategySubInfo.direction

        bean.lowerLimit = this@SharedStrategySubInfo.lowerLimit ?: 0.0
        bean.upperLimit = this@SharedStrategySubInfo.upperLimit ?: 0.0
        bean.gridCnt = this@SharedStrategySubInfo.gridCnt ?: 0
        bean.gridMode = this@SharedStrategySubInfo.gridMode

        // For SpotDCA beans this takes addPositionStep, and for every other type it takes
        // priceSteps. For example, a non-DCA bean with priceSteps 1.5 gets 1.5 both here and in
        // bean.priceSteps below. A null source yields 0.0.
        bean.addPositionStep = (if (bean.strategyType == StrategyType.SpotDCA.type) {
            addPositionStep
        } else {
            this@SharedStrategySubInfo.priceSteps
        }) ?: 0.0

        bean.singleProfitTarget = this@SharedStrategySubInfo.singleProfitTarget ?: 0.0
        bean.openOrdAmount = this@SharedStrategySubInfo.openOrdAmount ?: 0.0
        bean.dcaOrdAmount = this@SharedStrategySubInfo.dcaOrdAmount ?: 0.0
        bean.priceSteps = this@SharedStrategySubInfo.priceSteps ?: 0.0
        bean.maxAddCount = this@SharedStrategySubInfo.maxAddCount ?: 0
        bean.addSpreadMultiplier = this@SharedStrategySubInfo.addSpreadMultiplier ?: 0.0
        bean.addAmountMultiplier = this@SharedStrategySubInfo.addAmountMultiplier ?: 0.0
        bean.stopLoss = this@SharedStrategySubInfo.stopLoss ?: 0.0
        bean.startCondition = this@SharedStrategySubInfo.startCondition
        bean.triggerPriceType = this@SharedStrategySubInfo.triggerPriceType
        bean.triggerPrice = this@SharedStrategySubInfo.triggerPrice ?: 0.0
        bean.stopCondition = this@SharedStrategySubInfo.stopCondition
        bean.triggerStopPriceType = this@SharedStrategySubInfo.triggerStopPriceType
        bean.triggerStopPrice = this@SharedStrategySubInfo.triggerStopPrice ?: 0.0
        bean.tpPrice = this@SharedStrategySubInfo.tpPrice ?: 0.0
        bean.tpPriceType = this@SharedStrategySubInfo.tpPriceType
        bean.slPrice = this@SharedStrategySubInfo.slPrice ?: 0.0
        bean.slPriceType = this@SharedStrategySubInfo.slPriceType
        bean.trailingUpLimit = this@SharedStrategySubInfo.trailingUpLimit ?: 0.0
        bean.trailingDownLimit = this@SharedStrategySubInfo.trailingDownLimit ?: 0.0
        bean.sellBaseOnStop = this@SharedStrategySubInfo.sellBaseOnStop ?: false
        startTime?.takeIf { (it > 9) }?.let {
            bean.startTime = it
        }
        // The end time is written only when it is greater than 9. Otherwise the bean keeps
        // whatever end time it already had.
        endTime?.takeIf { it > 9 }?.let {
            bean.endTime = it
        }
        // The APR is copied only when present, so a missing value does not reset the bean's APR.
        totalApr?.let {
            bean.totalApr = it.toDouble()
        }
        // A present totalRoi fills both pnlRatio and totalRoi (see the next step). When it is
        // absent, both bean fields stay unchanged.
        totalRoi?.let {
            bean.pnlRatio = it.toDouble()
        }
        totalRoi?.let {
            bean.totalRoi = it.toDouble()
        }
        startTime?.takeIf { it > 0 }?.let {
            bean.startTime = it
        }
    }
}
