/*
 * Records one past tiny conversion. Here the currencies are numeric ids and the amounts are
 * strings.
 */
package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

@Keep
data class TinyConvertHistory(
    val createTime: Long = 0,
    val toCurrency: Int = 0, //币种coinId
    val toAmountRv: String = "",
    val feeCurrency: Int = 0, //手续费币种id
    val feeAmountRv: String = "",
    val status: Int = 0,
    val requestId: String = ""
)
