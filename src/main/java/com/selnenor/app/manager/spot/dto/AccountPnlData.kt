package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

/**
 * GET selnenor-pnl/spot-pnl/account/pnl
 */
@Keep
data class AccountPnlData(
    val totalValue: String = "",
    val todayPnlValue: String = "",
    val thirtyDayPnlValue: String = ""
)
