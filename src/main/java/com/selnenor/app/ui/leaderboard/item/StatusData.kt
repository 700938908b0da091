/*
 * Three mutable boolean flags, each false by default, so a no-argument instance has every flag
 * off.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class StatusData(
    /**
     * 是否完成了KYC
     */
    var finishKyc: Boolean = false,
    /**
     * 是否有copy的
     */
    var hasCopyingRelations: Boolean = false,
    /**
     * 是否达到有效充值
     */
    var depositValid: Boolean = false,
)
