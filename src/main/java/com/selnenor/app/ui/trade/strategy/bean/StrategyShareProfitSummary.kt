/*
 * Holds received, receiving and total profits, a share-ratio flag, follower count and aum, each
 * defaulting to null.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class StrategyShareProfitSummary(
    val profitReceived: Double?= null,
    val profitReceiving: Double?= null,
    val totalProfits: Double?= null,
    val hasShareRatio: Boolean?= null,
    val followers: Int?= null,
    val aum: Double?= null
)
