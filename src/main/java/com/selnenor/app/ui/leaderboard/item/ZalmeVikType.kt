/*
 * Describes one copy-trading type option by code, currency and selected state.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class ZalmeVikType(
    val code: Int = 0,
    val copyTradingType: String = "",
    val currency: String = "",
    val selected: Boolean = false,
)
