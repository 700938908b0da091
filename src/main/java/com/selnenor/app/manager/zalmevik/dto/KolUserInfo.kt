/*
 * Holds one user's profile flags, follow state and trading figures as an immutable value; every
 * property has a default, so an instance can be built with no arguments, and money and rate
 * figures are kept as strings.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

@Keep
data class KolUserInfo(
    val userId: Int = 0,
    val nickName: String = "",
    val avatar: String = "",
    val showPosition: Boolean = false,
    val showBalance: Boolean = false,
    val copierRestriction: Boolean = false,
    val syncMaster: Boolean = false,
    val status: String = "",
    val starTrader: Boolean = false,
    val totalBalance: String = "",
    val totalPnl: String = "",
    val totalPnlRate: String = "",
    val pnl30d: String = "",
    val pnlRate30d: String = "",
    val tradeWinRate30d: String = "",
    val pnl90d: String = "",
    val pnlRate90d: String = "",
    val tradeWinRate90d: String = "",
    val pnl180d: String = "",
    val pnlRate180d: String = "",
    val tradeWinRate180d: String = "",
    val followerCount: Int = 0,
    val displayWeight: Int = 0,
    val followStatus: String = "",
    val zalmeVikData: ZalmeVikData = ZalmeVikData(),
    val createdTime: Long = 0,
    val updatedTime: Long = 0,
    val pnlRate30ds: List<PnlValueItem> = emptyList(),
    val aum: String = "",
    val mdd30d: String? = "",
    val mdd90d: String? = "",
    val mdd180d: String? = "",
)
