/*
 * Loads paged copier share-profit rows for one lead bot from the futures or the spot endpoint,
 * picked by strategyType, and posts each result or error to copierListLD. A first-page call
 * increments requestId and resets page; a load-more call increments page. Each coroutine keeps the
 * requestId it started with and drops its result or error once a newer refresh has begun. A failed
 * load-more moves page back so the next attempt asks for the same page again.
 */
package app.strategy2

import app.context.AppGlobals
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import app.strategy.api.StrategyApi
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.bean.StrategyLeadBotsDetails
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareProfitCopierInfo
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

class StrategyLeadBotViewModel : BaseViewModel(AppGlobals.getApplication()) {

    val copierListLD =
        FreshLiveData<LoadResult<List<StrategyShareProfitCopierInfo>>>()
    // 每次刷新递增，过期请求的结果不再分发
    private var requestId: Int = 0
    private val service by lazy { SelnenorRetrofit.def.createService(StrategyApi::class.java) }

    var strategyType: StrategyType = StrategyType.FuturesStrategy
    private var page = 1

    fun getDropdownInfo() {
        launches {
            // The response is not stored or posted anywhere.
            service.getStrategyDropdownInfo("")
        }
    }

    fun getLeadBotDetail(strategyId: String, isFirst: Boolean = true) {
        if (isFirst) {
            requestId++
            page = 1
        } else {
            page++
        }
        // For example, a refresh sets id 1 with page 1, and a load-more then asks for page 2; if a
        // new refresh sets id 2 before page 2 returns, that page-2 result is dropped.
        val id = requestId
        launches(onError = { postErrorIfCurrent(id, isFirst, it) }) {
            val rep = if (strategyType.isFuturesType) {
                service.getFuturesShareProfitDetail(strategyId, page)
            } else service.getSpotShareProfitDetail(strategyId, page)

            if(id != requestId)
                return@launches
            copierListLD.postValue(LoadResult(rep.data?.rows, LoadState.NotLoading(), isFirst))
        }
    }

    private fun postErrorIfCurrent(id: Int, refresh: Boolean, it: Throwable) {
        if (id != requestId) return
        // Only a load-more moves page back: if page 3 fails, page returns to 2, so the next call
        // asks for 3 again.
        if (!refresh) page--
        copierListLD.postValue(LoadResult(null, LoadState.Error(throwable = it), refresh))
    }

}
