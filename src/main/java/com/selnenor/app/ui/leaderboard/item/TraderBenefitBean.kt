/*
 * A benefit entry with title, subtitle and integer type, defaulting to empty or zero.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class TraderBenefitBean(
    var title: String = "",
    var subTitle: String = "",
    var type: Int = 0
)
