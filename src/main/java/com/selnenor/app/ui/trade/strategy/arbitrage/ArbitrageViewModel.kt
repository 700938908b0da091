/*
 * Loads and publishes the funding-fee arbitrage screen's data. It lazily builds one ArbitrageApi
 * service, runs each request through launches with a matching error handler, and posts results to
 * FreshLiveData fields the UI observes. Symbol list and summary fall back to an empty list or a
 * default summary on a null payload or on an error given to their handler. Creation posts true
 * only when the server returns a non-empty strategy id.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import app.context.AppGlobals
import app.log.Toast2
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.launches
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySummary
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySymbol
import com.selnenor.app.ui.trade.strategy.bean.CreateFundingFeeArbitrageStrategyRequest

class ArbitrageViewModel : BaseViewModel(AppGlobals.application) {
    /**
     * Built once on first use by createApi, then reused by every request through getApi.
     */
    private val apiService by lazy { createApi() }

    val symbolList = FreshLiveData<List<ArbitrageStrategySymbol>>()
    val summary = FreshLiveData<ArbitrageStrategySummary>()
    val createResult = FreshLiveData<Boolean>()

    private fun createApi(): ArbitrageApi {
        return SelnenorRetrofit.def.createService(ArbitrageApi::class.java)
    }

    private fun getApi(): ArbitrageApi {
        return apiService
    }

    fun createArbitrage(request: CreateFundingFeeArbitrageStrategyRequest) {
        launches(::onCreateArbitrageError) {
            val response = getApi().createFundingFeeArbitrageStrategy(request)
            val result = response.data?.strategyId
            // A response with no data or an empty strategy id shows no toast and posts nothing, so
            // createResult observers see no change.
            if (!result.isNullOrEmpty()) {
                Toast2.success(R.string.bots_successfully_created)
                createResult.postValue(true)
            }
        }
    }

    /**
     * Only SelnenorException posts false and shows its message. Other failures leave createResult
     * untouched.
     */
    private fun onCreateArbitrageError(exception: Throwable) {
        if (exception is SelnenorException) {
            createResult.postValue(false)
            Toast2.error(exception.errorMsg)
        }
    }

    fun getArbitrageStrategySymbolList() {
        launches(::onSymbolListError) {
            val result = getApi().getArbitrageSymbolList()
            // A null data field becomes an empty list, so observers always receive a list from a
            // completed call.
            symbolList.postValue(result.data ?: emptyList())
        }
    }

    private fun onSymbolListError(exception: Throwable) {
        symbolList.postValue(emptyList())
    }

    fun getArbitrageSummary() {
        launches(::onSummaryError) {
            val result = getApi().getArbitrageSummary()
            summary.postValue(result.data ?: ArbitrageStrategySummary())
        }
    }

    private fun onSummaryError(exception: Throwable) {
        summary.postValue(ArbitrageStrategySummary())
    }
}
