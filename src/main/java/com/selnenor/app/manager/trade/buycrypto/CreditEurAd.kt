/*
 * Response holder for a first-deposit flag and a EUR fee-free threshold.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class CreditEurAd(
    val firstDeposit: Boolean = false,
    val freeFeeThresholdEur: String = "",
)
