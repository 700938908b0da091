/*
 * Pairs an optional currency with an amount, defaulting to null and zero.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class CopyAmount(
    val currency: String? = null,
    val amount: Double = 0.0
)
