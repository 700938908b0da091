/*
 * Account balance and profit figures held as strings, plus a trade count; every field has a
 * default, so an empty instance is possible.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

@Keep
data class AccountData(
    val totalBalance: String = "",
    val totalPnl: String = "",
    val totalPnlRate: String = "",
    val pnl30d: String = "",
    val pnlRate30d: String = "",
    val tradeCount30d: Int = 0,
    val pnl90d: String = "",
    val pnlRate90d: String = "",
    val pnl180d: String = "",
    val pnlRate180d: String = "",
    val aum: String = ""
)
