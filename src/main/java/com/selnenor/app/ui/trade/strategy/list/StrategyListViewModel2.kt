/*
 * Loads the symbol lists behind the strategy filter dropdowns and pages through strategy history,
 * posting each page to historyListResult. getDropdownInfo asks the strategy service for three
 * futures and arbitrage types, takes the spot types from StrategyManager, then refills
 * dropdownInfoMap and runs the callback. getHistory shares page and requestSeq across calls: a
 * refresh bumps the sequence and restarts at page 1, while a load-more advances the page. Results
 * or errors from a request whose sequence is no longer current are dropped.
 */
package com.selnenor.app.ui.trade.strategy.list

import app.context.AppGlobals
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import app.strategy.api.StrategyApi
import app.strategy3.StrategyManager
import app.strategy4.StrategyUrls
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageApi
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

class StrategyListViewModel2 : BaseViewModel(AppGlobals.getApplication()) {

    private val strategyService by lazy { createStrategyService() }

    private val arbitrageService by lazy { createArbitrageService() }

    // Incremented on every refresh so that results of older requests are dropped.
    private var requestSeq: Int = 0

    val historyListResult = FreshLiveData<LoadResult<List<StrategyListViewModel.ItemData>>>()

    private var page = 1

    val dropdownInfoMap = mutableMapOf<String, List<String>?>()

    private fun createArbitrageService() = SelnenorRetrofit.def.createService(ArbitrageApi::class.java)

    private fun createStrategyService() = SelnenorRetrofit.def.createService(StrategyApi::class.java)

    fun getDropdownInfo(callback: (() -> Unit)? = null) {
        launches {

            val result = mutableMapOf<String, List<String>?>()

            listOf(
                StrategyType.FuturesGrid.type,
                StrategyType.FuturesDCA.type,
                StrategyType.FundingArbitrage.type
            ).forEach {
                // Each type is wrapped on its own, so one failed request stores null for that type
                // without stopping the others.
                result[it] = runCatching {
                    strategyService.getStrategyDropdownInfo(it, false).data
                }.getOrNull()?.symbolList
            }

            result[StrategyType.SpotDCA.type] =
                StrategyManager.getSupportSymbols(StrategyType.SpotDCA)

            result[StrategyType.SpotGrid.type] =
                StrategyManager.getSupportSymbols(StrategyType.SpotGrid)

            // The shared map is only touched after every entry is gathered, so readers never see a
            // half-built set from this call.
            dropdownInfoMap.clear()
            dropdownInfoMap.putAll(result)

            callback?.invoke()
        }
    }

    fun getHistory(
        type: StrategyType,
        symbol: String,
        isRefresh: Boolean = true,
    ) {
        if (isRefresh) {
            requestSeq += 1
            page = 1
        } else {
            page += 1
        }
        // Example: a refresh sets the sequence to 3, and a later refresh makes it 4 before this
        // request ends, so this result is discarded.
        val curSeq = requestSeq
        // A failed load-more steps the page back, for example from 2 to 1, so the next load-more
        // asks for page 2 again.
        launches(onError = {
            if (curSeq != requestSeq) return@launches
            if (!isRefresh) page -= 1
            historyListResult.postValue(LoadResult(null, LoadState.Error(throwable = it), isRefresh))
        }) {
            val resp = if (type == StrategyType.FundingArbitrage) {
                arbitrageService.getArbitrageHistory(symbol, page)
            } else {
                strategyService.getHistoryStrategyList(
                    path = StrategyUrls.getHistoryUrl(type.type),
                    page = page,
                    strategyType = type.type,
                    symbol = symbol
                )
            }
            if (curSeq != requestSeq) return@launches

            // If the response or its rows are missing, the list is null and is still posted as
            // NotLoading.
            val list = resp?.data?.rows?.map {
                StrategyListViewModel.ItemData(it, type)
            }

            historyListResult.postValue(LoadResult(list, LoadState.NotLoading(), isRefresh))
        }
    }
}
