package com.selnenor.app.manager.trade

import app.net.callback.ResultCallback
import app.util.DecimalUtils
import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.trade.convert.ConvertCoin
import com.selnenor.app.manager.trade.convert.ConvertPairConfig
import com.selnenor.app.manager.trade.convert.CurrencyQuote
import com.selnenor.app.manager.trade.convert.TinyConvertDetail
import com.selnenor.app.manager.trade.convert.TinyConvertHistory
import com.selnenor.app.manager.trade.convert.TinyConvertQuote
import com.selnenor.app.manager.trade.convert.TinyConvertResult
import com.selnenor.app.manager.trade.convert.TinySupportCurrency
import com.selnenor.app.manager.user.HttpCache

object ConvertHttpApi {

    /**
     * All quote amounts go through this one formatter, so every amount reaches the server in the
     * same text form.
     */
    fun formatAmount(d: Double): String {
        return DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.doubleToString(d))
    }

    fun getConvertCoinPair(fromCurrency: String, toCurrency: String, resultCallback: ResultCallback<*>?) {
        // Despite the name, these entries are sent as query parameters, not HTTP headers.
        val headers = mutableMapOf<String, String>()
        headers["fromCurrency"] = fromCurrency
        headers["toCurrency"] = toCurrency
        HttpClientRequest.get("exchanger-core/wallets/v3/public/conversion/currency-pair")
            .setQueryParams(headers)
            .setCommonCallback(resultCallback)
            .setResponseDataType(ConvertPairConfig::class.java)
            .build().request()
    }


    fun getConvertPairList(resultCallback: ResultCallback<*>?) {
        val headers = mutableMapOf<String, String>()
        HttpClientRequest.get("exchanger-core/wallets/v3/public/conversion/currencies")
            .setQueryParams(headers)
            .setCommonCallback(resultCallback)
            .setResponseDataType(object : TypeToken<List<ConvertCoin>>() {}.type)
            .build().request()
    }

    /**
     * pageNum is sent as "offset" unchanged. Nothing here multiplies it by pageSize, so callers
     * pass whatever value the server expects for offset.
     */
    fun getTinyConvertDetail(requestId: String, pageNum: Int, pageSize: Int, resultCallback: ResultCallback<*>?) {
        val headers = mutableMapOf<String, String>()
        headers["requestId"] = requestId
        headers["limit"] = pageSize.toString()
        headers["offset"] = pageNum.toString()
        HttpClientRequest.get("exchanger-core/wallets/tiny/v1/conversion/detail")
            .setQueryParams(headers)
            .setCustomParser(HttpClientRequest.ContentRowListParser<Any>(object : TypeToken<List<TinyConvertDetail>>() {}.type))
            .setCommonCallback(resultCallback)
            .build().request()
    }

    fun getTinyConvertHistoryList(pageNum: Int, pageSize: Int, resultCallback: ResultCallback<*>?) {
        val headers = mutableMapOf<String, String>()
        headers["limit"] = pageSize.toString()
        headers["offset"] = pageNum.toString()
        HttpClientRequest.get("exchanger-core/wallets/tiny/v1/conversions")
            .setQueryParams(headers)
            .setCustomParser(HttpClientRequest.ContentRowListParser<Any>(object : TypeToken<List<TinyConvertHistory>>() {}.type))
            .setCommonCallback(resultCallback)
            .build().request()
    }

    private fun saveTinyCurrencyList(list: List<TinySupportCurrency>) {
        HttpCache.save("convert_tiny_currency_list", list)
    }
    /**
     * On success the parsed list is also written to HttpCache under "convert_tiny_currency_list".
     * A failed request does not write to the cache.
     */
    fun getTinyCurrencyList(resultCallback: ResultCallback<*>?) {
        val headers = mutableMapOf<String, String>()
        HttpClientRequest.get("exchanger-core/wallets/public/data/tiny/conversion/supported-ccy")
            .setQueryParams(headers)
            .setResponseDataType(object : TypeToken<List<TinySupportCurrency>>() {}.type)
            .setCommonCallback(resultCallback)
            .setSuccessCallback {
                // This unchecked cast depends on the response type set above being a List of
                // TinySupportCurrency.
                saveTinyCurrencyList(it as List<TinySupportCurrency>)
            }
            .build().request()
    }

    /**
     * The two lists are joined position by position, so they must share order and length. For
     * example, [BTC, ETH] with [0.5, 2.0] gives fromCurrency "BTC,ETH" and one amount per currency
     * in the same order.
     */
    fun getTinyQuote(
        currencyList: List<String>,
        amountList: List<Double>, resultCallback: ResultCallback<*>?
    ) {
        val fromCurrency = currencyList.joinToString(separator = ",")
        val fromAmountRv = amountList.joinToString(",") {
            formatAmount(it)
        }
        val headers = mutableMapOf<String, String>()
        headers["fromCurrency"] = fromCurrency
        headers["fromAmountRv"] = fromAmountRv
        // The target currency is always "PT", whatever the source currencies are.
        headers["toCurrency"] = "PT"

        HttpClientRequest.get("exchanger-core/wallets/tiny/v1/conversion/quote")
            .setQueryParams(headers)
            .setResponseDataType(TinyConvertQuote::class.java)
            .setCommonCallback(resultCallback)
            .build().request()
    }

    /**
     * Only each quote's code is sent, as a list under "codes". Amounts and currencies are not
     * resent here.
     */
    fun requestTinyConvert(currencyList: List<CurrencyQuote>, resultCallback: ResultCallback<*>?) {
        val headers = mutableMapOf<String, Any>()
        headers["codes"] = currencyList.map {
            it.code
        }.toList()

        HttpClientRequest.post("exchanger-core/wallets/tiny/v1/conversion")
            .setBodyParams(headers)
            .setResponseDataType(TinyConvertResult::class.java)
            .setCommonCallback(resultCallback)
            .build().request()
    }

}
