/*
 * Holds a quote for converting small spot balances, plus the set of source currencies the user has
 * picked. loadQuote first gets the supported-currency map, which is cached after the first
 * non-empty reply. It then filters spot assets by that map, requests a quote for the rest and
 * publishes it through quoteLiveData. Selection changes go to a single callback, not to LiveData.
 * startConvert reloads an expired quote before submitConvert sends the selected sub-quotes. On
 * success those are removed from the published quote and a fresh load is scheduled one second
 * later.
 */
package com.selnenor.app.ui.trade.convert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.ConvertHttpApi
import com.selnenor.app.manager.trade.convert.CurrencyQuote
import com.selnenor.app.manager.trade.convert.TinyConvertQuote
import com.selnenor.app.manager.trade.convert.TinyConvertResult
import com.selnenor.app.manager.trade.convert.TinySupportCurrency
import app.util.currency.CurrencyUtils
import app.funds.FundsManager
import app.market2.MarketManager
import app.util.DecimalUtils
import app.wallet2.FiatAsset
import kotlin.math.pow

class ConvertViewModel2 : ViewModel() {
    /**
     * Holds fromCurrency values, which are matched against the current sub-quotes, so an entry
     * whose currency is absent from the latest quote is simply ignored.
     */
    private val selectedCurrencies = HashSet<String>()
    private val quoteData = MutableLiveData<TinyConvertQuote>()
    val quoteLiveData: LiveData<TinyConvertQuote>
        get() = quoteData
    /**
     * An empty map means not loaded yet, so a reply listing no currencies leaves it empty and the
     * next call asks the server again.
     */
    private var supportedCurrencies: Map<String, Boolean> = mapOf()
    /**
     * Only one listener is kept; setting another replaces the earlier one.
     */
    private var dataChangeCallback: (() -> Unit)? = null
    private val handler = MainThreadHandler()

    fun setDataChangeCallback(callback: () -> Unit) {
        dataChangeCallback = callback
    }

    private fun notifyDataChanged() {
        dataChangeCallback?.invoke()
    }

    public override fun onCleared() {
    }

    fun submitConvert(callback: ResultCallback<TinyConvertResult>) {
        // This snapshot is taken before the request, so onSuccess removes the quotes selected at
        // submission even if the selection changes meanwhile.
        val quotesToConvert = getSelectQuoteList()
        ConvertHttpApi.requestTinyConvert(getSelectQuoteList(), object : ResultCallback<TinyConvertResult> {
            override fun onSuccess(data: TinyConvertResult) {
                selectedCurrencies.clear()
                // This relies on a published quote; startConvert returns early when none exists.
                val current = quoteData.value!!
                // The list is changed in place, so the value is reassigned below to make LiveData
                // emit again.
                current.subQuotes.removeAll(quotesToConvert)
                quoteData.value = current
                callback.onSuccess(data)
                // Reload the quotes shortly after the conversion
                handler.postDelayed({ loadQuote(null) }, 1000L)
            }
            override fun onError(e: SelnenorException?) = callback.onError(e)
        })
    }

    fun filterConvertibleAssets(currencyMap: Map<String, Boolean>): List<FiatAsset> {
        val ptDisplayPrecision = CurrencyUtils.getAssetDisplayPrecision("PT")
        // This is one display unit of PT times PT's 24-hour index price; with precision 2 and a
        // price of 3 it is 0.01 × 3 = 0.03.
        val ptMinValue = DecimalUtils.divide(1.0, 10.0.pow(ptDisplayPrecision)) *
                         MarketManager.getInstance().getSpot24HIndexPrice("PT")

        // An asset is kept only if its available amount, rounded to its own display precision, is
        // above zero, its USD value lies strictly between the minimum and 50, and the map marks it
        // true; a currency missing from the map fails.
        return FundsManager.getInstance().spotAssetList.filter { asset ->
            DecimalUtils.safeFixedDouble(
                asset.available,
                CurrencyUtils.getAssetDisplayPrecision(asset.currency)
            ) > 0 &&
            asset.availableUsdValues > ptMinValue &&
            asset.availableUsdValues < 50 &&
            currencyMap[asset.currency] == true
        }
    }

    fun loadSupportedCurrencies(callback: ResultCallback<Map<String, Boolean>>) {
        if (supportedCurrencies.isNotEmpty()) {
            callback.onSuccess(supportedCurrencies)
            return
        }
        ConvertHttpApi.getTinyCurrencyList(object : ResultCallback<List<TinySupportCurrency>> {
            override fun onError(e: SelnenorException?) = callback.onError(e)
            override fun onSuccess(data: List<TinySupportCurrency>) {
                // If a currency appears twice, associate keeps its last entry.
                supportedCurrencies = data.associate { it.currency to it.tinySupported }
                callback.onSuccess(supportedCurrencies)
            }
        })
    }

    fun getSelectQuoteList(): List<CurrencyQuote> {
        val current = quoteData.value ?: return emptyList()
        // The result follows the subQuotes order, which loadQuote sorted by descending quote
        // amount.
        return current.subQuotes.filter { isCurrencySelected(it.fromCurrency) }
    }

    fun isCurrencySelected(currency: String): Boolean = currency in selectedCurrencies

    fun isSelectAllEnable(): Boolean {
        val current = quoteData.value ?: return false
        // With no sub-quotes this returns false, so toggleSelectAll takes the select branch and
        // adds nothing.
        return !current.subQuotes.isNullOrEmpty() && current.subQuotes.all { it.fromCurrency in selectedCurrencies }
    }

    fun loadQuote(callback: ResultCallback<TinyConvertQuote>?) {
        loadSupportedCurrencies(object : ResultCallback<Map<String, Boolean>> {
            override fun onError(e: SelnenorException?) {
                callback?.onError(e)
            }
            override fun onSuccess(supported: Map<String, Boolean>) {
                val convertibleAssets = filterConvertibleAssets(supported)
                if (convertibleAssets.isNotEmpty()) {
                    ConvertHttpApi.getTinyQuote(
                        convertibleAssets.map { it.currency },
                        convertibleAssets.map { it.available },
                        object : ResultCallback<TinyConvertQuote> {
                            override fun onError(e: SelnenorException) {
                                callback?.onError(e)
                            }
                            override fun onSuccess(data: TinyConvertQuote) {
                                // Amounts that fail to parse are ranked by whatever
                                // parseDoubleSafe returns for them.
                                data.subQuotes.sortByDescending {
                                    DecimalUtils.parseDoubleSafe(it.quoteAmountRv)
                                }
                                quoteData.value = data
                                callback?.onSuccess(data)
                            }
                        })
                } else {
                    // When nothing qualifies, an empty quote is still published so observers drop
                    // the previous list.
                    val emptyQuote = TinyConvertQuote()
                    quoteData.value = emptyQuote
                    callback?.onSuccess(emptyQuote)
                }
            }
        })
    }

    fun selectCurrency(currency: String, enable: Boolean) {
        // Observers are notified even when the set did not change.
        if (enable) selectedCurrencies.add(currency) else selectedCurrencies.remove(currency)
        notifyDataChanged()
    }

    fun startConvert(callback: ResultCallback<TinyConvertResult>) {
        // With no quote loaded yet, the callback is never invoked.
        val quote = quoteData.value ?: return
        if (quote.isExpired()) {
            loadQuote(object : ResultCallback<TinyConvertQuote> {
                override fun onError(e: SelnenorException?) = callback.onError(e)
                // The reloaded quote replaces quoteData first, so selected currencies missing from
                // it are not submitted.
                override fun onSuccess(data: TinyConvertQuote?) = submitConvert(callback)
            })
        } else {
            submitConvert(callback)
        }
    }

    fun toggleSelectAll() {
        // If every sub-quote is selected, this clears the selection; otherwise it selects every
        // sub-quote.
        if (isSelectAllEnable()) {
            selectedCurrencies.clear()
        } else {
            val current = quoteData.value ?: return
            current.subQuotes.forEach { selectedCurrencies.add(it.fromCurrency) }
        }
        notifyDataChanged()
    }
}
