package com.selnenor.app.ui.main.tabcontract.view

import java.util.Locale

/**
 * Reply of the base-price request: the symbol's price at the start of each period that
 * PriceUpDownAdapter shows (today, 7, 30, 90 and 180 days, one year). A missing or zero base price
 * gives "--" with no direction.
 */
class PriceUpDownResp {
    var symbol: String = ""
    var todayPrice: Double? = null
    var day7Price: Double? = null
    var day30Price: Double? = null
    var day90Price: Double? = null
    var day180Price: Double? = null
    var yearPrice: Double? = null

    /**
     * One row a period, in the adapter's order: the change from the base price to [currentPrice] in
     * percent, e.g. base 100 and current 105 give "+5.00%" and up. No current price gives "--".
     */
    fun calculatePriceUpDownPercent(currentPrice: Double?): List<PriceUpDownItem> {
        return listOf(todayPrice, day7Price, day30Price, day90Price, day180Price, yearPrice).map { base ->
            if (currentPrice == null || base == null || base == 0.0) {
                PriceUpDownItem("", "--")
            } else {
                val percent = (currentPrice - base) / base * 100
                val upOrDown = if (percent > 0) true else if (percent < 0) false else null
                PriceUpDownItem("", String.format(Locale.US, "%+.2f%%", percent), upOrDown)
            }
        }
    }
}
