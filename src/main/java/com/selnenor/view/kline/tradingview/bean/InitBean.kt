/*
 * Holds the chart's starting settings, with defaults of symbol ETHUSDT, locale "en", the light
 * theme and interval "1D".
 */
package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

@Keep
data class InitBean(
    val symbol: String = "ETHUSDT",
    val locale: String = "en",
    val theme: String = "light",
    val interval: String = "1D",
)
