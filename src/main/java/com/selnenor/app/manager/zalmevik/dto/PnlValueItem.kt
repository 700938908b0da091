/*
 * Pairs a value stored as text with a Long time, both empty or zero by default.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

@Keep
data class PnlValueItem(
    val value: String = "",
    val time: Long = 0
)
