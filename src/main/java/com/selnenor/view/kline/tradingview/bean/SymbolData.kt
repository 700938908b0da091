package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

/**
 * The symbol shown by the TradingView chart: its id, display name, price scale (10^precision),
 * minimum price move in scaled units, and whether trading in it is suspended.
 */
@Keep
data class SymbolData(
    val symbolName: String = "",
    val displayName: String = "",
    val priceScale: Long = 1,
    val minMov: Double = 1.0,
    val expired: Boolean = false,
)
