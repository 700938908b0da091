/*
 * Groups a currency's products with a rate region; isExpanded alone is non-null, defaulting to
 * false.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class AllProductGroupData(
    val currency: String? = "",
    val currencyName: String? = "",
    val products: List<AllProductBean>? = arrayListOf(),
    val rateRrRegion: List<Long>? = arrayListOf(),
    val isExpanded: Boolean = false
)
