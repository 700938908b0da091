/*
 * Pairs a user id with an access flag, defaulting to zero and false.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
data class YieldRewardStatus(
    val userId: Long = 0,
    val access: Boolean = false
)
