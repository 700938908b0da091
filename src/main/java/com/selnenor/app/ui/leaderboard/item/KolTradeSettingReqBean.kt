package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class KolTradeSettingReqBean(
    val profitShareRateRr: Double,
    val symbols: MutableList<SymbolsModel>?,
    val minCopyInvestmentBlock: Boolean,
    val minCopyInvestments: MutableList<CopyAmount>?,
    val paused: Boolean,
    val copierRestriction: Boolean,
    val syncMaster: Boolean
)
