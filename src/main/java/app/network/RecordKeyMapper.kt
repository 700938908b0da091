/*
 * Maps request paths to short analytics keys, which ApiInterceptor appends to the common_request_
 * and common_response_ event names. Lookup is an exact map match after light normalization, so
 * unlisted paths yield null and produce no analytics events.
 */
package app.network

internal object RecordKeyMapper {
    /**
     * Keys are paths without a leading slash. Several paths share one key; for example, the three
     * adjust-tpsl paths all map to strategy_adjust_tpsl, so their events cannot be told apart by
     * name alone, although the interceptor still sends the path in the event data.
     */
    private val recordKeys: Map<String, String> = mapOf(
        "selnenor-strategy/strategy/my/all-has-created" to "strategy_has_created",
        "spot-strategy/strategy/start" to "strategy_spot_start",
        "selnenor-strategy/strategy/start" to "strategy_start",
        "selnenor-strategy/strategy/create" to "strategy_create",
        "selnenor-strategy/strategy/stop" to "strategy_stop",
        "spot-strategy/strategy/create" to "spot_strategy_create",
        "spot-strategy/strategy/stop" to "spot_strategy_stop",
        "selnenor-strategy/strategy/martin/create" to "martingale_strategy_create",
        "selnenor-strategy/strategy/increase-balance" to "strategy_increase_balance",
        "spot-strategy/strategy/adjust-trigger" to "strategy_adjust_trigger",
        "selnenor-strategy/strategy/adjust-trigger" to "strategy_adjust_trigger",
        "spot-strategy/strategy/adjust-tpsl" to "strategy_adjust_tpsl",
        "selnenor-strategy/strategy/adjust-tpsl" to "strategy_adjust_tpsl",
        "selnenor-strategy/strategy/martin/adjust-tpsl" to "strategy_adjust_tpsl",
        "selnenor-strategy/strategy/grid/follow" to "strategy_futuresgrid_follow_leadbot",
        "selnenor-strategy/strategy/martin/follow" to "strategy_futuresdca_follow_leadbot",
        "spot-strategy/strategy/dca/follow" to "strategy_spotdca_follow_leadbot",
        "spot-strategy/strategy/follow" to "strategy_spotgrid_follow_leadbot",
        "selnenor-strategy/strategy/airdrop/recommendation" to "strategy_airdrop_query",
        "selnenor/marketing/privilege/use" to "strategy_airdrop_use",
        "selnenor-strategy/strategy/funding-fee-arbitrage/create" to "arbitrage_strategy_create",
        "spot-strategy/strategy/dca/create" to "spotdca_strategy_create",
        "spot-strategy/strategy/public/data/config-for-creation" to "spotdca_strategy_config",
        "spot-strategy/strategy/dca/detail-main" to "spotdca_strategy_detail",
        "spot-strategy/strategy/update-start-condition" to "spotdca_strategy_update_start",
        "spot-strategy/strategy/update-stop-condition" to "spotdca_strategy_update_stop",
        "spot-strategy/strategy/public/data/shared-params" to "spot_strategy_shared_params",
        "selnenor-strategy/strategy/public/data/shared-params" to "futures_strategy_shared_params",
        "selnenor-strategy/strategy/auto-recharge" to "strategy_adjust_auto_recharge",
        "selnenor-strategy/strategy/grid/modify/trailing-limit" to "strategy_adjust_trailing_limit",
    )

    fun getRecordKey(path: String): String? {
        // Trims whitespace and strips every leading slash: "/spot-strategy/strategy/start" becomes
        // "spot-strategy/strategy/start" and returns strategy_spot_start. Trailing slashes are
        // kept, so "/spot-strategy/strategy/start/" finds no key.
        val normalizedPath = path.trim().dropWhile { it == '/' }
        return recordKeys[normalizedPath]
    }
}
