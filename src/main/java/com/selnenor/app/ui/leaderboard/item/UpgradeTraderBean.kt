/*
 * Links a trader id, which defaults to 0, with its list of investment entries.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class UpgradeTraderBean(
    val traderId: Int = 0,
    val investRvs: List<WithdrawFundsReqBean>
)
