/*
 * Groups a symbol with start and end dates, all held as strings.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class TradingPnlDetailParams(
    val symbol: String = "",
    val startDate: String = "",
    val endDate: String = ""
)
