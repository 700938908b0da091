/*
 * Carries a created strategy's id, which defaults to empty, plus an optional price, total and
 * flag.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class CreateStrategyResponse(
    val strategyId: String = "",
    val sellBaseOnStop: Boolean? = null,
    val lastPrice: Double? = null,
    val total: Double? = null
)
