/*
 * Carries a nullable list of symbol strings; @Keep preserves the class through code shrinking.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class StrategyDropdownInfo(
    val symbolList: List<String>?
)
