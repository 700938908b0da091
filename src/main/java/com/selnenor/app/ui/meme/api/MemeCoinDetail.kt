/*
 * Holds one meme coin's detail record: identity and chain, price and percent change over 5m, 1h,
 * 6h and 24h windows, market figures, links and security data, with prices and amounts kept as
 * strings. Only price is var, so it alone can change after construction.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields. Every constructor
 * parameter except security has a default, so security must always be passed, even as null.
 */
@Keep
data class MemeCoinDetail(
    val ccy: String = "",
    val currencyCode: Int = 0,
    val decimals: Int = 6,
    val coin: String? = "",
    val fullName: String? = "",
    val chainId: Int = 0,
    val chainChart: String? = null,
    val birdEyeChartAddress: String? = null,
    val logoUrl: String? = "",
    val marketCap: String? = "",
    var price: String? = "",
    val price24h: String? = "",
    val priceChangePct24h: String? = "",
    val price1h: String? = "",
    val priceChangePct1h: String? = "",
    val price5m: String? = "",
    val priceChangePct5m: String? = "",
    val price6h: String? = "",
    val priceChangePct6h: String? = "",
    val listed: Boolean = true,
    val liquidity: String? = "",
    val vol24h: String? = "",
    val desc: String? = "",
    val twitter: String? = "",
    val homepage: String? = "",
    val circulatingSupply: String? = "",
    val holders: Long = 0,
    val followed: Boolean = false,
    val coinCreated: Long = 0L,
    val security: MemeCoinDetailSecurity?
)
