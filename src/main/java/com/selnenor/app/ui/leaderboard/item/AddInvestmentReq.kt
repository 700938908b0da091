/*
 * Pairs a trader id with a list of currency amounts to add.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep

data class AddInvestmentReq(
    val traderId: String,
    val addInvestmentRvs: List<CopyAmount>,
)
