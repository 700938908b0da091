/*
 * Holds one asset's figures, all as strings; every field has a default, so absent values become
 * empty strings and chainId -1.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class AssetItem(
    val ccy: String = "",
    val coin: String = "",
    val logoUrl: String = "",
    val balanceRq: String = "",
    val lockedRq: String = "",
    val price: String= "",
    val price24h: String = "",
    val pricePct24h: String = "",
    val pnl: String = "",
    val pnlRate: String = "",
    val chainId: Int = -1
)
