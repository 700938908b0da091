/*
 * Loads a strategy lead-bot list in pages and posts each page to leadBotListLiveData with a
 * refresh flag, using the filter fields as request parameters. Paging follows a pageTime cursor
 * taken from the last row, and a request counter drops responses made stale by a newer refresh.
 * Dropdown symbol lists and the profit summary are fetched separately.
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
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareProfitSummary
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

class StrategyViewModel : BaseViewModel(AppGlobals.application) {

    private val serviceHolder = lazy { createService() }

    val leadBotListLiveData = FreshLiveData<LoadResult<List<StrategyLeadBotsDetails>>>()

    //分页时间戳，取上一页最后一条的 pageTime
    private var pageTime: Long? = null

    //每次刷新递增，用于丢弃过期请求的结果
    private var requestSeq = 0

    /**
     * Keys are the strategy type strings, including the empty key from getDropdownInfo; a value is
     * null when that type's request failed.
     */
    val dropdownInfoMap = mutableMapOf<String?, List<String>?>()

    var strategyType: String = ""

    var isHistory: Boolean = false

    var symbol: String = ""

    private fun getService() = serviceHolder.value

    private fun createService() = SelnenorRetrofit.def.createService(StrategyApi::class.java)

    fun getDropdownInfo(onFinish: (() -> Unit)? = null) {
        launches {
            val list = listOf(
                "",
                StrategyType.SpotGrid.type,
                StrategyType.SpotDCA.type,
                StrategyType.FuturesGrid.type,
                StrategyType.FuturesDCA.type
            )
            val ret = mutableMapOf<String?, List<String>?>()
            // Requests run one after another, and a failure yields a null entry instead of
            // stopping the loop.
            list.forEach {
                val info = runCatching {
                    getService().getStrategyDropdownInfo(it, true).data
                }.getOrNull()
                ret[it] = info?.symbolList
            }
            // The map is replaced only once every type has been fetched.
            dropdownInfoMap.clear()
            dropdownInfoMap.putAll(ret)
            onFinish?.invoke()
        }
    }

    fun getLeadBotList(isRefresh: Boolean = true) {
        // A load-more call keeps the cursor and sequence, so it continues the current refresh.
        if (isRefresh) {
            pageTime = null
            requestSeq++
        }
        val seq = requestSeq
        launches(onError = {
            onLeadBotListError(seq, isRefresh, it)
        }) {
            val api = getService()
            val ret = api.getStrategyLeadBotsList(
                history = isHistory,
                pageTime = pageTime?.toString() ?: "",
                strategyType = strategyType,
                symbol = symbol
            )
            // A refresh started after this request raised requestSeq, so this older response is
            // dropped.
            if (seq != requestSeq) return@launches
            // An empty page leaves the cursor unchanged; if the last row's pageTime is 500, the
            // next call sends "500".
            ret.data?.rows?.lastOrNull()?.let { pageTime = it.pageTime }
            leadBotListLiveData.postValue(LoadResult(ret.data?.rows, LoadState.NotLoading(), isRefresh))
        }
    }

    private fun onLeadBotListError(seq: Int, isRefresh: Boolean, error: Throwable) {
        if (seq != requestSeq) return
        leadBotListLiveData.postValue(LoadResult(null, LoadState.Error(throwable = error), isRefresh))
    }

    fun getSummary(block: (StrategyShareProfitSummary?) -> Unit) {
        launches(onError = {
            onSummaryError(block, it)
        }) {
            val data = getService().getShareProfitSummary()
            block(data.data)
        }
    }

    /**
     * Failure reaches the caller as a null summary through the same callback.
     */
    private fun onSummaryError(block: (StrategyShareProfitSummary?) -> Unit, error: Throwable) {
        block(null)
    }
}
