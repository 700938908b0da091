/*
 * Holds copy-trading limits and display text read from a JSONObject. An instance starts with zero
 * and empty-string defaults. fromJson then overwrites, in place, each field it reads. Any field it
 * skips keeps its current value.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class KolConfigModel {
    var defaultProfitShareRateRr = 0.0
    var maxAllowedCopierPerTrader = 0.0
    @JvmField
    var maxAllowedTraderPerCopier = 0.0
    var maxAllowedTraderPerMultiCopier = 0
    var systemMinCopyAmountRv = 0.0
    var systemMaxCopyAmountRv = 0.0
    @JvmField
    var lowBalanceReminderAmountRv = 0.0
    var traderWithdrawCoolingPeriodMilliseconds = 0L
    var maxLeverageRr = 0
    var minLeverageRr = 0
    var maxLeverage = 0
    var minLeverage = 0

    var displayTradersCount = ""
    var displayCopiersCount = ""
    var displayTotalProfitShare = ""

    /**
     * Each opt call returns its fallback when the key is missing or its value cannot be coerced,
     * so a partial object leaves zeros and empty strings. optInt truncates a decimal, so 12.9
     * becomes 12.
     */
    fun fromJson(jo: JSONObject) {
        defaultProfitShareRateRr = jo.optDouble("defaultProfitShareRateRr", 0.0)
        maxAllowedCopierPerTrader = jo.optDouble("maxAllowedCopierPerTrader", 0.0)
        maxAllowedTraderPerCopier = jo.optDouble("maxAllowedTraderPerCopier", 0.0)
        maxAllowedTraderPerMultiCopier = jo.optInt("maxAllowedTraderPerMultiCopier", 0)
        systemMinCopyAmountRv = jo.optDouble("systemMinCopyAmountRv", 0.0)
        systemMaxCopyAmountRv = jo.optDouble("systemMaxCopyAmountRv", 0.0)
        lowBalanceReminderAmountRv = jo.optDouble("lowBalanceReminderAmountRv", 0.0)
        traderWithdrawCoolingPeriodMilliseconds = jo.optLong("traderWithdrawCoolingPeriodMilliseconds", 0L)
        maxLeverageRr = jo.optInt("maxLeverageRr", 0)
        minLeverageRr = jo.optInt("minLeverageER", 0)

        displayTradersCount = jo.optString("displayTradersCount", "")
        displayCopiersCount = jo.optString("displayCopiersCount", "")
        displayTotalProfitShare = jo.optString("displayTotalProfitShare", "")
    }
}
