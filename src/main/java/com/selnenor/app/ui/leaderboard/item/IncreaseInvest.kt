/*
 * Pairs a trader id with a list of amount entries for that trader.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class IncreaseInvest(
    val traderId: Int,
    val amounts: List<WithdrawFundsReqBean>
)
