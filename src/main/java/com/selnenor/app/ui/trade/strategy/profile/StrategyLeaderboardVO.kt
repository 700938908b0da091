/*
 * Holds one copier's leaderboard entry. Every field is nullable and defaults to null. startTime
 * and endTime are compared against System.currentTimeMillis by the adapter.
 */
package com.selnenor.app.ui.trade.strategy.profile

import androidx.annotation.Keep

@Keep
data class StrategyLeaderboardVO(
    val ownerNickname: String? = null,
    val ownerAvatar: String? = null,
    val investmentAmount: Double? = null,
    val pnl: Double? = null,
    val startTime: Long? = null,
    val endTime: Long? = null
)
