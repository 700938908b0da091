/*
 * Holds one card-binding order; every field defaults to zero, empty or false, so an instance can
 * be built with no arguments.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class PciCardBindOrder(
    val cardId: Int = 0,
    val bindOrderId: String = "",
    val status: String = "",
    val message: String = "",
    val channelName: String = "",
    val maskedCardNumber: String = "",
    val threeDSRequired: Boolean = false,
    val threeDSURL: String = "",
    val transactionId: String = "",
    val threeDSecureTransactionId: String = "",
    val dfpURL: String = "",
    val interceptCode: Int = 0,
)
