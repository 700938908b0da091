/*
 * Carries a strategy ID plus two optional stop flags, null unless set.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class StopStrategyRequest(
    val strategyId: String = "",
    val sellBaseOnStop: Boolean? = null,
    val forceClose: Boolean? = null
)
