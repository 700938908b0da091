/*
 * Request body for changing a strategy's start condition; trigger price type defaults to
 * "ByLastPrice".
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class UpdateStartConditionReq(
    var strategyId: String,
    var startCondition: String? = null,
    var triggerPrice: Double? = null,
    var triggerPriceType: String = "ByLastPrice",
    var lastPrice: Double? = null
)
