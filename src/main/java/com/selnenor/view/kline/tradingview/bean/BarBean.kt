/*
 * Holds one candlestick bar: a time plus open, high, low, close and volume, all zero by default.
 */
package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

@Keep
data class BarBean(
    var time: Long = 0,
    var close: Float = 0f,
    var high: Float = 0f,
    var low: Float = 0f,
    var open: Float = 0f,
    var volume: Float = 0f
)
