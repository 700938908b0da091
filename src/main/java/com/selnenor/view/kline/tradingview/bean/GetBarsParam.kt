/*
 * Bundles a symbol's info, a resolution string (default "1D") and a period range into one
 * parameter object.
 */
package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

@Keep
data class GetBarsParam(
    var symbolInfo: SymbolInfo = SymbolInfo(),
    var resolution: String = "1D",
    var periodParams: PeriodParams = PeriodParams()
)
