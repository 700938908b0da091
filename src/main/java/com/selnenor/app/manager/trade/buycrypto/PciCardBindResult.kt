/*
 * Carries a card-binding outcome, using a subset of the order's fields with the same zero, empty
 * or false defaults.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class PciCardBindResult(
    val cardId: Int = 0,
    val status: String = "",
    val message: String = "",
    val channelName: String = "",
    val maskedCardNumber: String = "",
    val threeDSRequired: Boolean = false,
    val threeDSURL: String = "",
    val dfpURL: String = ""
)
