/*
 * Loads trade history orders page by page, 20 per page, and posts each result or error through
 * historyListLiveData. requestSeq is a generation counter that only a reset increments. Responses
 * and errors whose captured sequence no longer matches are dropped. pageIndex moves forward before
 * each next-page request and is rolled back when that request fails.
 */
package app.ui.tradehistory

import android.app.Application
import app.decimal.MemeApi
import app.decimal.OrderQueryParams
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import com.selnenor.android.runtime.log.tLog
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.meme.api.MemeHistoryOrder
import app.context.AppGlobals

class TradeHistoryViewModel(application: Application = AppGlobals.getApplication()) :
    BaseViewModel(application) {
    // 最后请求的序号
    private var requestSeq = 0
    private var pageIndex = 1

    //历史订单数据
    val historyListLiveData = FreshLiveData<LoadResult<List<MemeHistoryOrder>>>()

    /**
     * Created on first use without synchronisation.
     */
    private val service: MemeApi by lazy(LazyThreadSafetyMode.NONE) { createService() }

    /**
     * 获取历史成交记录列表
     * @param reset 是否从首页开始重置 true: 从首页开始 false:下一页
     * @param orderId 搜索条件 orderId
     */
    fun getHistoryTradeOrders(
        reset: Boolean = true,
        orderId: String? = null,
    ) {
        // A reset starts again at page 1 and begins a new generation, so replies to earlier
        // requests are ignored.
        if (reset) {
            pageIndex = 1
            requestSeq++
        } else {
            pageIndex++
        }
        // The locals pin this request's sequence and page for its callbacks, even if the fields
        // change meanwhile.
        val seq = requestSeq
        val pageIndex = pageIndex
        val params = OrderQueryParams.createOrderIdQueryMap(orderId, pageIndex, 20)
        tLog(baseTag, "getHistoryTradeOrders: $params")
        launches(onError = {
            handleError(seq, this, reset, pageIndex, it)
        }) {
            val response = service.memeHistoryOrder(params)
            if (seq != requestSeq) return@launches
            val tradeHistoryData = response.data
            // Each row after the first gets the createTime of the row before it. For rows A, B and
            // C, B gets A's time and C gets B's. The first row of a page is left unchanged.
            tradeHistoryData?.rows?.forEachIndexed { index, item ->
                if (index > 0) {
                    item.previousItemTime = tradeHistoryData.rows?.getOrNull(index - 1)?.createTime
                }
            }
            // 更新列表
            historyListLiveData.postValue(
                LoadResult(
                    tradeHistoryData?.rows,
                    LoadState.NotLoading(),
                    reset,
                    pageIndex = pageIndex
                )
            )
        }
    }

    companion object {
        private fun handleError(
            seq: Int,
            viewModel: TradeHistoryViewModel,
            reset: Boolean,
            pageIndex: Int,
            throwable: Throwable
        ) {
            // Errors from a superseded generation are ignored.
            if (seq != viewModel.requestSeq) return
            // If loading page 3 fails, pageIndex goes back to 2, so the next call requests page 3
            // again.
            if (!reset) {
                viewModel.pageIndex = pageIndex - 1
            }
            // Data is null here; the state carries the throwable along with the failed request's
            // page number.
            viewModel.historyListLiveData.postValue(
                LoadResult(
                    null,
                    LoadState.Error(throwable = throwable),
                    reset,
                    pageIndex = pageIndex
                )
            )
        }

        private fun createService(): MemeApi {
            return SelnenorRetrofit.def.createService(MemeApi::class.java)
        }
    }
}
