/*
 * Carries one withdrawal pre-check flag, depositCheck, which defaults to true.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class WithdrawPreCheck(
    val depositCheck: Boolean = true
)
