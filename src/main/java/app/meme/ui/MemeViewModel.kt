/*
 * Loads meme coin themes and a paged coin list, for recommendations or search, from a
 * Retrofit-created MemeApi and posts the results through FreshLiveData. getRecommendData moves a
 * page counter and tags each call with a request id. A refresh increments that id, so responses
 * and errors from older requests are dropped when they arrive. A failed load-more rolls the page
 * back, and every outcome is posted as a LoadResult that carries its refresh flag and page index.
 */
package app.meme.ui

import android.app.Application
import app.context.AppGlobals
import app.decimal.MemeApi
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeCoinTheme
import com.selnenor.app.ui.meme.api.MemeListQuery

class MemeViewModel(application: Application = AppGlobals.application): BaseViewModel(application) {
    val explorerThemeLiveData: FreshLiveData<List<MemeCoinTheme>?>
        get() = explorerThemeData
    private val explorerThemeData = FreshLiveData<List<MemeCoinTheme>?>()

    val recommendResultLiveData: FreshLiveData<LoadResult<List<MemeCoinDetail>>>
        get() = recommendResultData

    private val recommendResultData = FreshLiveData<LoadResult<List<MemeCoinDetail>>>()

    /**
     * The service is created on first access, so no Retrofit service is built until a request
     * runs.
     */
    private val serviceLazy = lazy { createMemeService() }

    val service: MemeApi
        get() = serviceLazy.value

    /**
     * Last page requested. It starts at 1 and is reset to 1 on each refresh.
     */
    private var recommendPage = 1

    /**
     * Generation counter for recommend loads. Only a refresh increments it, so load-more calls
     * share the id of the refresh before them.
     */
    private var recommendRequestId = 1


    private fun createMemeService(): MemeApi {
        return SelnenorRetrofit.def.createService(MemeApi::class.java)
    }


    private fun onExploreThemeError(throwable: Throwable) {
        // 这里请求失败了走fallback数据
        explorerThemeData.postValue(emptyList())
    }

    private fun onRecommendError(
        requestId: Int,
        refresh: Boolean,
        page: Int,
        throwable: Throwable
    ) {
        // Errors from a request that a later refresh has superseded are ignored.
        if (requestId != recommendRequestId) {
            return
        }
        // Rolls back a failed load-more. For example, if page 3 fails while recommendPage is 3,
        // the counter becomes 2 and the next load-more asks for page 3 again. The rollback is
        // skipped if a newer load-more has already moved the counter.
        if (!refresh && recommendPage == page) {
            recommendPage = page - 1
        }
        recommendResultData.postValue(LoadResult(null, loadState = LoadState.Error(), isRefresh = refresh, pageIndex = page))
    }


    fun getExploreTheme() {
        launches(::onExploreThemeError) {
            val data = service.getMemeThemes()
            explorerThemeLiveData.postValue(data.data)
        }
    }

    fun getRecommendData(
        search: String? = null,
        theme: String? = null,
        refresh: Boolean = true,
        sortField: String? = null,
        chainId: Int? = null,
    ) {
        if (refresh) {
            recommendRequestId++
            recommendPage = 1
        } else {
            recommendPage++
        }

        // Captured so the coroutine and the error handler both use the id and page as they were at
        // call time.
        val requestId = recommendRequestId
        val requestPage = recommendPage
        val query = MemeListQuery(
            theme = theme,
            orderBy = sortField,
            searchBy = search,
        )

        launches({
            onRecommendError(
                requestId,
                refresh,
                requestPage,
                it
            )
        }) {
            // Checked before and after the network call, so a refresh issued in the meantime
            // discards this work.
            if (requestId != recommendRequestId) return@launches
            val params = mutableMapOf<String, String>()
            // Page size is fixed at 20 rows per request.
            params.putAll(query.createQueryMap(requestPage, 20))
            if (chainId != null) {
                params["chainId"] = chainId.toString()
            }

            val data = service.getMemeList(params)
            if (requestId != recommendRequestId) return@launches
            // Rows without a price are dropped. A missing data or rows field gives a null result
            // that is still posted as NotLoading.
            val result = data.data?.rows?.filter {
                it.price != null
            }
            recommendResultData.postValue(LoadResult(result, loadState = LoadState.NotLoading(true), isRefresh = refresh, searchKey = search, pageIndex = requestPage))
        }
    }

}
