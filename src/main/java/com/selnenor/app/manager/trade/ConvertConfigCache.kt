/*
 * Caches conversion settings in memory for the life of the process. It holds configs for single
 * currency pairs and one support config that lists which currencies can be converted from and to.
 * Both getters answer from the cache when they can; otherwise they fetch through ConvertHttpApi
 * and store the result before passing it on. isSupportConvert reads only the cached support
 * config, so loadData or getSupportConfig must have succeeded first.
 */
package com.selnenor.app.manager.trade

import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.convert.ConvertCoin
import com.selnenor.app.manager.trade.convert.ConvertPairConfig
import app.convert.ConvertSupportConfig

object ConvertConfigCache {
    private val pairConfigCache = hashMapOf<String, ConvertPairConfig>()
    private var supportConfig: ConvertSupportConfig? = null

    fun getPairConfig(fromCurrency: String, toCurrency: String, callback: ResultCallback<ConvertPairConfig>?) {
        // The key joins from and to with an underscore, so BTC and USDT give "BTC_USDT". Order
        // matters, so USDT_BTC is cached separately.
        val key = "${fromCurrency}_${toCurrency}"
        pairConfigCache[key]?.also {
            callback?.onSuccess(it)
            return
        }
        // Failures are not cached, so the next call sends the request again.
        ConvertHttpApi.getConvertCoinPair(fromCurrency, toCurrency, object : ResultCallback<ConvertPairConfig> {
            override fun onError(e: SelnenorException) {
                callback?.onError(e)
            }

            override fun onSuccess(data: ConvertPairConfig) {
                pairConfigCache[key] = data
                callback?.onSuccess(data)
            }
        })
    }

    fun getSupportConfig(forceRefresh: Boolean = false, callback: ResultCallback<ConvertSupportConfig>?) {
        // With forceRefresh the cached value is skipped here, but it stays in place if the refresh
        // fails.
        supportConfig?.also {
            if (!forceRefresh) {
                callback?.onSuccess(it)
                return
            }
        }
        ConvertHttpApi.getConvertPairList(object : ResultCallback<List<ConvertCoin>> {
            override fun onError(e: SelnenorException) {
                callback?.onError(e)
            }

            override fun onSuccess(data: List<ConvertCoin>) {
                // 提取所有来源币种
                val fromCurrencies = data
                    .mapNotNull { if (it.from) it.currency else null }

                // 提取所有目标币种
                val toCurrencies = data
                    .mapNotNull { if (it.to) it.currency else null }

                // A coin flagged as both from and to appears in both lists.
                supportConfig = ConvertSupportConfig(fromCurrencies, toCurrencies)
                callback?.onSuccess(supportConfig!!)
            }
        })
    }

    fun isSupportConvert(currency: String?): Boolean {
        if (currency.isNullOrEmpty()) return false
        val config = supportConfig ?: return false
        return config.fromCurrencyList.contains(currency) || config.toCurrencyList.contains(currency)
    }

    fun loadData() {
        getSupportConfig(false, null)
    }
}
