/*
 * Carries a DFP challenge result, including whether 3-D Secure is required and its URL; unlike the
 * other two classes, it builds no PciAuthConfig.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class PciDfpChallengeResult(
    val success: Boolean = false,
    val orderId: String = "",
    val status: String = "",
    val channelName: String = "",
    val message: String = "",
    val threeDSRequired: Boolean = false,
    val threeDSUrl: String = ""
)
