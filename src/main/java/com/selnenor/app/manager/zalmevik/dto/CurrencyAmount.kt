/*
 * Pairs a currency string with an amount string, both defaulting to empty.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

@Keep
data class CurrencyAmount(
    val currency: String = "",
    val amount: String = "",
)
