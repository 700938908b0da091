/*
 * Holds two lists, stable coins and other asset coins, both empty by default.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class SpotAssetsListData(
    val stableCoins: List<StableCoinAsset> = emptyList(),
    val assetCoins: List<AssetCoin> = emptyList()
)
