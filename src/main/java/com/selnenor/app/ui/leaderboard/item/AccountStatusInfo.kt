/*
 * Holds account flags and a balance string; copying relations default to true.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class AccountStatusInfo(
    val kycPassed: Boolean = false,
    val hasCopyingRelations: Boolean = true,
    val contractBalanceRv: String = ""
)
