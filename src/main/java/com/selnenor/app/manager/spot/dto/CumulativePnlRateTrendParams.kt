/*
 * Holds a start date, an end date and a currency, each one defaulting to empty.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class CumulativePnlRateTrendParams(
    val startDate: String = "", // 开始时间
    val endDate: String = "",   // 结束时间
    val currency: String = ""  // 币种
)
