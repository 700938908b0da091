/*
 * Reward list payload; chainAddress and qualicationId may be null, but taskList may not.
 */
package com.selnenor.app.ui.main.userjourney

import androidx.annotation.Keep

@Keep
data class UserJourneyRewardList(
        val chainAddress: String?,
        val qualicationId: String?,
        val taskList: List<UserJourneyReward>,
)
