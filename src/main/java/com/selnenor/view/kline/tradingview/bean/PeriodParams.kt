/*
 * Describes a time span from/to and a countBack bar count; firstDataRequest starts as true.
 */
package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

@Keep
data class PeriodParams(
    var from: Long = 0,
    var to: Long = 0,
    var countBack: Int = 0,
    var firstDataRequest: Boolean = true
)
