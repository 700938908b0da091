/*
 * Builds the requests for currency conversion: fetching a pair's config, listing convertible
 * coins, and the tiny flow of supported currencies, quote, convert, history and detail. Every call
 * is asynchronous, and results reach the caller only through the ResultCallback passed in. The two
 * paged calls decode their replies with ContentRowListParser rather than a plain response type.
 * getTinyCurrencyList also stores a successful reply in HttpCache. getTinyQuote runs each amount
 * through formatAmount before it goes into the query.
 */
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
     * Converts the double with DecimalUtils.doubleToString, then passes that string through
     * removeExtraZeroAtEnd. getTinyQuote uses it to build fromAmountRv.
     */
    fun formatAmount(d: Double): String {
        return DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.doubleToString(d))
    }

    fun getConvertCoinPair(fromCurrency: String, toCurrency: String, resultCallback: ResultCallback<*>?) {
        val queryParams = mutableMapOf<String, String>()
        queryParams["fromCurrency"] = fromCurrency
        queryParams["toCurrency"] = toCurrency
        // Both currencies go into the query, and the reply is parsed into a single
        // ConvertPairConfig.
        HttpClientRequest.get("exchanger-core/wallets/v3/public/conversion/currency-pair")
            .setQueryParams(queryParams)
            .setCommonCallback(resultCallback)
            .setResponseDataType(ConvertPairConfig::class.java)
            .build().request()
    }


    fun getConvertPairList(resultCallback: ResultCallback<*>?) {
        val queryParams = mutableMapOf<String, String>()
        // The query map is empty. The anonymous TypeToken keeps the element type through erasure,
        // so Gson can decode the reply as List<ConvertCoin>.
        HttpClientRequest.get("exchanger-core/wallets/v3/public/conversion/currencies")
            .setQueryParams(queryParams)
            .setCommonCallback(resultCallback)
            .setResponseDataType(object : TypeToken<List<ConvertCoin>>() {}.type)
            .build().request()
    }

    /**
     * offset is sent as "offset" unchanged. Nothing here multiplies it by pageSize, so callers
     * pass whatever value the server expects for offset.
     */
    fun getTinyConvertDetail(requestId: String, offset: Int, pageSize: Int, resultCallback: ResultCallback<*>?) {
        val queryParams = mutableMapOf<String, String>()
        queryParams["requestId"] = requestId
        // pageSize is sent under the name limit.
        queryParams["limit"] = pageSize.toString()
        queryParams["offset"] = offset.toString()
        // The reply goes through ContentRowListParser with the TinyConvertDetail list type, not
        // through setResponseDataType.
        HttpClientRequest.get("exchanger-core/wallets/tiny/v1/conversion/detail")
            .setQueryParams(queryParams)
            .setCustomParser(HttpClientRequest.ContentRowListParser<Any>(object : TypeToken<List<TinyConvertDetail>>() {}.type))
            .setCommonCallback(resultCallback)
            .build().request()
    }

    /**
     * Uses the same paging scheme as getTinyConvertDetail: offset is passed through unchanged, and
     * pageSize goes out as limit.
     */
    fun getTinyConvertHistoryList(offset: Int, pageSize: Int, resultCallback: ResultCallback<*>?) {
        val queryParams = mutableMapOf<String, String>()
        queryParams["limit"] = pageSize.toString()
        queryParams["offset"] = offset.toString()
        HttpClientRequest.get("exchanger-core/wallets/tiny/v1/conversions")
            .setQueryParams(queryParams)
            .setCustomParser(HttpClientRequest.ContentRowListParser<Any>(object : TypeToken<List<TinyConvertHistory>>() {}.type))
            .setCommonCallback(resultCallback)
            .build().request()
    }

    /**
     * Stores the list under the fixed key convert_tiny_currency_list. Its only caller is the
     * success hook of getTinyCurrencyList.
     */
    private fun saveTinyCurrencyList(list: List<TinySupportCurrency>) {
        HttpCache.save("convert_tiny_currency_list", list)
    }
    fun getTinyCurrencyList(resultCallback: ResultCallback<*>?) {
        val queryParams = mutableMapOf<String, String>()
        HttpClientRequest.get("exchanger-core/wallets/public/data/tiny/conversion/supported-ccy")
            .setQueryParams(queryParams)
            .setResponseDataType(object : TypeToken<List<TinySupportCurrency>>() {}.type)
            .setCommonCallback(resultCallback)
            .setSuccessCallback {
                // This unchecked cast depends on the response type set above being
                // List<TinySupportCurrency>.
                saveTinyCurrencyList(it as List<TinySupportCurrency>)
            }
            .build().request()
    }

    fun getTinyQuote(
        currencyList: List<String>,
        amountList: List<Double>, resultCallback: ResultCallback<*>?
    ) {
        // The currencies and amounts are joined separately, so a currency and its amount line up
        // only by index. For example, ["A","B"] with [1.0, 2.5] gives fromCurrency "A,B", and
        // fromAmountRv is the formatAmount result for each amount, joined with commas.
        val fromCurrency = currencyList.joinToString(separator = ",")
        val fromAmountRv = amountList.joinToString(",") {
            formatAmount(it)
        }
        val queryParams = mutableMapOf<String, String>()
        queryParams["fromCurrency"] = fromCurrency
        queryParams["fromAmountRv"] = fromAmountRv
        // The target currency is always PT, and callers cannot change it.
        queryParams["toCurrency"] = "PT"

        HttpClientRequest.get("exchanger-core/wallets/tiny/v1/conversion/quote")
            .setQueryParams(queryParams)
            .setResponseDataType(TinyConvertQuote::class.java)
            .setCommonCallback(resultCallback)
            .build().request()
    }

    fun requestTinyConvert(currencyList: List<CurrencyQuote>, resultCallback: ResultCallback<*>?) {
        val bodyParams = mutableMapOf<String, Any>()
        // Only each quote's code is sent, as a list under codes. An empty input sends an empty
        // list.
        bodyParams["codes"] = currencyList.map {
            it.code
        }.toList()

        HttpClientRequest.post("exchanger-core/wallets/tiny/v1/conversion")
            .setBodyParams(bodyParams)
            .setResponseDataType(TinyConvertResult::class.java)
            .setCommonCallback(resultCallback)
            .build().request()
    }

}
