/*
 * Request body for changing a strategy's stop condition, which must always be supplied; trigger
 * price type defaults to "ByLastPrice".
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class UpdateStopConditionReq(
    var strategyId: String,
    var stopCondition: String,
    var triggerStopPrice: Double? = null,
    var triggerPriceType: String = "ByLastPrice",
    var lastPrice: Double? = null
)
