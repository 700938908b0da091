/*
 * Carries an optional avatar and nickname plus three visibility or sync flags, each false when
 * omitted.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class UpdatePreferenceReqBean(
    val avatar: String? = null,
    val nickName: String? = null,
    val showPosition: Boolean = false,
    val showBalance: Boolean = false,
    val syncMaster: Boolean = false
)
