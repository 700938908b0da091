/*
 * Loads the user's running trading strategies and starts or stops a single strategy through a
 * lazily created StrategyApi service. getStrategyList merges the five per-type lists from one
 * response into ItemData rows, sorts them and posts them to openStrategyBeanLD. startBot and
 * stopBot post Loading, call the spot or futures endpoint, then announce the change through
 * StrategyDialogs live data. Listing, starting and stopping all share loadStateLiveData, and each
 * success or error path ends by posting a final state to it.
 */
package com.selnenor.app.ui.trade.strategy.list

import app.context.AppGlobals
import app.errorcode.toastIfSelnenorException
import app.log.Toast2
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import app.strategy.api.StrategyApi
import app.url.ApiUrls
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.app.R
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.CreateStrategyResponse
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.StopStrategyRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

class StrategyListViewModel : BaseViewModel(AppGlobals.application) {
    /**
     * Holds the raw bean and its strategy type; the display fields keep their defaults until
     * initCommonUIItem fills them, and nothing here sets hasInit.
     */
    data class ItemData(
        val originData: MyStrategyBean,
        val strategyType: StrategyType = StrategyType.FuturesGrid,
        var image: String = "",
        var title: String = "",
        var leftTop: Pair<String, String>? = null,
        var rightTop: Pair<String, String>? = null,
        var leftMiddle: Pair<String, String>? = null,
        var rightMiddle: Pair<String, String>? = null,
        var leftBottom: Pair<String, String>? = null,
        var rightBottom: Pair<String, String>? = null,
        var leverageLabel: String? = null,
        var leverageTextColor: Int = R.color.upColor,
        var leverageBgColor: Int = R.color.upColor,
        var hasInit: Boolean = false,
        var totalPnlTextColor: Int = R.color.upColor,
    ) {
        fun initCommonUIItem() {
            // The coin image uses the first non-null of symbol, spotSymbol and futuresSymbol, so
            // funding-arbitrage rows without a symbol still get an image.
            image = ApiUrls.getCoinImageUrl(
                ConfigManager.instance.baseCurrency(
                    originData.symbol ?: originData.spotSymbol ?: originData.futuresSymbol
                )
            )
            // Funding-arbitrage rows are titled by the base of spotSymbol; every other type uses
            // the configured display name of symbol.
            title = if (strategyType == StrategyType.FundingArbitrage) {
                SymbolUtils.toBase(originData.spotSymbol)
            } else {
                ConfigManager.instance.getDisplayName(originData.symbol)
            }

            // Only futures types get a leverage label; spot rows keep a null label and upColor for
            // both leverage colors.
            if (strategyType.isFuturesType()) {
                val result =
                    StrategyDialogs.createLeverageText(originData.direction, originData.leverage)
                // The triple is read in the order label, background color, text color.
                leverageLabel = result.first
                leverageBgColor = result.second
                leverageTextColor = result.third
            }
        }
    }

    data class StrategyActiveListData(
        val list: List<ItemData>
    )


    fun getStrategyList(strategyType: String? = null, symbol: String? = null) {
        /**
         * Null or empty filters are left out, so calling with no arguments sends an empty query
         * map.
         */
        val map = hashMapOf<String, String>().apply {
            strategyType?.let { if (it.isNotEmpty()) put("strategyType", it) }
            symbol?.let { if (it.isNotEmpty()) put("symbol", it) }
        }
        this.launches(onError = ::onStrategyListError) {
            val res = strategyService.getMyOpenStrategy(map)
            val output = mutableListOf<ItemData>()
            res.data?.run {
                // Each response list is paired with its type and appended in this fixed order;
                // null lists add nothing.
                listOf(
                    (contractGrid to StrategyType.FuturesGrid),
                    (contractMartin to StrategyType.FuturesDCA),
                    (spotGrid to StrategyType.SpotGrid),
                    (spotDca to StrategyType.SpotDCA),
                    fundingFeeArbitrage to StrategyType.FundingArbitrage
                ).forEach { (list, type) ->
                    list?.forEach {
                        output.add(ItemData(originData = it, strategyType = type))
                    }
                }
                // A start time of 0 or less is treated as Long.MAX_VALUE, and o2 is compared
                // before o1 to get descending order, so start times 100, 0 and 300 end up ordered
                // as 0, 300, 100.
                if (output.size > 1) {
                    // Newest first; items without a start time are listed on top.
                    output.sortWith { o1, o2 ->
                        compareValues(
                            if (o2.originData.startTime <= 0L) Long.MAX_VALUE else o2.originData.startTime,
                            if (o1.originData.startTime <= 0L) Long.MAX_VALUE else o1.originData.startTime
                        )
                    }
                }
            }
            // This is posted even when res.data is null, in which case the UI receives an empty
            // list.
            loadStateLiveData.postValue(LoadState.NotLoading())
            openStrategyBeanLD.postValue(
                (LoadResult(
                    loadState = LoadState.NotLoading(),
                    data = StrategyActiveListData(output)
                ))
            )
        }
    }


    /**
     * Both live data get the error, so observers of the load state and of the list each see the
     * failure; the list result carries null data.
     */
    private fun onStrategyListError(e: Throwable) {
        loadStateLiveData.postValue(LoadState.Error(throwable = e))
        openStrategyBeanLD.postValue(LoadResult(data = null, loadState = LoadState.Error(throwable = e)))
    }



    /**
     * Receives the list result from both the success path and the error path of getStrategyList.
     */
    val openStrategyBeanLD = FreshLiveData<LoadResult<StrategyActiveListData>>()

    /**
     * The Retrofit service is built on first use, inside the first launched request.
     */
    private val strategyServiceLazy = lazy { createStrategyService() }

    private val strategyService: StrategyApi
        get() = strategyServiceLazy.value

    private fun createStrategyService(): StrategyApi {
        return SelnenorRetrofit.def.createService(StrategyApi::class.java)
    }


    /**
     * Posts Loading before launching, so the UI is busy until either the success block or
     * onStartBotError posts the next state.
     */
    fun startBot(strategyType: StrategyType, strategyId: String, total: Double) {
        Logger3.tLog("Strategy", "stopBot ${strategyType.type} ${strategyId}")
        loadStateLiveData.postValue(LoadState.Loading())

        this.launches(
            onError = ::onStartBotError,
            suspendBlock = {
                val body = CreateStrategyResponse(strategyId = strategyId, total = total)
                if (strategyType.isSpotType()) {
                    // The spot or futures endpoint is chosen by isSpotType; the broadcast, toast
                    // and NotLoading below run only after this call returns without throwing.
                    strategyService.startSpotStrategy(
                        body
                    )
                } else {
                    strategyService.startFuturesStrategy(
                        body
                    )
                }
                StrategyDialogs.startStrategyItem.postValue(strategyId to strategyType.type)
                Toast2.success(R.string.depositSuccess)
                loadStateLiveData.postValue(LoadState.NotLoading())
            })
    }

    /**
     * Shows a toast through toastIfSelnenorException and moves the shared state to Error;
     * StrategyDialogs.startStrategyItem is not posted.
     */
    private fun onStartBotError(e: Throwable) {
        e.toastIfSelnenorException()
        loadStateLiveData.postValue(LoadState.Error(throwable = e))
    }

    fun stopBot(strategyType: StrategyType, strategyId: String?, force: Boolean? = null) {
        // A null id returns before logging or posting Loading, so the load state is left
        // unchanged.
        if (strategyId == null) return
        Logger3.tLog("Strategy", "stopBot ${strategyType.type} ${strategyId}")
        loadStateLiveData.postValue(LoadState.Loading())
        // A null force is sent as a null forceClose in the request body.
        this.launches(
            onError = ::onStopBotError,
            suspendBlock = {
                val body = StopStrategyRequest(strategyId = strategyId, forceClose = force)

                if (!strategyType.isSpotType()) {
                    // After either stop call the block suspends for 1500 ms before the toast, the
                    // stopStrategyItem broadcast and NotLoading.
                    strategyService.stopFuturesStrategy(body)
                } else {
                    strategyService.stopSpotStrategy(body)
                }
                kotlinx.coroutines.delay(1500)
                Toast2.success(R.string.depositSuccess)
                StrategyDialogs.stopStrategyItem.postValue(strategyId to strategyType.type)

                loadStateLiveData.postValue(LoadState.NotLoading())
            })

    }

    /**
     * Mirrors onStartBotError: a toast through toastIfSelnenorException and an Error state, with
     * no stopStrategyItem broadcast.
     */
    private fun onStopBotError(e: Throwable) {
        e.toastIfSelnenorException()
        loadStateLiveData.postValue(LoadState.Error(throwable = e))
    }
}
