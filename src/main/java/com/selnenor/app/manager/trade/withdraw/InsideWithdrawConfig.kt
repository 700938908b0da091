/*
 * Internal withdrawal settings per currency: a Long minimum amount and a precision defaulting to
 * 8.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class InsideWithdrawConfig(
    var currency: String = "",
    val internalWithdrawMinAmountEv: Long = 0,
    val internalWithdrawPrecision: Int = 8
)
