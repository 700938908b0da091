/*
 * Asks to add an amount in a given currency to a strategy by its id.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class IncreaseInvestRequest(
    val strategyId: String,
    val amount: Double,
    val currency: String
)
