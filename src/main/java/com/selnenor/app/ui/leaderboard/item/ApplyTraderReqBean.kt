/*
 * Mutable trader-application fields, all defaulted so an instance can start empty and be filled.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class ApplyTraderReqBean(
    var role: String = "",
    var nickName: String = "",
    var profitShareRateRr: Double = 0.0,
    var snsAccounts: MutableList<SnsAccount> = mutableListOf()
)
