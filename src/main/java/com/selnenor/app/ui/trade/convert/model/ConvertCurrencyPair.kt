/*
 * One conversion direction, from a source currency to a target currency.
 */
package com.selnenor.app.ui.trade.convert.model

import androidx.annotation.Keep

@Keep
data class ConvertCurrencyPair(
    val fromCurrency: String,

    val toCurrency: String
)
