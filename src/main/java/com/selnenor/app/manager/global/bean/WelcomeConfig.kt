/*
 * Holds welcome-bonus settings with defaults for every field, and turns the stored entry time and
 * bonus amount strings into a Long and dollar-prefixed display text.
 */
package com.selnenor.app.manager.global.bean

import androidx.annotation.Keep
import app.text.NumberFormatter
import app.util.DecimalUtils

@Keep
data class WelcomeConfig(
    val content: String = "$8,800",
    val excludeCountry: String = "JP,KR",
    val showDays: Int = 30,
    val entryTime: String = "",

    val oldBonusAmount: String = "8800",
    val newBonusAmount: String = "4800",
) {
    /**
     * The string is parsed as a double and then truncated to a Long, so any fractional part is
     * dropped.
     */
    fun getEntryTimeValue(): Long {
        return DecimalUtils.parseDoubleSafe(entryTime).toLong()
    }

    fun getNewBonusFormat(): String {
        return "$" + NumberFormatter.of(newBonusAmount).comma3Style()
            .removeEndZeros().precision(0).toPlainString()
    }

    fun getOldBonusFormat(): String {
        return "$" + NumberFormatter.of(oldBonusAmount).comma3Style()
            .removeEndZeros().precision(0).toPlainString()
    }
}
