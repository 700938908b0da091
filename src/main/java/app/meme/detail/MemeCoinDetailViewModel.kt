/*
 * Loads a meme coin's detail, held asset, recent trades and favorite state, and posts each result
 * to its own FreshLiveData for screens to observe. A successful detail load saves the coin to
 * search history and then starts the asset load, so an asset only arrives after a detail. Failures
 * from the callback requests go to the shared loadStateLiveData rather than to the stream they
 * belong to. Trade results are checked against latestRequestId so that only the newest request can
 * publish.
 */
package app.meme.detail

import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.api.MemeAsset
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeTransaction
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadState
import app.paging.launches
import app.decimal.MemeApi
import app.decimal.MemeSearchHistory
import org.greenrobot.eventbus.EventBus
import app.context.AppGlobals
import app.event.MemeFavoriteChangedEvent
import app.net.callback.ResultCallback

class MemeCoinDetailViewModel : BaseViewModel(AppGlobals.getApplication()) {

    val viewPagerLiveData = FreshLiveData<Any?>()

    val coinDetailLiveData = FreshLiveData<MemeCoinDetail>()

    val memeAssetLiveData = FreshLiveData<MemeAsset>()

    val favorResult = FreshLiveData<String>()

    val transactionsLiveData = FreshLiveData<List<MemeTransaction>?>()

    /**
     * Built on first use without locking, then reused for every trade request.
     */
    private val apiService: MemeApi by lazy(LazyThreadSafetyMode.NONE) {
        createApiService()
    }

    private fun createApiService(): MemeApi {
        return SelnenorRetrofit.def.createService(MemeApi::class.java)
    }

    /**
     * chainId is sent as a string in the parameter map; a failure posts an error with an empty
     * message when the exception or its text is null.
     */
    fun getCoinDetail(ccy: String, chainId: Int) {
        MemeManager.getCoinDetail(mapOf("ccy" to ccy, "chainId" to "$chainId"),
                object : ResultCallback<MemeCoinDetail> {
                    override fun onError(e: SelnenorException?) {
                        loadStateLiveData.postValue(
                                LoadState.Error(e?.errorMsg ?: "", e))
                    }

                    override fun onSuccess(result: MemeCoinDetail) {
                        coinDetailLiveData.postValue(result)
                        //搜索历史存系统
                        MemeSearchHistory.saveSearchHistoryItem(result)
                        loadMemeAsset(ccy, chainId)
                    }
                })
    }

    /**
     * Each getTransactions call sets this before its request starts, and a response is posted only
     * if its id still equals it. With calls for ids 1 then 2, a late reply for 1 is dropped. Two
     * null ids compare equal, so calls without an id always post.
     */
    var latestRequestId: Int? = null

    fun getTransactions(ccy: String, chainId: Int, requestId: Int? = null) {
        latestRequestId = requestId
        // The first block posts null to the list, again only for the newest request.
        launches({
            if (requestId == latestRequestId) {
                transactionsLiveData.postValue(null)
            }
        }) {
            var result = apiService.getRecentTrades(chainId, ccy, requestId)
            if(requestId == latestRequestId){
                transactionsLiveData.postValue(result.data)
            }
        }
    }

    fun loadMemeAsset(ccy: String, chainId: Int) {
        MemeManager.getAssetsDetail(ccy, chainId = chainId,
                callback = object : ResultCallback<MemeAsset> {
                    override fun onError(e: SelnenorException?) {
                        loadStateLiveData.postValue(
                                LoadState.Error(e?.errorMsg ?: "", e))
                    }

                    override fun onSuccess(memeAsset: MemeAsset) {
                        memeAssetLiveData.postValue(memeAsset)
                    }

                })
    }

    fun onFavor(ccy: String, chainId: Int, follow: Boolean) {
        // Holds three entries: ccy, chainId as an Int, and follow as a Boolean.
        MemeManager.favorite(HashMap<String, Any>(4).apply {
            this["ccy"] = ccy
            this["chainId"] = chainId
            this["follow"] = follow
        }, object : ResultCallback<String> {
            override fun onError(e: SelnenorException?) {
                loadStateLiveData.postValue(
                        LoadState.Error(e?.errorMsg ?: "", e))
            }

            override fun onSuccess(result: String?) {
                favorResult.postValue(result)
                // Posted on the default bus after the result is published, so listeners outside
                // this screen learn that the favorite changed.
                EventBus.getDefault().post(MemeFavoriteChangedEvent())
            }

        })
    }
}
