/*
 * Carries a start date, end date and currency as strings, each empty by default.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class DailyPnlTrendParams(
    val startDate: String = "",
    val endDate: String = "",
    val currency: String = ""
)
