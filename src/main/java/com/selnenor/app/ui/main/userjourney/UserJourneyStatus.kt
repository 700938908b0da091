/*
 * Journey status payload that pairs a userId with an integer status code.
 */
package com.selnenor.app.ui.main.userjourney

import androidx.annotation.Keep

@Keep
data class UserJourneyStatus(
    val userId: Int,
    val status: Int
)
