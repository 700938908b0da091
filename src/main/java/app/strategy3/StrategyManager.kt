/*
 * Caches the symbols supported by three strategy kinds (contract grid, spot grid, spot DCA) and
 * fetches arbitrage records and summaries for a single strategy. getSupportSymbol starts three GET
 * requests that share one parser. Each symbols callback replaces its own cached list only when the
 * parsed result is non-empty, so the getters return empty lists until the first good response and
 * keep the last good list after that. The arbitrage calls choose a spot or non-spot endpoint and
 * hand results to the caller through adapter callbacks.
 */
package app.strategy3

import app.net.callback.CommonResponseCallback
import app.net.callback.ResultCallback
import app.url.ApiUrls
import app.util.JsonUtil
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings
import com.selnenor.app.ui.trade.strategy.bean.StrategyArbListBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyArbSummaryBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import org.json.JSONArray

object StrategyManager {
    const val TAG = "Strategy"

    var mHasCreatedStrategy = true
    private val contractGridSymbols = mutableListOf<String>()
    private val spotGridSymbols = mutableListOf<String>()
    private val spotDcaSymbols = mutableListOf<String>()

    // 获取所有交易币种的base
    @JvmStatic
    fun getSupportBaseCurrencies(): List<String> {
        // Bases are collected from the contract grid list, then the spot grid list, then the DCA
        // list. distinct() keeps the first occurrence, so a base backed by symbols in several
        // lists appears once, at its earliest position.
        val allSymbols =
            listOf(contractGridSymbols, spotGridSymbols, spotDcaSymbols).flatMap { list ->
                list.map { symbol ->
                    SymbolUtils.toBase(symbol)
                }
            }
        return allSymbols.distinct()
    }

    // 获取组合支持的币种
    @JvmStatic
    fun getSupportSymbols(strategyType: StrategyType): List<String> {
        // Any type other than SpotGrid and SpotDCA gets the contract grid list. toList() returns a
        // snapshot, so a caller cannot change the cache, and a later refresh does not change a
        // list already returned.
        return when (strategyType) {
            StrategyType.SpotGrid -> {
                spotGridSymbols.toList()
            }

            StrategyType.SpotDCA -> {
                spotDcaSymbols.toList()
            }

            else -> {
                contractGridSymbols.toList()
            }
        }
    }

    // 获取组合套利记录
    fun getStrategyArbList(
        id: String,
        isSpot: Boolean,
        page: Int,
        callback: ResultCallback<StrategyArbListBean>
    ) {
        // isSpot only chooses the service prefix. Both endpoints take the same strategyId and
        // paging parameters.
        val path =
            if (isSpot) "spot-strategy/strategy/detail-arbi-list" else "selnenor-strategy/strategy/detail-arbi-list"
        val params = mutableMapOf<String, String>()
        params["strategyId"] = id
        params["page"] = "$page"
        // Each page request asks for a fixed 20 records. Only the page number comes from the
        // caller.
        params["pageSize"] = "20"
        val url: String = ApiUrls.getRealUrl(path)
        // ArbListCallback parses the body into StrategyArbListBean and forwards onSuccess or
        // onError to the caller's ResultCallback.
        HttpUtils.get(url, params, ArbListCallback(callback))
    }

    // 获取组合套利汇总
    fun getStrategyArbSummary(
        id: String,
        isSpot: Boolean,
        callback: ResultCallback<StrategyArbSummaryBean>
    ) {
        val path =
            if (isSpot) "spot-strategy/strategy/detail-arbi-summary" else "selnenor-strategy/strategy/detail-arbi-summary"
        val params = mutableMapOf<String, String>()
        params["strategyId"] = id
        val url: String = ApiUrls.getRealUrl(path)
        HttpUtils.get(url, params, ArbSummaryCallback(callback))
    }

    /**
     * All three requests are started at once with no ordering between them. Each one fills its own
     * cache independently when its response arrives.
     */
    fun getSupportSymbol() {
        val parseSymbols: (String) -> MutableList<String> = { responseText: String ->
            val symbols = mutableListOf<String>()
            try {
                // The body must be a top-level JSON array of objects that carry a "symbol" field.
                // For example, [{"symbol":"A"},{"symbol":"B"}] gives ["A","B"].
                val jsonArray = JSONArray(responseText)
                if (jsonArray.length() > 0) {
                    for (i in 0..<jsonArray.length()) {
                        val symbolInfo = jsonArray.optJSONObject(i)
                        val symbol = symbolInfo.optString("symbol")
                        symbols.add(symbol)
                    }
                }
            } catch (e: Exception) {
                // Any exception during parsing is swallowed. Symbols collected before the failure
                // are still returned, so a bad body gives a partial or empty list.
                e.printStackTrace()
            }
            symbols
        }

        // 合约网格
        val params = mutableMapOf<String, String>()
        params["strategyType"] = "CONTRACT_GRID"
        val url: String =
            ApiUrls.getRealUrl("selnenor-strategy/strategy/public/symbol-list")
        // Contract grid symbols come from a different service path than the spot symbols.
        HttpUtils.get(url, params, ContractGridSymbolsCallback(parseSymbols))

        // 现货网格币种
        val params1 = mutableMapOf<String, String>()
        params1["strategyType"] = "SPOT_GRID"
        // Spot grid and spot DCA use the same URL and differ only in the strategyType parameter.
        val url1 = ApiUrls.getRealUrl("spot-strategy/strategy/public/data/symbol-list")
        HttpUtils.get(url1, params1, SpotGridSymbolsCallback(parseSymbols))

        // 现货dca币种
        params1.clear()
        params1["strategyType"] = "SPOT_DCA"
        val url2 = ApiUrls.getRealUrl("spot-strategy/strategy/public/data/symbol-list")
        HttpUtils.get(url2, params1, SpotDcaSymbolsCallback(parseSymbols))
    }

    /**
     * ContractSettingsCallback ignores both the result and any error. This call only triggers the
     * settings request and reports nothing back.
     */
    fun requestUpdateSettings() {
        ContractTradeSettings.get().requestUpdateSettings(
            4,
            16,
            0,
            ContractSettingsCallback()
        )
    }

    /**
     * Adapts CommonResponseCallback to ResultCallback. It parses the body with JsonUtil and drops
     * the id argument on success.
     */
    private class ArbListCallback(private val callback: ResultCallback<StrategyArbListBean>) :
        CommonResponseCallback<StrategyArbListBean>() {
        override fun parseResponse(data: String): StrategyArbListBean {
            return JsonUtil.fromJson(data, StrategyArbListBean::class.java)
        }

        override fun onSuccess(
            response: StrategyArbListBean,
            id: Int
        ) {
            callback.onSuccess(response)
        }

        override fun onError(e: SelnenorException) {
            callback.onError(e)
        }
    }

    private class ArbSummaryCallback(private val callback: ResultCallback<StrategyArbSummaryBean>) :
        CommonResponseCallback<StrategyArbSummaryBean>() {
        override fun parseResponse(data: String): StrategyArbSummaryBean {
            return JsonUtil.fromJson(data, StrategyArbSummaryBean::class.java)
        }

        override fun onSuccess(
            response: StrategyArbSummaryBean,
            id: Int
        ) {
            callback.onSuccess(response)
        }

        override fun onError(e: SelnenorException) {
            callback.onError(e)
        }
    }

    private class ContractGridSymbolsCallback(private val parser: (String) -> MutableList<String>) :
        CommonResponseCallback<MutableList<String>>() {
        override fun onSuccess(
            response: MutableList<String>,
            flag: Int
        ) {
            // An empty result, including one from a failed parse, keeps the previously cached
            // symbols instead of clearing them.
            if (response.isNotEmpty()) {
                contractGridSymbols.clear()
                contractGridSymbols.addAll(response)
            }
        }

        /**
         * A request error leaves the cached contract grid list unchanged.
         */
        override fun onError(e: SelnenorException) {
        }

        override fun parseResponse(data: String): MutableList<String> {
            return parser(data)
        }
    }

    private class SpotGridSymbolsCallback(private val parser: (String) -> MutableList<String>) :
        CommonResponseCallback<MutableList<String>>() {
        override fun onSuccess(
            response: MutableList<String>,
            flag: Int
        ) {
            // The same non-empty guard applies here, so an empty response never wipes the spot
            // grid cache.
            if (response.isNotEmpty()) {
                spotGridSymbols.clear()
                spotGridSymbols.addAll(response)
            }
        }

        override fun onError(e: SelnenorException) {
        }

        override fun parseResponse(data: String): MutableList<String> {
            return parser(data)
        }
    }

    private class SpotDcaSymbolsCallback(private val parser: (String) -> MutableList<String>) :
        CommonResponseCallback<MutableList<String>>() {
        override fun onSuccess(
            response: MutableList<String>,
            flag: Int
        ) {
            // The same non-empty guard protects the DCA cache from empty responses.
            if (response.isNotEmpty()) {
                spotDcaSymbols.clear()
                spotDcaSymbols.addAll(response)
            }
        }

        override fun onError(e: SelnenorException) {
        }

        override fun parseResponse(data: String): MutableList<String> {
            return parser(data)
        }
    }

    private class ContractSettingsCallback :
        ResultCallback<ContractTradeSettings> {
        override fun onSuccess(data: ContractTradeSettings) {
        }

        override fun onError(e: SelnenorException) {
        }
    }
}
