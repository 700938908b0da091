/*
 * Nullable referral fields, each defaulting to an empty string rather than null.
 */
package com.selnenor.app.manager.setting.item

import androidx.annotation.Keep

@Keep
data class ReferralInfo constructor(
    val referralCode: String? = "",
    val refSource: String? = "",
    val campaignId: String? = ""
)
