/*
 * Holds a date range and currency as strings, all defaulting to empty.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class AccountPnlParams(
    val startDate: String = "",
    val endDate: String = "",
    val currency: String = ""
)
