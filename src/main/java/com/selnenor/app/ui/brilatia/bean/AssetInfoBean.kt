/*
 * Describes one asset as three nullable strings, each defaulting to an empty string.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class AssetInfoBean(
    val assetId: String? = "",
    val assetType: String? = "",//EXTRA_BOOSTER_POOL：额外收益加油包
    val estApy: String? = ""//预估年化
)
