/*
 * Pairs portfolio totals with per-asset AssetItem details, which default to an empty list.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class MemeAsset(
    val totalAssets: String = "",
    val ccy: String = "",
    val totalPnl: String = "",
    val totalPnlRate: String = "",
    val details: List<AssetItem> = emptyList()
)
