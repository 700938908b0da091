/*
 * Builds the string query parameters for a coin trade request, capping the requested size at 100.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class MemeCoinTradeQuery(
    /**
     * 货币
     */
    val ccy: String,

    /**
     * 尺寸
     */
    val size: Int,

    /**
     * 计数
     */
    val cnt: Int
) {
    fun createQueryMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("ccy", ccy)
            // Only the upper bound is capped: 250 is sent as "100", while negative values pass
            // unchanged.
            put("size", size.coerceAtMost(100).toString())
            put("cnt", cnt.toString())
        }
    }
}
