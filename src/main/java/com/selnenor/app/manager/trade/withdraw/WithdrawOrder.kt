/*
 * Holds a withdrawal order's mutable id and account type, defaulting to 0 and ADDRESS.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
class WithdrawOrder(
    var orderId: Long = 0L,
    var accountType: WithdrawAccountType = WithdrawAccountType.ADDRESS
)
