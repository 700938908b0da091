/*
 * The field stays null until a list is assigned, since it defaults to null.
 */
package com.selnenor.app.ui.trade.convert.model

import androidx.annotation.Keep

@Keep
data class ConvertCurrencyPairs(
    //可兑换币对
    var pairs: List<ConvertCurrencyPair>? = null
)
