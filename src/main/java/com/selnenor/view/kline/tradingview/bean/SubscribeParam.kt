/*
 * Repeats GetBarsParam's symbol, resolution and period fields and adds a subscriberUID string,
 * which is empty by default.
 */
package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

@Keep
data class SubscribeParam(
    var symbolInfo: SymbolInfo = SymbolInfo(),
    var resolution: String = "1D",
    var periodParams: PeriodParams = PeriodParams(),
    var subscriberUID: String = ""
)
