/*
 * Pairs a string code with its quote arguments, defaulting to an empty code and a new QuoteArgs().
 */
package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

@Keep
data class ConvertQuotation(
    val code: String = "",
    val quoteArgs: QuoteArgs = QuoteArgs(),
)
