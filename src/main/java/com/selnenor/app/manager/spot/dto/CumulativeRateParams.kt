/*
 * Holds only a start and an end date, with no currency field.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class CumulativeRateParams(
    val startDate: String = "", // 开始时间
    val endDate: String = ""   // 结束时间
)
