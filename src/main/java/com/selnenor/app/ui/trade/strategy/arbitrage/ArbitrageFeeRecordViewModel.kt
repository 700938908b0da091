/*
 * Loads a strategy's funding fee records from the arbitrage API one page of 20 at a time and posts
 * each page, or its error, to feeRecordListLD as a LoadResult that carries the clean flag. A clean
 * call of getDetailFeeList restarts at page 1 and bumps requestVersion, which makes results from
 * older requests get dropped.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import app.context.AppGlobals
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean

class ArbitrageFeeRecordViewModel : BaseViewModel(AppGlobals.getApplication()) {
    @get:JvmName("feeServiceInstance")
    private val feeService by lazy { createFeeService() }

    private fun getFeeService() = feeService
    private fun createFeeService() = SelnenorRetrofit.def.createService(ArbitrageApi::class.java)

    val detailLD: FreshLiveData<StrategyDetailMainBean> = FreshLiveData()

    // 每次刷新递增，用于丢弃过期请求的结果
    private var requestVersion :Int= 0

    /**
     * Example: a refresh moves requestVersion from 1 to 2, so a response still in flight for
     * version 1 returns early at the version check and posts nothing, error or data.
     */
    fun getDetailFeeList(strategyId: String, clean: Boolean = true) {
        if (clean) {
            pageIndex = 1
            requestVersion++
        }
        val tempVersion = requestVersion

        fun postFeeListError(e: Throwable) {
            if (tempVersion != requestVersion) return
            feeRecordListLD.postValue(LoadResult(null, app.paging.LoadState.Error(throwable = e), clean)
            )
        }

        launches({ e -> postFeeListError(e) }) {
            val response = getFeeService().getFundingFeeRecords(strategyId, pageIndex, 20)
            if (tempVersion != requestVersion) return@launches
            // pageIndex advances only after a non-empty page, so after an empty or null page the
            // next load asks for the same page again.
            response?.data?.rows?.let {
                if (it.isNotEmpty()) {
                    pageIndex += 1
                }
            }
            feeRecordListLD.postValue(
                LoadResult(
                    response?.data?.rows, LoadState.NotLoading(), clean
                )
            )
        }
    }

    val feeRecordListLD: FreshLiveData<LoadResult<*>> = FreshLiveData()
    var pageIndex = 1
}
