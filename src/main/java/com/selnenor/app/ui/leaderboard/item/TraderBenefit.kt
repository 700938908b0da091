/*
 * Wraps a required, non-null list of TraderBenefitBean entries.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class TraderBenefit(
    val beans: List<TraderBenefitBean>
)
