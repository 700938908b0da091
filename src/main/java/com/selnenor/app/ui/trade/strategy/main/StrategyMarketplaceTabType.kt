package com.selnenor.app.ui.trade.strategy.main

import com.selnenor.app.R
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

sealed class StrategyMarketplaceTabType(
    val type: StrategyType? = null,
    val nameStrRes: Int = type?.getNameRes() ?: R.string.bots_lead_bots
) {
    data object TypeShareProfit : StrategyMarketplaceTabType()
    data object TypeSpotDCA : StrategyMarketplaceTabType(StrategyType.SpotDcaStrategy)
    data object TypeSpotGrid : StrategyMarketplaceTabType(StrategyType.ReverseStrategy)
    data object TypeFutureDCA : StrategyMarketplaceTabType(StrategyType.ContractStrategy)
    data object TypeFutureGrid : StrategyMarketplaceTabType(StrategyType.FuturesStrategy)
    data object TypeArbitrage : StrategyMarketplaceTabType(StrategyType.FundingStrategy)

    companion object {
        fun createFromStrategyType(strategyType: StrategyType): StrategyMarketplaceTabType {
            // Any type not matched, FuturesStrategy included, maps to TypeFutureGrid;
            // TypeShareProfit is never returned.
            return when {
                strategyType == StrategyType.FundingStrategy -> TypeArbitrage
                strategyType == StrategyType.ContractStrategy -> TypeFutureDCA
                strategyType == StrategyType.SpotDcaStrategy -> TypeSpotDCA
                strategyType == StrategyType.ReverseStrategy -> TypeSpotGrid
                else -> TypeFutureGrid
            }
        }
    }
}
