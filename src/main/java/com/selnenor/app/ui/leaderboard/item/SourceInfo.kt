/*
 * Immutable source page and quick-copy flag, plus an optional nullable inviteCode.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class SourceInfo(
    val sourcePage: String,
    val isQuickCopy: Boolean,
    val inviteCode: String? = null,
)
