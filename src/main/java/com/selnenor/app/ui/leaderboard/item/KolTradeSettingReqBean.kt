/*
 * Immutable holder for a profit share rate, symbol and minimum-amount lists (both nullable) and
 * four boolean flags.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class KolTradeSettingReqBean(
    val profitShareRateRr: Double,
    val symbols: List<SymbolsModel>?,
    val minCopyInvestmentBlock: Boolean,
    val minCopyInvestments: List<CopyAmount>?,
    val paused: Boolean,
    val copierRestriction: Boolean,
    val syncMaster: Boolean
)
