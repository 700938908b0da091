/*
 * Loads a strategy's paged order-history rows and, on refresh, the open position of its current
 * cycle, merging both into one list posted to orderListLD. Callers set strategyId, symbol and
 * direction before calling getOrderList. page tracks the last page requested, and requestSeq ties
 * each response to the refresh that started it so that late results are dropped.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import app.context.AppGlobals
import app.market2.MarketManager
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import app.strategy.api.StrategyApi
import app.strategy4.StrategyUrls
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

class StrategyOrderListViewModel : BaseViewModel(AppGlobals.getApplication()) {
    private val service by lazy {
        createService5()
    }

    var strategyId: String = ""
    var symbol: String = ""
    var direction: String = ""
    val strategyType: StrategyType = StrategyType.FuturesDCA

    /**
     * Only refreshes bump this value. A response whose captured value no longer matches is
     * discarded, in both the success path and the error path.
     */
    private var requestSeq:Long = -1
    var page = 1
    var pageSize = 20

    val orderListLD = FreshLiveData<LoadResult<List<CycleItemBean?>>>()

    private fun resolveOrderListPath(type: String): String {
        return if (type.isNotEmpty()) StrategyUrls.getDetailOrderList(type) else "selnenor-strategy/strategy/detail-order-list"
    }

    private fun createService5(): StrategyApi = SelnenorRetrofit.def.createService(StrategyApi::class.java)

    /**
     * A refresh resets page to 1. A load-more advances page before the request, and the error path
     * steps it back so that a retry asks for the same page again.
     */
    fun getOrderList(isRefresh: Boolean = true) {
        if (isRefresh) {
            requestSeq++
            page = 1
        } else {
            page++
        }
        val seq = requestSeq
        launches({
            // a newer refresh has started, drop this result
            if (requestSeq != seq) return@launches
            if (!isRefresh) page--
            orderListLD.postValue(LoadResult(data = null, loadState = LoadState.Error(it.message ?: ""), isRefresh = isRefresh))
        }) {
            // A failed call reaches the error branch above, which posts no list.
            val listJob = service.getMartingaleOpenOrderHistory(strategyId, page, pageSize, false)
            // Only refreshes fetch the open position. Its failure is turned into null, so the
            // history rows still post.
            val positionJob = if (isRefresh) runCatching { service.getStrategyOpenOrder(resolveOrderListPath(strategyType.type), strategyId) }.getOrNull() else null
            if (requestSeq != seq) return@launches
            val total = mutableListOf<CycleItemBean?>()
            // On refresh, slot 0 always holds the current-cycle entry. It is null when the
            // position call failed or when currentPosition is not above zero.
            if (isRefresh) {
                val detail = positionJob?.data?.takeIf { it.currentPosition > 0 }
                val bean = detail?.let { CycleItemBean.getItemBean(it) }?.apply {
                    isCurrent = true
                }
                if (bean != null && detail != null) {
                    // Example: averageCost 100, last price 110 and position 2 give current −20, so
                    // LONG shows +20 and any other direction shows −20.
                    val current =
                        (detail.averageCost - MarketManager.getInstance().getContractSymbolLastPrice(
                            symbol
                        )) * detail.currentPosition
                    bean.cyclePnl = if ("LONG" == direction) -current else current
                }
                total.add(bean)
            }
            val list = listJob?.data?.rows ?: emptyList()
            total.addAll(list.map { CycleItemBean.getItemBean(it) })

            orderListLD.postValue(
                LoadResult(
                    data = total,
                    loadState = LoadState.NotLoading(),
                    isRefresh = isRefresh,
                )
            )
        }
    }
}
