/*
 * Holds one row's name and price change percentage, both kept as strings.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class CategoryPercentRowBean(
    val name: String = "",
    val priceChangePercentage: String = ""
)
