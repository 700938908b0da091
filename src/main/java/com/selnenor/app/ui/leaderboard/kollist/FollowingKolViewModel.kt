/*
 * Pages the followed-trader list from ZalmeVikHttpApi into a growing in-memory list and publishes
 * copies of it through kolListState. The loading flag lets one request run at a time; later calls
 * are dropped until the callback clears the flag.
 */
package com.selnenor.app.ui.leaderboard.kollist

import androidx.lifecycle.MutableLiveData
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.zalmevik.ZalmeVikHttpApi
import com.selnenor.app.manager.zalmevik.dto.KolUserInfo
import app.net.callback.ResultCallback

class FollowingKolViewModel {

    data class KolListData(
        val kolList: List<KolUserInfo>,
        val reachEnd: Boolean = false,
    )

    private var kolList = mutableListOf<KolUserInfo>()
    private var loading = false
    val kolListState = MutableLiveData<KolListData>()
    private var pageSize = 10

    init {
        loadData(true)
    }

    fun loadData(refresh: Boolean = false) {
        if (loading) {
            return
        }
        loading = true
        // The next page is derived from the item count: with 20 items and pageSize 10 it requests
        // page 1 + 2 = 3.
        val page = if (refresh) 1 else 1 + kolList.size / pageSize
        ZalmeVikHttpApi.getFollowingKolList(page, pageSize, object : ResultCallback<List<KolUserInfo>> {
            override fun onSuccess(data: List<KolUserInfo>) {
                loading = false

                if (refresh) {
                    kolList.clear()
                }
                kolList.addAll(data)

                // A copy is published so observers never see later appends; a 7-item reply to a
                // 10-item page sets reachEnd.
                kolListState.value = KolListData(
                    kolList.toList(),
                    data.size < pageSize,
                )
            }

            override fun onError(e: SelnenorException) {
                loading = false
                // On failure the existing items stay and reachEnd is false, so spinners stop and
                // load-more remains possible.
                kolListState.value = KolListData(kolList.toList(), false)
            }

        })
    }

}
