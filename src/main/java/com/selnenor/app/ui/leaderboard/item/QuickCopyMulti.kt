/*
 * Immutable holder for one trader's copy settings; only traderId and sourceInfo lack defaults.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class QuickCopyMulti(
    val traderId: Int,
    val copyType: String? = "SMART",
    val investRvs: List<WithdrawFundsReqBean>? = null,
    val checkAgree: Boolean = true,
    val sourceInfo: SourceInfo,
)
