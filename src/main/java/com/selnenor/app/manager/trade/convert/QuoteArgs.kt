package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

/**
 * The terms of a conversion quotation: amounts, price and its lifetime.
 */
@Keep
data class QuoteArgs(
    val origin: Long = 0,
    val proceeds: String = "",
    val price: String = "",
    val quoteAt: Long = 0,
    val requestAt: Long = 0,
    val expireAt: Long = 0,
    val ttlMs: Long = 0,
)
