/*
 * Pairs an integer symbol with a total that is kept as a string.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class PnlRankItem (
    val symbol: Int = 0,
    val totalPnl: String = ""
)
