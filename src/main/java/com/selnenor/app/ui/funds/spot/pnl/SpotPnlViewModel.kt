/*
 * Holds the spot PnL page state: the selected currency, the date range and whether the page is
 * visible. It publishes trends, account PnL and asset allocation through LiveData. Loads call
 * SpotPnlHttpApi. A foreground load first serves a cached result, while a background load skips
 * the cache and always makes a request. Changing the currency or the period starts loads only
 * while the page is visible, and onPageVisible(true) catches up on them. Callbacks cache every
 * result but publish it only if it still matches the current selection.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.log.Toast2
import app.util.currency.CurrencyUtils
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.spot.SpotPnlHttpApi
import com.selnenor.app.manager.spot.dto.AccountPnlData
import com.selnenor.app.manager.spot.dto.AccountPnlParams
import com.selnenor.app.manager.spot.dto.AccountTrendsData
import com.selnenor.app.manager.spot.dto.AssetAllocationData
import com.selnenor.app.manager.spot.dto.AssetAllocationItem
import format.ValueFormatter
import java.util.Date

class SpotPnlViewModel(private val context: Context) {
    /**
     * Trends loading and sharePeriodRange both need startDate and endDate to be set.
     */
    var startDate: Date? = null
    var endDate: Date? = null
    var pageVisible = false
    /**
     * The key is the formatted start date, the formatted end date and the currency id, joined with
     * no separator.
     */
    private val trendsCache = mutableMapOf<String, AccountTrendsData>()
    /**
     * Entries are keyed by the raw currency id.
     */
    private val pnlCache = mutableMapOf<String, AccountPnlData>()
    /**
     * While this holds null, no currency is chosen, and both PnL and trends loads return early.
     */
    val selectCurrencyState = MutableLiveData<String?>()
    val trendsDataState = MutableLiveData<AccountTrendsData?>()
    val accountPnlState = MutableLiveData<AccountPnlData?>()
    val assetAllocationState = MutableLiveData<List<AssetAllocationItem>?>()




    /**
     * Asset allocation does not depend on the currency or the period, so it is requested as soon
     * as the model is built.
     */
    init {
        loadAssetAllocation(false)
    }
    fun changeCurrency(currency: String) {
        logger.d("changeCurrency")
        // Selecting the currency that is already selected does nothing.
        if (selectCurrencyState.value != currency) {
            selectCurrencyState.value = currency
            if (pageVisible) {
                loadTrendsData(false)
                loadAccountPnl(false)
            }
        }
    }

    fun loadAccountPnl(isBackground: Boolean) {
        logger.d("loadAccountPnl")
        val currencyId = selectCurrencyState.value
        if (currencyId == null) {
            return
        }
        if (!isBackground) {
            val account = pnlCache[currencyId]
            if (account != null) {
                accountPnlState.value = account
                return
            }
        }
        // The value is cleared before the request so observers see null while it is in flight.
        accountPnlState.value = null
        // An empty id is sent as an empty code without a currency lookup.
        val currencyCode = if (currencyId.isEmpty()) "" else CurrencyUtils.getCurrencyCode(currencyId).toString()
        SpotPnlHttpApi.getAccountPnlDetail(currencyCode, object : ResultCallback<AccountPnlData> {
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: AccountPnlData) {
                // The result is cached under the id captured when the call started, even if the
                // selection has changed since then.
                pnlCache[currencyId] = data
                // A reply for a currency that is no longer selected is cached but not shown.
                if (currencyId == selectCurrencyState.value) {
                    accountPnlState.value = data
                }
            }
        })
    }

    fun loadAssetAllocation(isBackground: Boolean) {
        logger.d("loadAssetAllocation")
        // A foreground call returns early once any list has been published. A background call
        // always makes a request.
        if (!isBackground) {
            if (assetAllocationState.value != null) {
                return
            }
        }
        SpotPnlHttpApi.getAssetAllocation(object : ResultCallback<AssetAllocationData> {
            override fun onSuccess(data: AssetAllocationData) {
                assetAllocationState.value = data.assetAllocation
            }

            override fun onError(e: SelnenorException) {
                // On error the previously published list stays in place.
                Toast2.error(e.errorMsg)
            }
        })
    }


    fun changePeriodRange(startDate: Date, endDate: Date) {
        logger.d("onPeriodSelected")
        // Dates are compared by millisecond time. The method returns early only when both bounds
        // equal the current ones.
        if (this.startDate != null && this.startDate!!.time == startDate.time) {
            if (this.endDate != null && this.endDate!!.time == endDate.time) {
                return
            }
        }
        this.startDate = startDate
        this.endDate = endDate
        if (pageVisible) {
            loadTrendsData(false)
        }
    }

    fun loadTrendsData(isBackground: Boolean) {
        logger.d("loadTrendsData")
        if (startDate == null) {
            return
        }
        if (endDate == null) {
            return
        }
        val currencyId = selectCurrencyState.value
        if (currencyId == null) {
            return
        }
        val cacheKey = ValueFormatter.formatUTCDate(startDate!!) + ValueFormatter.formatUTCDate(endDate!!) + currencyId
        // A cache hit returns before the loading dialog is shown or the state is cleared.
        if (!isBackground) {
            val trends = trendsCache[cacheKey]
            if (trends != null) {
                trendsDataState.value = trends
                return
            }
        }
        // The loading dialog is shown only on the network path, and both callbacks close it.
        ActivityUtils.showLoadingDialog(context)
        trendsDataState.value = null
        val currencyCode = if (currencyId.isEmpty()) "" else CurrencyUtils.getCurrencyCode(currencyId).toString()
        val params =
            AccountPnlParams(ValueFormatter.formatUTCDate(startDate!!), ValueFormatter.formatUTCDate(endDate!!), currencyCode)
        SpotPnlHttpApi.getAccountTrendsData(params, object : ResultCallback<AccountTrendsData> {
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(context)
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: AccountTrendsData) {
                ActivityUtils.cancelLoadingDialog(context)
                // The cache key is stored on the data as well as used for the map.
                data.key = cacheKey
                trendsCache[cacheKey] = data
                // Only publish the result if the period and currency are still the selected ones
                val currentKey = ValueFormatter.formatUTCDate(
                    startDate ?: Date()
                ) +
                        ValueFormatter.formatUTCDate(endDate ?: Date()) + selectCurrencyState.value.toString()
                // This rebuilds the key from the current selection. If a date has been cleared
                // since the request, the current time is used in its place, so the key differs and
                // nothing is published.
                if (currentKey == cacheKey) {
                    trendsDataState.setValue(data)
                }
            }
        })
    }

    /**
     * Returns an empty string unless both dates are set, and otherwise "<start> to <end>" in the
     * UTC format.
     */
    val sharePeriodRange: String
        get() {
            if (startDate == null) {
                return ""
            }
            if (endDate == null) {
                return ""
            }
            return ValueFormatter.formatUTCDate(startDate!!) + " to " + ValueFormatter.formatUTCDate(endDate!!)
        }

    fun onPageVisible(visible: Boolean) {
        // The flag is set before loading, and later calls to changeCurrency and changePeriodRange
        // read it.
        pageVisible = visible
        if (visible) {
            loadTrendsData(false)
            loadAccountPnl(false)
        }
    }

    private val logger: Logger2
        /**
         * A tagged logger is fetched on every access.
         */
        private get() = SelnenorLog.t("PnlAssetViewModel")

    /**
     * Passing true makes all three loads skip their early-return checks and request fresh data.
     */
    fun refreshData(isBackground: Boolean) {
        loadTrendsData(isBackground)
        loadAccountPnl(isBackground)
        loadAssetAllocation(isBackground)
    }
}
