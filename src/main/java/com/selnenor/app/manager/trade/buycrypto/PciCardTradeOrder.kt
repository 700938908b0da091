/*
 * Carries a card purchase order's outcome and its 3-D Secure fields; getAuthConfig copies six of
 * them into a PciAuthConfig.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class PciCardTradeOrder(
    val success: Boolean = false,
    val orderId: String = "",
    val status: String = "",
    val fiatAmount: String = "",
    val channelName: String = "",
    val threeDSecureMethod: String = "",
    val transactionId: String = "",
    val threeDSecureTransactionId: String = "",
    val threeDSecureAcsUrl: String = "",
    val message: String = "",
    val isBuy: Boolean = true,
) {
    /**
     * Passes values by position, so reordering them changes which PciAuthConfig parameter each one
     * fills.
     */
    fun getAuthConfig() = PciAuthConfig(
        status,
        orderId,
        threeDSecureMethod,
        threeDSecureAcsUrl,
        threeDSecureTransactionId,
        transactionId
    )
}
