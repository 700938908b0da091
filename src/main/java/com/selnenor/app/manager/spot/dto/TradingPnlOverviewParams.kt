package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

/**
 * 交易总览参数
 */
@Keep
data class TradingPnlOverviewParams(
    val startDate: String = "",
    val endDate: String = "",
)
