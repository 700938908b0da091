/*
 * Loads a DCA strategy's recent cycle and its paged cycle history, as well as the orders of a
 * single cycle, and posts the results to FreshLiveData. A refresh increments requestId and resets
 * page to 1, while load-more advances page and keeps the current requestId. Both the success and
 * error paths drop a result whose id no longer matches, so a response from before the latest
 * refresh is not posted. An error posts a LoadResult with null data and an Error state.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import app.context.AppGlobals
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import app.strategy.error.SpotStrategyApi
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.spotDca.CycleItem
import com.selnenor.app.ui.trade.strategy.spotDca.SpotDcaCycleHistory

class SpotDcaPendingViewModel : BaseViewModel(AppGlobals.getApplication()) {

    private val service by lazy {
        SelnenorRetrofit.def.createService(SpotStrategyApi::class.java)
    }
    /**
     * Each request keeps the id it started with, and its outcome is posted only while that id is
     * still current.
     */
    private var requestId = 1
    /**
     * A 1-based history page: it is reset on refresh, advanced on load-more and stepped back when
     * that load fails.
     */
    private var page = 1

    val spotDCACycleHistoryResult = FreshLiveData<LoadResult<Pair<SpotDcaCycleHistory?, List<SpotDcaCycleHistory>?>>>()
    val spotDCAIndexCycleListResult = FreshLiveData<List<CycleItem>>()

    fun getSpotDCACycleHistoryForIndex(strategyId: String, index: Int) {
        launches({
            // On failure observers receive an empty list, the same value as a cycle with no
            // orders.
            spotDCAIndexCycleListResult.postValue(emptyList())
        }) {
            val result = service.getSpotDCAStrategyCycleOrderList(strategyId, index)
            spotDCAIndexCycleListResult.postValue(result?.data ?: emptyList())
        }
    }

    fun getSpotDCAStrategyRecentCycle(
        strategyId: String,
        isRefresh: Boolean = true
    ) {
        (if (isRefresh) {
            // For example, from 1 this becomes 2, and both the new request and the check use 2.
            requestId++
            page=1
            requestId
        } else {
            page++
            requestId
        }).also { id ->
            launches({
                // a newer request has started, drop this result
                if (id != requestId) return@launches
                // This undoes the increment. After page 2 has loaded, load-more asks for page 3;
                // if that fails, page returns to 2 and the next load-more asks for page 3 again.
                if (!isRefresh) page--
                spotDCACycleHistoryResult.postValue(
                    LoadResult(
                        data = null,
                        isRefresh = isRefresh,
                        loadState = LoadState.Error(it.message ?: "")
                    )
                )
            }) {
                // The recent cycle is fetched only on refresh. A failure of the recent cycle call
                // becomes null here; a failure of the history call reaches the error branch.
                val cycleHistory = if (isRefresh) {
                    runCatching {
                        service.getSpotDCAStrategyRecentCycle(strategyId)
                    }.getOrNull()
                } else null
                val cycleHistoryList = runCatching {
                    service.getSpotDCAStrategyCycleHistoryList(strategyId, page)
                }.getOrThrow()
                // The id is checked again after both calls, because a refresh may have started
                // while they were suspended.
                if (id != requestId) return@launches
                val list = cycleHistoryList?.data?.rows?.toMutableList()
                // cycle serves only the duplicate check below, so the posted pair still carries
                // cycleHistory's data.
                val cycle = if (list.isNullOrEmpty()) null else cycleHistory
                // the recent cycle is shown separately, so remove it from the history rows
                if (cycle != null && list?.firstOrNull()?.cycleNum == cycle.data?.cycleNum) {
                    // Only the first row is compared. When its cycleNum equals the recent cycle's,
                    // the list starts from the second row.
                    list?.removeAt(0)
                }
                // The first element of the pair is the recent cycle, which is null on load-more;
                // pageIndex reports the page just loaded.
                spotDCACycleHistoryResult.postValue(
                    LoadResult(
                        data = Pair(cycleHistory?.data, list),
                        isRefresh = isRefresh,
                        loadState = LoadState.NotLoading(),
                        pageIndex = page
                    )
                )
            }
        }
    }



}
