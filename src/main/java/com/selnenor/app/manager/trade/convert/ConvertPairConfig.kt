/*
 * Amount bounds and an auto-transfer option for converting one currency into another; both sides
 * carry upper and lower limits stored as strings, empty by default.
 */
package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

@Keep
data class ConvertPairConfig(
    val fromCurrency: String = "",
    val toCurrency: String = "",
    val refSymbol: String = "",
    val fromAmountUpperLimit: String = "",
    val fromAmountLowerLimit: String = "",
    val toAmountUpperLimit: String = "",
    val toAmountLowerLimit: String = "",
    val autoTransferEnable: Boolean = false
)
