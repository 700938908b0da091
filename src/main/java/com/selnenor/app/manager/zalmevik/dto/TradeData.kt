/*
 * Holds one immutable set of trading figures, all-time and for 30, 90 and 180 day windows, with
 * rates and amounts kept as strings.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

@Keep
data class TradeData(
    val totalTradeCount: Int = 0,
    val totalTradeWinCount: Int = 0,
    val totalTradeWinRate: String = "",
    val tradeCount90d: Int = 0,
    val realizedPnl90d: String = "",
    val tradeWinCount90d: Int = 0,
    val tradeWinRate90d: String = "",
    val avgOpenPosSize90d: String = "",
    val totalTradeVolume: String = "",
    val avgPositionHoldTimeNs: Long = 0,
    val preferenceSymbols: List<String> = emptyList(),
    val createdTime: Long = 0,
    val updatedTime: Long = 0,
    val tradeCount30d: Int = 0,
    val tradeWinCount30d: Int = 0,
    val tradeCount180d: Int = 0,
    val tradeWinCount180d: Int = 0,
    val tradeWinRate30d: String = "",
    val tradeWinRate180d: String = "",
    val cptTradeVolumeTotal: String = "",
    val cptTradeVolume30d: String = "",
    val cptTradeVolume90d: String = "",
    val cptTradeVolume180d: String = "",
    val avgPositionHoldTimeNs30d: Long = 0,
    val avgPositionHoldTimeNs90d: Long = 0,
    val avgPositionHoldTimeNs180d: Long = 0,
    val mdd30d: String? = "",
    val mdd90d: String? = "",
    val mdd180d: String? = "",
)
