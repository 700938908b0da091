/*
 * Holds a conversion quote with its per-currency sub-quotes and its validity times.
 */
package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

@Keep
data class TinyConvertQuote(
    val ttlMs: Long = 0,
    val expireAt: Long = 0,
    val requestAt: Long = 0,
    val feeRatioPercentage: String = "",
    val subQuotes: MutableList<CurrencyQuote> = mutableListOf()
) {
    // 距离过期不足300ms即视为已过期
    fun isExpired(): Boolean {
        // For example, expireAt 1000 ms ahead is still valid, while 250 ms ahead counts as
        // expired.
        return expireAt - System.currentTimeMillis() < 300
    }
}
