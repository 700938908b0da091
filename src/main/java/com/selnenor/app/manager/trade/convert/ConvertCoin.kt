/*
 * Flags whether one currency may be the source and the target of a conversion; both default to
 * true.
 */
package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

@Keep
data class ConvertCoin(
    val currency: String = "",
    val from: Boolean = true,
    val to: Boolean = true
)
