/*
 * Carries a sort key, a symbol and three option flags, all held as strings that default to empty.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class SpotAssetsListParams(
    val sortBy: String = "",
    val symbol: String = "",
    val hideZeroBalance: String = "",
    val hideOtherAssets: String = "",
    val avgOrDiluted: String = ""
)
