/*
 * Holds one meme coin's listing data; every property has a default, so it can be built with no
 * arguments, and prices and percentages are strings.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

/**
 * Keeps this class from being removed or renamed when the app is shrunk.
 */
@Keep
data class MemeCoin(
    val id: Long = 0,
    val ccy: String = "",
    val currencyCode: Int = 0,
    val decimals: Int = 0,
    val coin: String? = "",
    val fullName: String? = "",
    val logoUrl: String? = "",
    val chainId: Int = 0,
    val marketCap: String? = "0",
    val price: String? = null,
    val price24h: String = "0",
    val priceChangePct24h: String = "",
    val priceChangePct1h: String = "0",
    val liquidity: String? = "",
    val isListed: Boolean = true,
)
