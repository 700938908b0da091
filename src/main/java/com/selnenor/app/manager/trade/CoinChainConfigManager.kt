/*
 * Caches a map from currency to chain entries, fetched from the public chain-settings endpoint,
 * and combines it with each currency's coin basic config to decide which chains are listed and in
 * what order. The no-argument loader, also reached through loadConfig, fetches only while the
 * cache is empty; the callback overload always fetches and hands the parsed map back.
 * getChainListOfCurrency is the central lookup, and the deposit and withdrawal checks build on it,
 * so their answers can change once settings arrive. The other lookups read coin basic config
 * directly or request one currency's detail from the server.
 */
package com.selnenor.app.manager.trade

import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.config.CoinBasicConfig
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.trade.item.CoinBasicConfigData
import app.net.callback.ResultCallback
import app.setting.LanguageUtils
import app.util.currency.CurrencyUtils
import app.asset.record.ChainInfo2
import org.json.JSONObject

object CoinChainConfigManager {

    /**
     * Starts empty and is replaced only by a non-empty parsed map, so a failed or empty response
     * never clears settings that were already loaded.
     */
    private var chainSettings: Map<String, List<ChainInfo2>> = emptyMap()

    // ========================================
    // Load Chain Settings (cfg/chain-settings)
    // ========================================

    fun loadAllChainSettings() {
        // Once any non-empty map is cached, further calls return without a request; until then
        // each call starts a new one.
        if (chainSettings.isNotEmpty()) return
        HttpClientRequest.get("selnenor-user/public/cfg/chain-settings")
            .setQueryParams(mutableMapOf("currency" to ""))
            .setCustomParser { jsonStr -> parseChainSettings(jsonStr) }
            .setSuccessCallback { result -> updateChainSettings(result as Map<String, List<ChainInfo2>>) }
            .build().request()
    }

    /**
     * Loads chain-settings for all currencies and passes the map to [callback]. A non-empty map
     * also replaces the cached settings.
     */
    fun loadAllChainSettings(callback: ResultCallback<Map<String, List<ChainInfo2>>>) {
        // Unlike the no-argument overload, this requests even when settings are cached; an empty
        // parsed map still reaches the callback as a success, and errors pass through without
        // touching the cache.
        HttpClientRequest.get("selnenor-user/public/cfg/chain-settings")
            .setQueryParams(mutableMapOf("currency" to ""))
            .setCustomParser { jsonStr -> parseChainSettings(jsonStr) }
            .setCommonCallback(object : ResultCallback<Map<String, List<ChainInfo2>>> {
                override fun onSuccess(result: Map<String, List<ChainInfo2>>) {
                    updateChainSettings(result)
                    callback.onSuccess(result)
                }

                override fun onError(e: SelnenorException) {
                    callback.onError(e)
                }
            })
            .build().request()
    }

    /**
     * Builds one list per top-level key. A single entry that fails to parse is dropped on its own,
     * but invalid JSON or any key whose value is not an array empties the whole result; for
     * example {"USDT":[good, bad], "BTC":[]} gives USDT to [good] and BTC to an empty list.
     */
    private fun parseChainSettings(json: String): Map<String, List<ChainInfo2>> {
        return try {
            val jsonObj = JSONObject(json)
            val result = mutableMapOf<String, List<ChainInfo2>>()
            val keys = jsonObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val jsonArray = jsonObj.getJSONArray(key)
                val list = mutableListOf<ChainInfo2>()
                for (i in 0 until jsonArray.length()) {
                    try {
                        val chain = ChainInfo2().apply { phraseFromJson(jsonArray.getJSONObject(i)) }
                        list.add(chain)
                    } catch (_: Exception) {}
                }
                result[key] = list
            }
            result
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private fun updateChainSettings(settings: Map<String, List<ChainInfo2>>) {
        if (settings.isNotEmpty()) {
            chainSettings = settings
        }
    }

    // ========================================
    // Get Chain Config
    // ========================================

    fun getChainConfig(currency: String, chain: String): CoinBasicConfigData.ConfigItem? {
        // Matches on the item's chain within coin basic config only; chain-settings are not
        // consulted, and null means no item matched.
        val configList = CoinBasicConfig.getInstance().getCurrencyConfigList(currency)
        return configList.firstOrNull { it.chain == chain }
    }

    fun getChainConfigById(currency: String, chainId: Int): CoinBasicConfigData.ConfigItem? {
        val configList = CoinBasicConfig.getInstance().getCurrencyConfigList(currency)
        return configList.firstOrNull { it.chainId == chainId }
    }

    /** Get open chain list for currency (from coin basic config, matched against chain-settings) */
    fun getChainListOfCurrency(currency: String): List<CoinBasicConfigData.ConfigItem> {
        val chainSettingList = chainSettings[currency]
        val coinConfigList = CoinBasicConfig.getInstance().getCurrencyConfigList(currency)
            .filter { it.permanentlyClosed != 1 }
        // With no settings for the currency, whether not loaded yet or empty, every item that is
        // not permanently closed is returned in coin-config order, without the legacy sort.
        if (chainSettingList.isNullOrEmpty()) {
            return coinConfigList
        }
        // Match chain-settings chainName with coin config chain
        val coinConfigMap = coinConfigList.associateBy { it.chain }
        val result = mutableListOf<CoinBasicConfigData.ConfigItem>()
        for (chainSetting in chainSettingList) {
            val config = coinConfigMap[chainSetting.chainName]
            if (config != null) {
                result.add(config)
            }
        }
        // Order by the preferred chain list; chains not in it keep chain-settings order.
        return result.sortedWith(ChainOrderComparator(LEGACY_CHAIN_ORDER))
    }

    /**
     * Get ChainInfo2 from chain-settings
     */
    fun getChainSettingItem(currency: String, chain: String): ChainInfo2? {
        val chainSettingList = chainSettings[currency] ?: return null
        return chainSettingList.firstOrNull { it.chainName == chain }
    }

    fun getDetailConfig(
        currency: String,
        chain: String = "",
        callback: ResultCallback<CoinBasicConfigData.ConfigItem>
    ) {
        val params = mutableMapOf<String, String>()
        params["currency"] = currency
        // The chain parameter is sent only when non-empty, so the default requests the currency
        // without a chain; lang always carries the app language.
        if (chain.isNotEmpty()) {
            params["chain"] = chain
        }
        params["lang"] = LanguageUtils.getAppLanguage()
        HttpClientRequest.get("selnenor-common-service/public/data/coin/basic")
            .setQueryParams(params)
            .setResponseDataType(CoinBasicConfigData.ConfigItem::class.java)
            .setCommonCallback(callback)
            .build().request()
    }

    fun getIconSvgUrl(chainData: CoinBasicConfigData.ConfigItem): String {
        // First treats the item's chain as a currency code and, if that resolves, uses that
        // currency's icon.
        val currencyInfo = CurrencyUtils.getCurrencies(chainData.chain)
        if (currencyInfo != null) {
            return CurrencyUtils.getIconSvgUrl(currencyInfo.currency)
        }
        val chainName = chainData.chainName
        // Otherwise takes the first word of chainName, e.g. "USDT TRC20" gives "USDT" (the whole
        // name when there is no space), and matches it case-insensitively against each coin's
        // first name word or its displayCurrency; the result is an empty string when neither
        // lookup finds a coin.
        val currency = chainName.substringBefore(" ")
        val currencyItem = ConfigManager.getInstance().getAllCoinList().firstOrNull {
            val itemCurrency = it.name.substringBefore(" ")
            itemCurrency.equals(currency, ignoreCase = true) || it.displayCurrency.equals(currency, ignoreCase = true)
        }
        if (currencyItem != null) {
            return CurrencyUtils.getIconSvgUrl(currencyItem.currency) ?: ""
        }
        return ""
    }

    // ========================================
    // Load Config
    // ========================================

    fun loadConfig() {
        loadAllChainSettings()
    }

    fun isCurrencySupportDeposit(currency: String?): Boolean {
        if (currency.isNullOrEmpty()) return false
        // False for null or empty input; otherwise true when any listed chain has depositOpen 1,
        // so before settings load every non-closed config item counts. The withdrawal check below
        // follows the same rule with withdrawOpen.
        return getChainListOfCurrency(currency).any { it.depositOpen == 1 }
    }

    fun isCurrencySupportWithdrawal(currency: String?): Boolean {
        if (currency.isNullOrEmpty()) return false
        return getChainListOfCurrency(currency).any { it.withdrawOpen == 1 }
    }

    private class ChainOrderComparator(private val order: List<String>) : Comparator<CoinBasicConfigData.ConfigItem> {
        override fun compare(o1: CoinBasicConfigData.ConfigItem, o2: CoinBasicConfigData.ConfigItem): Int {
            // Sort key is the position in the order list, compared case-insensitively with
            // chainName; unlisted chains get Int.MAX_VALUE, so they tie with each other and follow
            // every listed chain.
            val index1 = order.indexOfFirst { it.equals(o1.chainName, ignoreCase = true) }.takeIf { it >= 0 } ?: Int.MAX_VALUE
            val index2 = order.indexOfFirst { it.equals(o2.chainName, ignoreCase = true) }.takeIf { it >= 0 } ?: Int.MAX_VALUE
            return index1.compareTo(index2)
        }
    }

    private val LEGACY_CHAIN_ORDER = listOf(
        "ERC20",
        "TRC20",
        "Bitcoin",
        "BSC",
        "Solana",
        "Polygon",
        "Arbitrum",
        "XRP Ledger",
        "Litecoin"
    )
}
