/*
 * One journey task row; every field except taskId has an empty-string or zero default.
 */
package com.selnenor.app.ui.main.userjourney

import androidx.annotation.Keep

@Keep
data class UserJourneyTaskItem(
    val taskId: Int,
    val name: String = "",
    val rewardAmount: String = "",
    val rewardDesc: String = "",
    val link: String = "",
    val expireTime: Long = 0,
)
