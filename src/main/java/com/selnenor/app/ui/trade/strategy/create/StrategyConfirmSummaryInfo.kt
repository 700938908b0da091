/*
 * Holds the symbol, leverage and direction shown in a strategy confirmation summary. The companion
 * factory builds it by copying those three fields from a StrategyCreateRequest.
 */
package com.selnenor.app.ui.trade.strategy.create

import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest

data class StrategyConfirmSummaryInfo(
    val symbol: String,
    val leverage: Double? = null,
    val direction: String? = null,
) {
    companion object {
        fun fromStrategyCreateRequest(request: StrategyCreateRequest): StrategyConfirmSummaryInfo {
            return StrategyConfirmSummaryInfo(
                symbol = request.symbol,
                leverage = request.leverage,
                direction = request.direction
            )
        }
    }
}
