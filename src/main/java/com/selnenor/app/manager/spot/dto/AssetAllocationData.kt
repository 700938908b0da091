/*
 * Wraps a list of asset allocation items, empty by default.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class AssetAllocationData(
    val assetAllocation: List<AssetAllocationItem> = emptyList()
)
