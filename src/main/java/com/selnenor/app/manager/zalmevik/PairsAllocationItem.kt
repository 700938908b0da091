/*
 * One entry of a PairsAllocationData list: a symbol and its value, both kept as strings.
 */
package com.selnenor.app.manager.zalmevik

import androidx.annotation.Keep

@Keep
data class PairsAllocationItem(
    val symbol: String = "",
    val value: String = "",
)
