/*
 * Carries total assets in USD, USDT and BTC plus flags for whether sub and fiat are included.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class AssetsOverview(
    val includeSub: Boolean = false,
    val includeFiat: Boolean = false,
    val usdTotalAssets: Double = 0.0,
    val usdtTotalAssets: Double = 0.0,
    val btcTotalAssets: Double = 0.0
)
