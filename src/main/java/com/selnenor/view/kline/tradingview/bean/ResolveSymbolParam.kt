/*
 * Carries only a symbol name, which starts empty until a caller sets it.
 */
package com.selnenor.view.kline.tradingview.bean

import androidx.annotation.Keep

@Keep
data class ResolveSymbolParam(
    var symbolName: String = ""
)
