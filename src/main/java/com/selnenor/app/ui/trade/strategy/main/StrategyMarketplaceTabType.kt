/*
 * Defines the fixed set of marketplace tabs, each tied to an optional strategy type that also
 * supplies its name resource. createFromStrategyType maps a strategy type back to its tab.
 */
package com.selnenor.app.ui.trade.strategy.main

import com.selnenor.app.R
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

sealed class StrategyMarketplaceTabType(
    val type: StrategyType? = null,
    val nameStrRes: Int = type?.nameRes ?: R.string.bots_lead_bots
) {
    /**
     * This is the only tab with no strategy type, so it takes the lead-bots name.
     */
    data object ShareProfitTab : StrategyMarketplaceTabType()
    data object SpotDcaTab : StrategyMarketplaceTabType(StrategyType.SpotDcaStrategy)
    data object SpotGridTab : StrategyMarketplaceTabType(StrategyType.ReverseStrategy)
    data object FutureDcaTab : StrategyMarketplaceTabType(StrategyType.ContractStrategy)
    data object FutureGridTab : StrategyMarketplaceTabType(StrategyType.FuturesStrategy)
    data object ArbitrageTab : StrategyMarketplaceTabType(StrategyType.FundingStrategy)

    companion object {
        fun createFromStrategyType(strategyType: StrategyType): StrategyMarketplaceTabType {
            // Any type not matched, FuturesStrategy included, maps to FutureGridTab;
            // ShareProfitTab is never returned.
            return when {
                strategyType == StrategyType.FundingStrategy -> ArbitrageTab
                strategyType == StrategyType.ContractStrategy -> FutureDcaTab
                strategyType == StrategyType.SpotDcaStrategy -> SpotDcaTab
                strategyType == StrategyType.ReverseStrategy -> SpotGridTab
                else -> FutureGridTab
            }
        }
    }
}
