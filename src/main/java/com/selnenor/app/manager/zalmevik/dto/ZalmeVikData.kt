/*
 * Holds status strings, copier counts, a symbol list and CurrencyAmount values for profit share
 * and realized PnL over several periods, with no logic of its own.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

@Keep
data class ZalmeVikData(
    val copyStatus: String = "",
    val copyStatusV2: String = "",
    val profitShareRateRr: String = "",
    val minCopyAmount: CurrencyAmount = CurrencyAmount(),
    val minCopyInvestments: List<CurrencyAmount> = emptyList(),
    val copierCount: Int = 0,
    val maxCopierCount: Int = 0,
    val totalProfitShare: CurrencyAmount = CurrencyAmount(),
    val last4CycleProfitShare: CurrencyAmount = CurrencyAmount(),
    val lastCycleProfitShare: CurrencyAmount = CurrencyAmount(),
    val currentCycleProfitShare: CurrencyAmount = CurrencyAmount(),
    val copyingSymbols: List<String> = emptyList(),
    val copierRealizedPnl30d: CurrencyAmount = CurrencyAmount(),
    val copierTotalRealizedPnl: CurrencyAmount = CurrencyAmount(),
    val copierRealizedPnl90d: CurrencyAmount = CurrencyAmount(),
    val copierRealizedPnl180d: CurrencyAmount = CurrencyAmount(),
)
