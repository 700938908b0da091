/*
 * Sends analytics for strategy bot screens through Analytics2. Each call builds its own HashMap of
 * strategy id and type, plus card order for smart-pick cards. A boolean flag or a fixed name picks
 * the action. No state is kept between calls.
 */
package app.strategy4

import app.analytics.Analytics2
import java.util.HashMap

object StrategyTracking {
    fun clickCopyInProfile(copy: Boolean, strategyId: String, strategyType: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["strategyId"] = strategyId
        params["strategyType"] = strategyType
        // A true copy flag logs the "copy" action and false logs "create", both under the
        // "bot_profile" page.
        Analytics2.click("bot_profile", if (copy) "copy" else "create", params)
    }

    fun clickPnlInProfile(botPnl: Boolean, strategyId: String, strategyType: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["strategyId"] = strategyId
        params["strategyType"] = strategyType
        // The flag chooses between the bot's own PnL ("bot_pnl") and the copiers' PnL
        // ("copiers_pnl").
        Analytics2.click("bot_profile", if (botPnl) "bot_pnl" else "copiers_pnl", params)
    }

    fun clickSmartPickCard(strategyId: String, strategyType: String, order: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["strategyId"] = strategyId
        params["strategyType"] = strategyType
        params["cardOrder"] = order
        Analytics2.click("smart_picks", "bot_card", params)
    }

    fun clickSmartPickCardCreate(strategyId: String, strategyType: String, cardOrder: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["strategyId"] = strategyId
        params["cardOrder"] = cardOrder
        params["strategyType"] = strategyType
        Analytics2.click("smart_picks", "create", params)
    }

    fun recordCopyMartingale(group: String?) {
        val params: MutableMap<String, Any> = HashMap()
        // The map takes non-null values, so a null group is sent as an empty string.
        params["source_copy"] = group ?: ""
        Analytics2.eventByMap("click_contract_martingale_copy", params)
    }

    fun recordCreateMartingale() {
        // No parameters are attached, unlike the copy variant.
        Analytics2.event("click_contract_martingale")
    }
}
