/*
 * Data holder for a nullable symbol list, two Double rates, single and listed CopyAmount values,
 * status and count strings, and three Boolean flags. The symbols, both rates and the three flags
 * have no defaults, so callers must pass them.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class TradeSetModel(
    val symbols: List<SymbolsModel>?,
    val leverageRr: Double,
    val profitShareRateRr: Double,
    val minCopyAmount: CopyAmount? = null,
    val sysMinCopyAmount: CopyAmount? = null,
    val sysMaxCopyAmount: CopyAmount? = null,
    val status: String? = null,
    val copierRestriction: Boolean,
    val syncMaster: Boolean,
    val minCopyInvestment: CopyAmount? = null,
    val minCopyInvestments: List<CopyAmount>? = null,
    val minCopyInvestmentBlock: Boolean,
    val copyTradingTypes: List<ZalmeVikType>? = null,
    val sysMinCopyInvestments: List<CopyAmount>? = null,
    val sysMaxCopyInvestments: List<CopyAmount>? = null,
    val activePositionsCount: String? = null
)
