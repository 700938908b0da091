package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

/**
 * 交易总览数据
 */
@Keep
data class TradingPnlOverviewData(
    val totalPnl: String = "",
    val totalRoi: String = "",
    val closingPnl: String = "",
    val unRealizedPnl: String = "",
    val totalBuyQuoteValue: String = "",
    val totalSellQuoteValue: String = "",
    val totalFeeValue: String = "",
    val totalPtFeeValue: String = "",
    val renraViaValue: String = "",
    val pnlRank: List<PnlRankItem> = emptyList(),
    val updateTime: Long = 0L
)
