package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

/**
 * One currency's part of a small-balance conversion quote; [code] names it when converting.
 */
@Keep
data class CurrencyQuote(
    val code: String = "",
    val fromCurrency: String = "",
    val amountRv: String = "",
    val quoteAmountRv: String = "",
)
