/*
 * Maps a strategy type to relative endpoint paths and a default trading symbol. The string
 * overloads turn the text into a StrategyType with nonNullFromTypeString and pass it to the enum
 * version. getDetailOrderList, getMarketDropDownUrl and getMarketSearchUrl test the raw string
 * with BotStrategyUtils instead. Spot types get "spot-strategy" paths and the rest get
 * "selnenor-strategy" paths. Unmatched types fall back to a futures default, except in
 * getDetailMainUrl, which throws. Nothing is stored, so every method is a plain lookup.
 */
package app.strategy4

import com.selnenor.app.ui.trade.strategy.bean.StrategyType

object StrategyUrls {
    @JvmStatic
    fun getDetailMainUrl(strategyTypeStr: String?): String {
        // The string is converted first, so this overload throws in the same cases as the enum
        // version.
        return getDetailMainUrl(StrategyType.nonNullFromTypeString(strategyTypeStr))
    }

    @JvmStatic
    fun getDetailOrderList(strategyTypeStr: String?): String {
        // The contract-grid check runs before the martingale check. Any string that matches
        // neither gets the spot path.
        if (BotStrategyUtils.isContractGrid(strategyTypeStr)) {
            return "selnenor-strategy/strategy/detail-order-list"
        }
        if (BotStrategyUtils.isMartingale(strategyTypeStr)) {
            return "selnenor-strategy/strategy/martin/detail-order-list"
        }
        return "spot-strategy/strategy/detail-order-list"
    }

    @JvmStatic
    fun getHistoryUrl(strategyTypeStr: String?): String {
        // FuturesGrid, FundingArbitrage and any other unlisted type share the generic futures
        // history path below.
        val strategyType = StrategyType.nonNullFromTypeString(strategyTypeStr)
        if (strategyType == StrategyType.FuturesDCA) {
            return "selnenor-strategy/strategy/my/martin/history"
        }
        if (strategyType == StrategyType.SpotGrid) {
            return "spot-strategy/strategy/my/grid/history"
        }
        if (strategyType == StrategyType.SpotDCA) {
            return "spot-strategy/strategy/my/dca/history"
        }
        return "selnenor-strategy/strategy/my/history"
    }

    @JvmStatic
    fun getHotPickUrl(strategyTypeStr: String?): String {
        return getHotPickUrl(StrategyType.nonNullFromTypeString(strategyTypeStr))
    }

    /**
     * The else branch covers FuturesGrid, FundingArbitrage and any other value, giving the plain
     * futures create path.
     */
    fun getCreateUrl(strategyType: StrategyType): String {
        when (strategyType) {
            StrategyType.SpotGrid -> return "spot-strategy/strategy/create"
            StrategyType.SpotDCA -> {
                return "spot-strategy/strategy/dca/create"
            }
            StrategyType.FuturesDCA -> return "selnenor-strategy/strategy/martin/create"
            else -> return "selnenor-strategy/strategy/create"
        }
    }

    /**
     * These are "follow" paths for copying a lead bot. Any type other than the three named, for
     * example FundingArbitrage, gets "selnenor-strategy/strategy/grid/follow".
     */
    fun getCreateUrlFromLeadBot(strategyType: StrategyType): String {
        if (strategyType == StrategyType.SpotGrid) {
            return "spot-strategy/strategy/follow"
        }
        if (strategyType == StrategyType.SpotDCA) {
            return "spot-strategy/strategy/dca/follow"
        }
        return if (strategyType == StrategyType.FuturesDCA) {
            "selnenor-strategy/strategy/martin/follow"
        } else {
            "selnenor-strategy/strategy/grid/follow"
        }
    }

    fun getDefSymbol(strategyType: StrategyType): String {
        // Spot strategies default to the "s"-prefixed symbol, and all other types to the plain
        // futures symbol.
        return if (strategyType == StrategyType.SpotGrid || strategyType == StrategyType.SpotDCA) {
            "sBTCUSDT"
        } else {
            "BTCUSDT"
        }
    }

    fun getMarketDropDownUrl(strategyType: String?): String {
        // Contract grid and martingale share one futures dropdown path, while every other string
        // gets the spot dropdown path.
        return if (BotStrategyUtils.isContractGrid(strategyType) || BotStrategyUtils.isMartingale(
                strategyType
            )
        ) "selnenor-strategy/strategy/public/marketplace/dropdown-info" else "spot-strategy/strategy/public/data/marketplace/dropdown-info"
    }

    fun getMarketSearchUrl(strategyType: String?): String {
        // Martingale is checked first because it has its own search path, separate from the
        // contract-grid one.
        if (BotStrategyUtils.isMartingale(strategyType)) {
            return "selnenor-strategy/strategy/public/data/martin/marketplace/search"
        }
        return if (BotStrategyUtils.isContractGrid(strategyType)) "selnenor-strategy/strategy/public/marketplace/search" else "spot-strategy/strategy/public/data/marketplace/search"
    }

    @JvmStatic
    fun getHotPickUrl(strategyType: StrategyType): String {
        if (strategyType == StrategyType.FuturesDCA) {
            return "selnenor-strategy/strategy/public/data/martin/recommendation"
        }
        if (strategyType == StrategyType.SpotGrid) {
            return "spot-strategy/strategy/public/data/recommendation"
        }
        if (strategyType == StrategyType.SpotDCA) {
            return "spot-strategy/strategy/public/data/dca/recommendation"
        }
        // FundingArbitrage gets a symbol endpoint rather than a recommendation endpoint. Every
        // remaining type, including FuturesGrid, gets the generic futures recommendation path.
        return if (strategyType == StrategyType.FundingArbitrage) {
            "selnenor-strategy/strategy/public/data/funding-fee-arbitrage/symbol"
        } else {
            "selnenor-strategy/strategy/public/recommendation"
        }
    }

    fun getDetailMainUrl(strategyType: StrategyType): String {
        if (strategyType == StrategyType.FuturesGrid) {
            return "selnenor-strategy/strategy/detail-main"
        }
        if (strategyType == StrategyType.FuturesDCA) {
            return "selnenor-strategy/strategy/martin/detail-main"
        }
        if (strategyType == StrategyType.SpotGrid) {
            return "spot-strategy/strategy/detail-main"
        }
        if (strategyType == StrategyType.SpotDCA) {
            return "spot-strategy/strategy/dca/detail-main"
        }
        if (strategyType == StrategyType.FundingArbitrage) {
            return "selnenor-strategy/strategy/funding-fee-arbitrage/detail"
        }
        // Any StrategyType outside the five listed reaches this throw instead of getting a default
        // path.
        throw NoWhenBranchMatchedException()
    }
}
