package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

/**
 * Meme 用户资产详情数据
 */
@Keep
data class MemeUserAssetDetails(
    /** 总资产（以USDT计价） */
    val usdtTotalAssets: String? = null,
    /** 账户资产列表 */
    val details: List<AssetItem>? = null
)
