/*
 * Holds account trend series as string lists plus a Long update time; key is the only var, so it
 * can change after construction.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class AccountTrendsData(
    var key: String = "",
    val calcDates: List<String> = emptyList(),
    val assetTrend: List<String> = emptyList(),
    val dailyPnlTrend: List<String> = emptyList(),
    val totalPnlTrend: List<String> = emptyList(),
    val cumulativePnlRateTrend: List<String> = emptyList(),
    val btcPriceTrend: List<String> = emptyList(),
    val updateTime: Long = 0
)
