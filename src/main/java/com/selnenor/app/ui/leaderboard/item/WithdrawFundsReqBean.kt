/*
 * An optional currency and amount, with the account type defaulting to "CONTRACT".
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class WithdrawFundsReqBean(
    val currency: String? = null,
    val amount: Double? = null,
    val accType: String = "CONTRACT",
)
