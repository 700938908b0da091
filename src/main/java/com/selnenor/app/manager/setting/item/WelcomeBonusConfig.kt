/*
 * Holds welcome-bonus display settings whose fields may be null and derives non-null values for
 * the UI, including a referral rate gated on the current user from UserManager.
 */
package com.selnenor.app.manager.setting.item

import androidx.annotation.Keep
import com.selnenor.app.manager.user.UserManager

@Keep
data class WelcomeBonusConfig(
    val rewardUrl: String? = "",
    val showRewardIcon: Boolean = false,
    /**
     * 为 "1" 且 referralRate 有值时展示返佣比例
     */
    val referralLabel: String? = "",
    val referralRate: String? = ""
) {

    /**
     * 对外使用不可空的
     */
    val rewardUrlNonNull: String
        get() = rewardUrl ?: ""

    /**
     * 展示的返佣比例
     */
    fun displayReferralRate(): String {
        // Example: label "1" and rate "20%" give "20%" for a non-KOL user, but "" for a KOL user
        // or for label "0".
        return referralRate.takeIf { referralLabel == "1" && !it.isNullOrBlank() && !UserManager.getInstance().userInfo.isKol } ?: ""
    }
}
