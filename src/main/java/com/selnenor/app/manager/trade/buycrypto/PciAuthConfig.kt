/*
 * Holds an authorization response and derives from it which retries are needed.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class PciAuthConfig(
    val status: String = "",
    val orderId: String = "",
    val dfpUrl: String = "",
    val threeDSUrl: String = "",
    val threeDSecureTransactionId: String = "",
    val transactionId: String = ""
) {
    fun needRetryDfp(): Boolean = dfpUrl.isNotEmpty()

    fun needRetry3Ds(): Boolean = threeDSUrl.isNotEmpty()

    fun needRetryCvv(): Boolean = status == "NEED_CVV2_RETRY"

    /**
     * True when any one check holds; empty URLs with any other status yield false.
     */
    fun needRetryAuth(): Boolean = needRetryCvv() || needRetry3Ds() || needRetryDfp()
}
