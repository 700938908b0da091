/*
 * Builds the market list item from one strategy search result. Every call creates a new item and
 * first copies the shared fields, turning null numbers into 0 or 0.0. The strategy type string
 * then selects one of the four parameter blocks, and that block fills the type-specific fields. If
 * no block applies, or the selected block is null, the item is returned with only the shared
 * fields set.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * description: The StrategySearchBean, 量化策略搜索结果Bean
 */
@Keep
data class StrategySearchBean(
    val strategyId: String? = null,
    val recType: Int? = null,
    val strategyType: String? = null,
    val leverage: Double? = null,
    val direction: String? = null,
    val symbol: String? = null,

    val gridStrategyParams: StrategySubParams? = null,
    val martinStrategyParams: StrategySubParams? = null,
    val spotGridStrategyParams: StrategySubParams? = null,
    val spotDcaStrategyParams: StrategySubParams? = null,

    val currency: String? = null,
    val status: String? = null,
    val pnlRatio: Double? = null,
    val maxDrawdown: Double? = null,
    val maxDrawdown7d: Double? = null,
    val totalApr: Double? = null,
    val aum: Double? = null,
    val shareRatio: Double? = null,
    val winRate: Double? = null,
    val profitLossRatio: Double? = null,
    val startTime: Long? = null,
    val numOfCopies: Int? = null,
    val copyAmount: Double? = null,
    val investmentAmount: Double? = null,
    val trailingUpLimit: Double? = null,
    val trailingDownLimit: Double? = null,
    val ownerNickname: String? = null,
    val ownerAvatar: String? = null,
    val profitHistory: List<Double>? = null
) {

    /**
     * toStrategyMarketItemBean()
     * @return MarketItemBean
     */
    fun toStrategyMarketItemBean(): StrategyMarketBean.StrategyMarketItemBean {
        val bean = StrategyMarketBean.StrategyMarketItemBean()
        // Only these four types choose a block. Any other value of tmpType gives null here, which
        // ends the method after the shared fields are copied.
        val tmpType = StrategyType.nonNullFromTypeString(strategyType)
        val subParams = when (tmpType) {
            StrategyType.FuturesStrategy -> {
                gridStrategyParams
            }
            StrategyType.ContractStrategy -> {
                martinStrategyParams
            }
            StrategyType.ReverseStrategy -> {
                spotGridStrategyParams
            }
            StrategyType.SpotDcaStrategy -> {
                spotDcaStrategyParams
            }
            else ->
                null
        }

        ///----------------公共字段
        bean.strategyId = this.strategyId
        // Null values become zero, so a missing recType cannot be told apart from a real 0 once it
        // is in the item.
        bean.recType = this.recType ?: 0
        bean.strategyType = this.strategyType
        bean.symbol = this.symbol
        bean.currency = this.currency
        bean.status = this.status
        bean.pnlRatio = this.pnlRatio ?: 0.0
        // totalRoi is also filled from pnlRatio, so the two fields always hold the same value. For
        // example, pnlRatio = null sets both to 0.0.
        bean.totalRoi = this.pnlRatio ?: 0.0
        bean.totalApr = this.totalApr ?: 0.0
        bean.maxDrawdown = this.maxDrawdown ?: 0.0
        bean.startTime = this.startTime ?: 0
        bean.numOfCopies = this.numOfCopies ?: 0
        bean.leverage = this.leverage ?: 0.0
        bean.direction = this.direction
        bean.ownerNickname = this.ownerNickname
        bean.ownerAvatar = this.ownerAvatar
        bean.maxDrawdown7d = this.maxDrawdown7d ?: 0.0
        bean.aum = this.aum ?: 0.0
        bean.shareRatio = this.shareRatio ?: 0.0
        bean.winRate = this.winRate ?: 0.0
        bean.profitLossRatio = this.profitLossRatio ?: 0.0
        bean.copyAmount = this.copyAmount ?: 0.0
        bean.numOfCopies = this.numOfCopies ?: 0
        bean.investmentAmount = this.investmentAmount ?: 0.0
        bean.profitHistory = this.profitHistory
        ///----------------公共字段
        subParams ?: return bean

        // Fields taken from the strategy-specific parameters
        bean.trailingUpLimit = subParams.trailingUpLimit ?: 0.0
        bean.trailingDownLimit = subParams.trailingDownLimit ?: 0.0

        // This replaces the direction copied above, even with null. A result with direction set
        // but a block without direction ends with a null direction.
        bean.direction = subParams.direction
        // Every type-specific field is copied, whatever block was selected. Fields the block does
        // not carry end as 0.0, 0, false or null.
        bean.lowerLimit = subParams.lowerLimit ?: 0.0
        bean.upperLimit = subParams.upperLimit ?: 0.0
        bean.gridCnt = subParams.gridCnt ?: 0
        bean.gridMode = subParams.gridMode
        bean.triggerPrice = subParams.triggerPrice ?: 0.0
        bean.triggerPriceType = subParams.triggerPriceType
        bean.tpPrice = subParams.tpPrice ?: 0.0
        bean.tpPriceType = subParams.tpPriceType
        bean.slPrice = subParams.slPrice ?: 0.0
        bean.slPriceType = subParams.slPriceType

        bean.priceSteps = subParams.priceSteps ?: 0.0
        bean.maxAddCount = subParams.maxAddCount ?: 0
        bean.singleProfitTarget = subParams.singleProfitTarget ?: 0.0
        bean.addSpreadMultiplier = subParams.addSpreadMultiplier ?: 0.0
        bean.addAmountMultiplier = subParams.addAmountMultiplier ?: 0.0
        bean.stopLoss = subParams.stopLoss ?: 0.0

        bean.startCondition = subParams.startCondition
        bean.stopCondition = subParams.stopCondition
        bean.addPositionStep = subParams.addPositionStep ?: 0.0
        bean.openOrdAmount = subParams.openOrdAmount ?: 0.0
        bean.dcaOrdAmount = subParams.dcaOrdAmount ?: 0.0
        bean.triggerStopPrice = subParams.triggerStopPrice ?: 0.0
        bean.triggerStopPriceType = subParams.triggerStopPriceType
        // A missing sellBaseOnStop becomes false, not null.
        bean.sellBaseOnStop = subParams.sellBaseOnStop ?: false

        // The item is returned fully filled. Fields that have no mapping above keep whatever
        // values the item's no-argument constructor gave them.
        return bean
    }
}
