/*
 * Runs a debounced, paged KOL search and publishes results through kolListState. onSearchChanged
 * stores the key and posts a delayed message. The handler reports a search event and calls
 * loadData(true), which requests a page and accumulates it in kolList. A response whose key no
 * longer matches the current one is dropped.
 */
package com.selnenor.app.ui.leaderboard.viewmodel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.report.ScreenReporter
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.zalmevik.ZalmeVikHttpApi
import com.selnenor.app.manager.zalmevik.dto.KolUserInfo
import app.net.callback.ResultCallback

class KolSearchViewModel {

    /**
     * reachEnd is true when a page came back shorter than pageSize.
     */
    data class KolListData(val kolList: List<KolUserInfo>, val reachEnd: Boolean = false)

    val kolListState = MutableLiveData<KolListData>()

    fun loadData(refresh: Boolean = false) {
        /**
         * An empty key sends no request; it clears the results and publishes an empty list marked
         * as ended.
         */
        if (searchKey.isEmpty()) {
            this.kolList.clear()
            kolListState.value = KolListData(emptyList(), true)
            return
        }
        /**
         * Next page from the count already loaded, e.g. 25 items with pageSize 10 gives 1 + 2 = 3.
         */
        val page = if (refresh) 1 else 1 + this.kolList.size / pageSize
        /**
         * Captures the key at request time so the callback can compare it with the key current at
         * response time.
         */
        val searchKey = searchKey
        ZalmeVikHttpApi.getRecommendKolList(
            page,
            pageSize,
            "DisplayWeight",
            false,
            searchKey,
            object : ResultCallback<List<KolUserInfo>> {
                override fun onSuccess(data: List<KolUserInfo>) {
                    // 发起请求时，搜索 key 已更改，不处理
                    if (this@KolSearchViewModel.searchKey != searchKey)
                        return
                    // A refresh replaces the accumulated list instead of appending to it.
                    if (refresh) {
                        this@KolSearchViewModel.kolList.clear()
                    }
                    this@KolSearchViewModel.kolList.addAll(data)
                    // Publishes a copy of the list; a page of 7 items with pageSize 10 sets
                    // reachEnd to true.
                    kolListState.value = KolListData(this@KolSearchViewModel.kolList.toList(), data.size < pageSize)
                }

                override fun onError(e: SelnenorException) {
                    // On failure the current list is republished unchanged with reachEnd false.
                    kolListState.value = KolListData(this@KolSearchViewModel.kolList.toList(), false)
                }
            })
    }

    private var pageSize = 10

    private var kolList: ArrayList<KolUserInfo> = ArrayList<KolUserInfo>()

    private var searchKey = ""

    fun onSearchChanged(key: String) {
        if (searchKey == key) {
            return
        }
        searchKey = key
        // Dropping the pending message means only the last key typed within 200 ms triggers a
        // search.
        searchHandler.removeMessages(MSG_SEARCH_KOL)
        searchHandler.sendEmptyMessageDelayed(MSG_SEARCH_KOL, 200)
    }

    private val searchHandler = MainThreadHandler("KolSearchViewModel", Handler.Callback { msg ->
        if (msg.what == MSG_SEARCH_KOL) {
            ScreenReporter.reportWithExtraData(
                "CopyTrading_Home_Search_click",
                "copy_trading_home",
                "search",
                mapOf("searchKey" to searchKey)
            )
            loadData(true)
            // Returning true marks the message as handled; any other message id returns false.
            return@Callback true
        }
        false
    })

    companion object {
        const val MSG_SEARCH_KOL = 0x1001
    }

}
