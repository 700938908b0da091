/*
 * Mutable holder for a trader name, two invest amounts kept as text, and a stopped flag, each with
 * a default value.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class ZalmeVikReviewModel(var traderName:String? = "",
    var investUsdt:String? = "",
    var investUsdc:String? = "",
    var hasStopped:Boolean = false)
