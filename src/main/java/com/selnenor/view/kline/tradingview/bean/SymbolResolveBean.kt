/*
 * Immutable symbol details that TVController serialises to JSON to answer the chart page's
 * resolve-symbol request.
 */
package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

@Keep
data class SymbolResolveBean(
    val ticker: String,
    val name: String,
    val description: String,
    val pricescale: Long,
    val minmov: Double,
    val expired: Boolean,
)
