/*
 * Pairs a currency with a flag for whether tiny conversion supports it.
 */
package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

@Keep
data class TinySupportCurrency(
    val currency: String = "",//币种
    val tinySupported: Boolean = false //是否支持Tiny购币
)
