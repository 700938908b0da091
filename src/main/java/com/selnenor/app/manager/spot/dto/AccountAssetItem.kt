package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

/**
 * 现货账户资产条目数据类
 *
 */
@Keep
data class AccountAssetItem(
    val currency: Int = 0,
    val currencyName: String = "",
    val totalAmount: String = "",
    val availableAmount: String = "",
    val todayPnlValue: String = "",
    val todayRoiValue: String = "",
    val avgCost: String = "",
    val dilutedCost: String = "",
    val updateTime: String = ""
)
