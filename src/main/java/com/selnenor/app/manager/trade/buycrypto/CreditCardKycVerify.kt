/*
 * Response holder with one KYC exemption flag, false when absent.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class CreditCardKycVerify(
    val kycExempt: Boolean = false,
)
