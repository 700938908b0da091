/*
 * Response model for a funds withdrawal: a success flag and an error message.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class WithdrawFundsRespBean(
    val success: Boolean? = false,
    val errorMessage: String? = ""
)
