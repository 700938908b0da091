/*
 * One task entry of the reward list; failureCode and instanceId may be null.
 */
package com.selnenor.app.ui.main.userjourney

import androidx.annotation.Keep

@Keep
data class UserJourneyReward(
    val activityId: Int,
    val taskId: Int,
    val taskName: String,
    val status: String,
    val failureCode : String?,
    val instanceId : String?
)
