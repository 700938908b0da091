/*
 * Immutable market statistics for one coin: ranking, share, caps, volume, supplies, launch data,
 * all-time high and low with dates, chain, contract and holder count. Every property has a
 * default, so it can be built without arguments.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its property names stay as
 * written.
 */
@Keep
data class BasicInformationVo(
    val marketCapRanking: Int = 0,
    val marketShare: Double = 0.0,
    val marketCap: String = "",
    val vol24h: String = "",
    val fullyDilutedMarketCap: String = "",
    val circulationRate: Double = 0.0,
    val circulatingSupply: Double = 0.0,
    val maximumSupply: Double = 0.0,
    val totalSupply: Double = 0.0,
    val vh24MarketCap: Double = 0.0,
    val launchingDate: Long = 0,
    val launchingPrice: String = "",
    val ath: String = "",
    val athDate: Long = 0,
    val atl: String = "",
    val atlDate: Long = 0,
    val favoritedRate: Double = 0.0,
    val chainName: String = "",
    val contractAddress: String = "",
    val numOfHoldAddresses: Int = 0,
)
