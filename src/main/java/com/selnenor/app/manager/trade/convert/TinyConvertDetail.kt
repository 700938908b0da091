/*
 * Describes one tiny conversion: the currencies, amounts, fee and rate, plus a status code. Every
 * field has a default, so an empty instance can be built.
 */
package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

@Keep
data class TinyConvertDetail(
    val createTime: Long = 0,
    val linkKey: String = "",
    val fromCurrency: String = "",
    val toCurrency: String = "",
    val fromAmountEv: Double = 0.0, // tiny购币的主币金额
    val toAmountEv: Double = 0.0, // tiny购币的小币金额
    val feeAmountEv: Double = 0.0, // 手续费
    val status: Int = 0,
    val conversionRate: Double = 0.0,
    val feeCurrency: String = ""
)
