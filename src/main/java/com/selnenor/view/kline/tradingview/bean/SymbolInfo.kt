/*
 * Mutable symbol description for the chart; every field has a default, so it can be built with no
 * arguments.
 */
package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

@Keep
data class SymbolInfo(
    var name: String = "BTCUSDT",
    var exchange: String = "ExampleExchange",
    var ticker: String = "",
    var minmov: Int = 1,
    var pricescale: Int = 10,
    var volume_precision: Int = 4,
)
