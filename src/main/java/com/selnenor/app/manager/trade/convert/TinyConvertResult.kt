/*
 * Holds the coin counts of a conversion: total, bingo and bad.
 */
package com.selnenor.app.manager.trade.convert

import androidx.annotation.Keep

@Keep
data class TinyConvertResult(
    val totalCoins: Int = 0,
    val bingoCoins: Int = 0,
    val badCoins: Int = 0
)
