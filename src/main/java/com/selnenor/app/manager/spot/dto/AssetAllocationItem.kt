/*
 * One allocation entry: an Int currency, with name, amount, value and percentage kept as strings.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class AssetAllocationItem (
    val currency: Int = 0,
    val name: String = "",
    val amount: String = "",
    val value: String = "",
    val percentage: String = ""
)
