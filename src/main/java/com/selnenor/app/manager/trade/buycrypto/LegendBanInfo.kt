/*
 * Holds a ban result: interrupt flag, status code, reason and redirect target.
 */
package com.selnenor.app.manager.trade.buycrypto

import androidx.annotation.Keep

@Keep
data class LegendBanInfo(
    val interrupted: Boolean = false,
    val banStatus: Int = 0,
    val banReason: String = "",
    val redirectUri: String = ""
)
