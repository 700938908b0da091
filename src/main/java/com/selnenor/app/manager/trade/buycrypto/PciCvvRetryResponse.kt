/*
 * Carries a CVV retry response and builds a PciAuthConfig from its status, order id and 3-D Secure
 * fields.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class PciCvvRetryResponse(
    val success: Boolean = false,
    val orderId: String = "",
    val status: String = "",
    val message: String = "",
    val retryChannelName: String = "",
    val threeDSRequired: Boolean = false,
    val threeDSecureTransactionId: String = "",
    val threeDSURL: String = "",
    val dfpUrl: String = "",
) {
    /**
     * Only five values are passed, and dfpUrl takes the third position, which PciCardTradeOrder
     * fills with threeDSecureMethod.
     */
    fun getAuthConfig() = PciAuthConfig(
        status,
        orderId,
        dfpUrl,
        threeDSURL,
        threeDSecureTransactionId,
    )
}
