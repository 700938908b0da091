package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

/**
 * Reply of a confirmed conversion: what was paid, what was received and when.
 */
@Keep
data class ConvertResponse(
    val fromCurrency: String = "",
    val fromAmountRv: String = "",
    val toCurrency: String = "",
    val toAmountRv: String = "",
    val transactionTime: Long = 0,
)
