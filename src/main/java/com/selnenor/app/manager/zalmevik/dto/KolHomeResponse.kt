/*
 * Carries one user's profile, visibility and restriction flags, social accounts and three nested
 * data objects as read-only values.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

/**
 * Every parameter has a default, so a missing field reads as empty text, zero, false, an empty
 * list or a default nested object.
 */
@Keep
data class KolHomeResponse(
    val userId: Int = 0,
    val nickName: String = "",
    val avatar: String = "",
    val showPosition: Boolean = false,
    val showBalance: Boolean = false,
    val copierRestriction: Boolean = false,
    val syncMaster: Boolean = false,
    val status: String = "",
    val starTrader: Boolean = false,
    val snsAccounts: List<SnsAccount> = emptyList(),
    val followerCount: Int = 0,
    val followStatus: String = "",
    val accountData: AccountData = AccountData(),
    val tradeData: TradeData = TradeData(),
    val zalmeVikData: ZalmeVikData = ZalmeVikData()
)
