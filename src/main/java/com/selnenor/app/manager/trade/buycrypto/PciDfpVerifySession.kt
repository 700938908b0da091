/*
 * Mutable holder for one order and card's verification state: a URL, two transaction ids and a
 * success flag.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class PciDfpVerifySession(
    var orderId: String = "",
    var cardId: String = "",
    var dfpUrl: String = "",
    var transactionId: String = "",
    var threeDSecureTransactionId: String = "",
    var isSuccess: Boolean = false
)
