/*
 * Holds per-symbol allocation lists for three periods, read by Gson from the JSON keys 30d, 90d
 * and 180d, each list defaulting to empty.
 */
package com.selnenor.app.manager.zalmevik

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PairsAllocationData(
    @SerializedName("30d")
    val days30: List<PairsAllocationItem> = emptyList(),
    @SerializedName("90d")
    val days90: List<PairsAllocationItem> = emptyList(),
    @SerializedName("180d")
    val days180: List<PairsAllocationItem> = emptyList(),
)
