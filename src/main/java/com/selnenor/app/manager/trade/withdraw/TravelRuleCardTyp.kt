/*
 * Immutable name and value string pair, both defaulting to empty strings.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelRuleCardTyp(
    val name: String = "", val value: String = ""
)
