/*
 * Pairs an asset id with transferOut and transferIn flags, both false by default.
 */
package com.selnenor.app.manager.earn.bean

import androidx.annotation.Keep

@Keep
data class OnChainAssetBean(
    val assetId: String = "",
    val transferOut: Boolean = false,
    val transferIn: Boolean = false
)
