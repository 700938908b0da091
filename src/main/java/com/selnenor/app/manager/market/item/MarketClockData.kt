package com.selnenor.app.manager.market.item

import androidx.annotation.Keep

/**
 * JavaBean for /public/data/trading-market-clock API response
 */
@Keep
data class MarketClockData(
    val marketType: String = "",
    val isOpen: Boolean = false,
    val nextCloseTime: Long = 0L,
    val nextOpenTime: Long = 0L,
    val currentTime: Long = 0L,
    val perpProductSubGroup: String = ""
)
