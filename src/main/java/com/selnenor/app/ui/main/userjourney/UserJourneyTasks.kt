/*
 * Journey task page: total and rows are nullable, with defaults of 0 and null.
 */
package com.selnenor.app.ui.main.userjourney

import androidx.annotation.Keep

@Keep
data class UserJourneyTasks(
    val total: Int? = 0,
    val rows: List<UserJourneyTaskItem>? = null,
    val statusDesc: String = "",
    val expireDesc: String = ""
)
