package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

/**
 * 稳定币的具体资产信息
 */
@Keep
data class StableCoinAsset(
    val currency: Int = 0,
    val totalAmount: String = "",
    val availableAmount: String = "",
    val updateTime: Long = 0
)
