/*
 * Holds reward amounts as strings and times as Long values, all defaulting to empty or zero; only
 * expiredAt can be reassigned.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
data class YieldRewardBean(
    val claimedRv: String = "",
    val rewardRv: String = "",
    val estimateRv: String = "",
    var expiredAt: Long = 0,
    val netDepositRv: String = "",
    val activityStart: Long = 0,
    val lastUpdatedAt: Long = 0
)
