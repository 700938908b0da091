/*
 * Backs the strategy marketplace screen. It loads paged marketplace lists per tab, runs keyword
 * search, fetches smart picks, recommendations and shared strategies, and polls the user's open
 * strategies to build a profit summary. Results reach the UI through FreshLiveData fields or
 * caller callbacks. `requestId`, `pageNumber` and `lastPnlRatio` are shared by
 * `getMarketplaceList` and `search`. Each call captures `requestId` when it starts, and a response
 * or error whose id no longer matches is dropped. So starting either kind of load makes older
 * in-flight ones stale.
 */
package com.selnenor.app.ui.trade.strategy.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.context.AppGlobals
import app.contract.BotTradeFundsManager
import app.errorcode.toastIfSelnenorException
import app.market2.MarketManager
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import app.risk.PnlCalculator
import app.strategy.api.AirdropStrategyApi
import app.strategy.api.SmartPickStrategyApi
import app.strategy.api.StrategyApi
import app.strategy.error.SpotStrategyApi
import app.strategy3.StrategyManager
import app.strategy4.BotStrategyUtils
import app.util.DecimalUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.retro.BaseRowsData
import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitragePnlCalculator
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageApi
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.OpenStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.SmartPickMarketplaceResponse
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyRecommendAirdropBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareProfitSummary
import com.selnenor.app.ui.trade.strategy.bean.StrategySummaryBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.math.pow

class StrategyMarketplaceViewModel : BaseViewModel(AppGlobals.application) {

    /**
     * Each post carries `isRefresh`, so the observer can tell a replaced first page from an
     * appended page.
     */
    val marketplaceListLiveData = FreshLiveData<LoadResult<List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>>>()
    /**
     * First is the futures pick and second the spot pick; either can be null on its own when that
     * request failed.
     */
    val smartPicksLiveData = FreshLiveData<LoadResult<Pair<SmartPickMarketplaceResponse?, SmartPickMarketplaceResponse?>>>()
    /**
     * True with no summary when a strategy already exists; otherwise false with the server
     * summary, or false with null after an error.
     */
    val strategyCreateLiveData = FreshLiveData<Pair<Boolean, StrategySummaryBean?>>()
    /**
     * Refreshed every five seconds by `getMyOpenStrategy`; `getSummaryAsset` reads its latest
     * value synchronously.
     */
    val myOpenStrategyLiveData = FreshLiveData<OpenStrategyBean>()
    /**
     * 1-based page index for the paged tabs; it is advanced before a request and rolled back in
     * `onMarketplaceListError`.
     */
    private var pageNumber = 1
    /**
     * Cursor for the share-profit tab and for search: the `pnlRatio` of the last row received;
     * null means start from the top.
     */
    private var lastPnlRatio: Double? = null
    /**
     * Generation counter; bumped by every new marketplace search and every first-page keyword
     * search.
     */
    private var requestId = 0

    //search params
    var roi = ""
    /**
     * `runtime` is sent as the period filter and `roi` as the pnlRatio filter; both are read when
     * the request body runs, not when it is queued.
     */
    var runtime = ""
    /**
     * Captured at the start of `getMarketplaceList`, so switching tabs mid-request does not change
     * which endpoint that request uses.
     */
    var currentType: StrategyMarketplaceTabType = StrategyMarketplaceTabType.ShareProfitTab

    /**
     * Each Retrofit service is created on first use only.
     */
    private val strategyApi: StrategyApi by lazy { SelnenorRetrofit.def.createService(StrategyApi::class.java) }
    private val arbitrageApi: ArbitrageApi by lazy { SelnenorRetrofit.def.createService(ArbitrageApi::class.java) }
    private val smartPickApi: SmartPickStrategyApi by lazy { SelnenorRetrofit.def.createService(SmartPickStrategyApi::class.java) }
    private val recommendApi: AirdropStrategyApi by lazy { SelnenorRetrofit.def.createService(AirdropStrategyApi::class.java) }
    private val marketplaceApi: SpotStrategyApi by lazy { SelnenorRetrofit.def.createService(SpotStrategyApi::class.java) }


    /**
     * Records the created flag in `StrategyManager`, and only when nothing exists yet makes a
     * second request for the summary shown in its place.
     */
    fun getHasCreated() {
        launches({
            onStrategyCreateError(it)
        }) {
            val response = strategyApi.getHasCreatedStrategy()
            StrategyManager.mHasCreatedStrategy = response.data == true
            if (response.data == true) {
                strategyCreateLiveData.postValue(Pair(true, null))
            } else {
                val summaryData = strategyApi.getStrategySummary()
                strategyCreateLiveData.postValue(Pair(false, summaryData.data))
            }
        }
    }

    /**
     * `isNewSearch` restarts from page 1 and invalidates older requests; false requests the next
     * page under the same `requestId`.
     */
    fun getMarketplaceList(isNewSearch: Boolean = true) {
        val currentSearchType = currentType
        // A "load more" keeps the current id, so a new search started while it is in flight makes
        // its result stale.
        var currentRequestId = requestId
        if (isNewSearch) {
            requestId++
            currentRequestId = requestId
            pageNumber = 1
            // Only this tab pages by cursor, so only it clears `lastPnlRatio`; the other tabs rely
            // on `pageNumber`.
            if (currentType == StrategyMarketplaceTabType.ShareProfitTab) {
                lastPnlRatio = null
            }
        } else {
            pageNumber += 1
        }

        launches({
            onMarketplaceListError(currentRequestId, isNewSearch, it)
        }) {
            val response = when (currentSearchType) {
                StrategyMarketplaceTabType.SpotDcaTab -> {
                    marketplaceApi.getMarketplaceStrategyList(
                        page = pageNumber,
                        period = runtime,
                        pnlRatio = roi
                    )
                }

                StrategyMarketplaceTabType.SpotGridTab -> {
                    strategyApi.getMarketRecommendSpotGrid(pageNumber, StrategyType.SpotGrid.type, runtime, roi)
                }

                StrategyMarketplaceTabType.FutureDcaTab -> {
                    strategyApi.getMarketRecommendFuturesDCA(pageNumber, StrategyType.FuturesDCA.type, runtime, roi)
                }

                StrategyMarketplaceTabType.FutureGridTab -> {
                    strategyApi.getMarketRecommendFuturesGrid(pageNumber, StrategyType.FuturesGrid.type, runtime, roi)
                }

                StrategyMarketplaceTabType.ArbitrageTab -> {
                    // The page size of 20 is fixed here; the runtime and roi filters are not sent
                    // for arbitrage.
                    arbitrageApi.searchArbitrageMarketplace(pageNumber, 20)
                }

                StrategyMarketplaceTabType.ShareProfitTab -> {
                    // This endpoint takes no page number; the next page is selected by passing the
                    // previous page's last `pnlRatio` as `pagePnlRatio`.
                    val leadbot = strategyApi.getMarketRecommendLeadBots(
                        period = runtime,
                        pnlRatio = roi,
                        pagePnlRatio = lastPnlRatio
                    )
                    // Lead-bot rows are converted to market items and rewrapped in a
                    // `BaseRowsResponse`, with the total defaulting to 0, so the shared code below
                    // can read `data.rows` as for the other tabs.
                    val list = leadbot.data?.rows?.map { it.toStrategyMarketItemBean() }
                    val data = leadbot.data
                    BaseRowsResponse<StrategyMarketBean.StrategyMarketItemBean>(
                        leadbot.code,
                        leadbot.msg,
                        BaseRowsData(data?.total ?: 0, rows = list)
                    )
                }
            }
            // Drops the result when a newer search bumped `requestId` while this request was
            // running, so an old tab or filter cannot overwrite the list.
            if (currentRequestId != requestId) {
                return@launches
            }
            val items = response?.data?.rows?.map {
                StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem(it)
            }
            marketplaceListLiveData.postValue(
                LoadResult(
                    loadState = LoadState.NotLoading(),
                    data = items,
                    isRefresh = isNewSearch
                )
            )


            if (currentSearchType == StrategyMarketplaceTabType.ShareProfitTab) {
                // Updated after posting; an empty page sets the cursor back to null.
                lastPnlRatio = response?.data?.rows?.lastOrNull()?.pnlRatio
            }
        }
    }

    /**
     * The callback runs only when the response has data; each bean is the first entry of its list,
     * or null when that list is missing or empty.
     */
    fun getRecommendAirDrop(amount: Double, block: (StrategyRecommendAirdropBean) -> Unit) {
        launches {
            val resp = recommendApi.getRecommendStrategy(amount)
            resp.data?.let {
                block(
                    StrategyRecommendAirdropBean(
                        amount,
                        futuresGridBean = it.contractGrid?.firstOrNull(),
                        futuresDcaBean = it.contractMartin?.firstOrNull()
                    )
                )
            }
        }
    }

    /**
     * `repeatOnLifecycle` runs the loop only while the owner is at least RESUMED, cancels it when
     * the owner drops below that and restarts it on the next resume.
     */
    fun getMyOpenStrategy(lifecycleOwner: LifecycleOwner) {
        launches({
            onMyOpenStrategyError(it)
        }) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    // A failed poll is caught here and toasted, so one error does not end the
                    // loop; a response without data leaves the last posted value in place.
                    runCatching {
                        strategyApi.getMyOpenStrategy().data?.let {
                            myOpenStrategyLiveData.postValue(it)
                        }
                    }.onFailure {
                        it.toastIfSelnenorException()
                    }
                    delay(5_000)
                }
            }
        }
    }

    fun getStrategyShareInfo(
        strategyId: String,
        strategyType: StrategyType,
        version: Int,
        block: (StrategyMarketBean.StrategyMarketItemBean) -> Unit
    ) {
        launches {
            // Futures types use the futures share endpoint and all others the spot one; `version`
            // is forwarded as `recType`.
            val resp = if (strategyType.isFuturesType()) {
                strategyApi.getSharedFuturesStrategy(strategyId, recType = version)
            } else {
                strategyApi.getSharedSpotStrategy(strategyId, recType = version)
            }
            resp.data?.convertToStrategyMarketItemBean()?.let {
                block(it)
            }
        }
    }

    fun getSmartPicks() {
        launches({
            onSmartPicksError(it)
        }) {
            // Both requests run at once. Each catches its own failure and yields null, so one
            // failing endpoint still lets the other's result be posted.
            val futuresSmartPickObj = async {
                try {
                    smartPickApi.searchSmartPickStrategies().data
                } catch (_: Throwable) {
                    null
                }
            }
            val spotSmartPickObj = async {
                try {
                    smartPickApi.searchSmartPickSpotStrategies().data
                } catch (_: Throwable) {
                    null
                }
            }
            val futuresSmartPick = futuresSmartPickObj.await()
            val spotDcaSmartPick = spotSmartPickObj.await()

            smartPicksLiveData.postValue(
                LoadResult(
                    loadState = LoadState.NotLoading(),
                    data = Pair(futuresSmartPick, spotDcaSmartPick)
                )
            )
        }
    }

    /***
     * 获取当前运行中策略的概要数据
     */
    fun getSummaryAsset(isLoadRealTimeProfitAndLoss: Boolean): SummaryAsset? {
        // Returns null until the first poll has posted; the four lists are merged into contract
        // (grid plus martingale) and spot (grid plus DCA) groups.
        val strategyList = myOpenStrategyLiveData.value ?: return null
        val summaryAssetData = SummaryAsset()
        val contractGrids = ArrayList<MyStrategyBean>().also { arr ->
            strategyList.contractGrid?.let { arr.addAll(it) }
            strategyList.contractMartin?.let { arr.addAll(it) }
        }
        val spotGrids = ArrayList<MyStrategyBean>().also { arr ->
            strategyList.spotGrid?.let { arr.addAll(it) }
            strategyList.spotDca?.let { arr.addAll(it) }
        }
        val arbitrages = strategyList.fundingFeeArbitrage ?: emptyList()
        val totalCount = contractGrids.size + spotGrids.size + arbitrages.size
        summaryAssetData.runningCount = totalCount

        // Callers that only need the count get a result whose money fields keep their defaults of
        // 0.0 and "".
        if (!isLoadRealTimeProfitAndLoss) {
            return summaryAssetData
        }

        var totalInvested = 0.0
        var todayPnl = 0.0
        var realizedPnl = 0.0
        var unRealizedPnl = 0.0

        contractGrids.forEach {
            // Martingale bots count their total invested margin; other contract bots count their
            // current balance.
            totalInvested += if (BotStrategyUtils.isMartingale(it.strategyType)) it.totalInvestedMargin else it.currentBalance
            BotStrategyUtils.isMartingale(it.strategyType)
            realizedPnl += it.realizedPnl
            val side = ConfigManager.getInstance().contractSideMap(it.symbol)
            // Prices are scaled to integer "Ep" units by 10^scale; for example, with a scale of 2
            // a mark price of 123.45 becomes 12345.
            val priceScale = 10.0.pow(ConfigManager.getInstance().contractPriceScale(it.symbol))
            val currency = ConfigManager.getInstance().contractCurrency(it.symbol)
            val valueScale = 10.0.pow(ConfigManager.getInstance().currencyValueScale(currency))

            val currentPrice = MarketManager.getInstance().getSymbolMarkPrice(it.symbol)

            val unrealized = PnlCalculator.calcUnrealisedPnlEv(
                side = it.side,
                contractSide = side,
                multiplier = ConfigManager.getInstance().getContractMultiplier(it.symbol),
                size = it.posSize,
                markPriceEp = currentPrice * priceScale,
                avgEntryPriceEp = it.avgEntryPrice * priceScale,
                valueScale = valueScale,
                priceScale = priceScale
            )
            // The calculator result is in value-scale units, so it is divided back; for example,
            // 150000000 with a valueScale of 10^8 gives 1.5.
            unRealizedPnl += DecimalUtils.divide(unrealized, valueScale)
            todayPnl += it.preDayPnl
        }

        spotGrids.forEach {
            // For REVERSE bots each amount is multiplied by the spot last price; for example, an
            // initBalance of 0.5 at a price of 60000 adds 30000 to totalInvested.
            if ("REVERSE" == it.direction) {
                // 本位的投入金额需要转换成 USDT, 并且需要已实现和未实现累乘价格
                val price = MarketManager.getInstance().getSpotSymbolLastPrice(it.symbol)
                totalInvested += it.initBalance * price
                realizedPnl += it.realizedPnl * price
                unRealizedPnl += it.unRealizedPnl * price
                todayPnl += it.preDayPnl * price
            } else {
                totalInvested += it.initBalance
                realizedPnl += it.realizedPnl
                unRealizedPnl += it.unRealizedPnl
                todayPnl += it.preDayPnl
            }
        }

        arbitrages.forEach {
            totalInvested += it.investAmount
            realizedPnl += it.cumRealizedPnl
            unRealizedPnl += ArbitragePnlCalculator.getUnRealizedTotalPnl(it)
            todayPnl += it.preDayPnl
        }

        // Today's PnL is the current total PnL minus the summed `preDayPnl`; for example, realized
        // 10 plus unrealized 5 minus 12 gives 3.
        todayPnl = realizedPnl + unRealizedPnl - todayPnl

        // 计算收益率
        val changePercent = if (totalInvested > 0) DecimalUtils.safeFixed(100 * todayPnl / totalInvested, 2) else "0.00"

        // Total assets come from the bot fund balances, not from the per-strategy sums above.
        summaryAssetData.totalAssets = BotTradeFundsManager.getInstance().spotBotAssetsUSDValue + BotTradeFundsManager.getInstance().contractBotAssetsUSDValue

        summaryAssetData.todayPNL = todayPnl
        summaryAssetData.changePercent = changePercent

        return summaryAssetData
    }

    /**
     * Reports a failed search to the caller unless a newer search has replaced it.
     */
    private fun onSearchError(
        targetId: Int,
        block: (LoadResult<List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>>) -> Unit,
        isFirstPage: Boolean,
        searchKey: String,
        t: Throwable
    ) {
        if (targetId != requestId) return
        block(
            LoadResult(
                loadState = LoadState.Error(throwable = t),
                isRefresh = isFirstPage,
                data = null,
                searchKey = searchKey
            )
        )
    }

    /**
     * The first page bumps `requestId` and clears the cursor; later pages continue from
     * `lastPnlRatio`.
     */
    fun search(
        searchKey: String,
        isFirstPage: Boolean = true,
        block: (LoadResult<List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>>) -> Unit
    ) {
        if (isFirstPage) {
            lastPnlRatio = null
            requestId++
        } else {
            pageNumber++
        }
        val targetId = requestId
        // An empty key answers at once with no data and no network call. Because `requestId` was
        // already bumped, any search still in flight is discarded.
        if (searchKey.isEmpty()) {
            block(
                LoadResult(
                    loadState = LoadState.NotLoading(),
                    isRefresh = isFirstPage,
                    data = null,
                    searchKey = searchKey
                )
            )
            return
        }

        launches({
            onSearchError(targetId, block, isFirstPage, searchKey, it)
        }) {
            val response = strategyApi.searchStrategy(searchKey, lastPnlRatio)
            if (targetId != requestId) {
                return@launches
            }
            val items = response.data?.rows?.map {
                StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem(
                    it.toStrategyMarketItemBean(),
                    highLightKeyword = searchKey
                )
            }
            // Becomes the cursor for the next page of this search. It shares the field with the
            // share-profit tab, so it also replaces that tab's cursor.
            lastPnlRatio = items?.lastOrNull()?.data?.pnlRatio
            block(
                LoadResult(
                    loadState = LoadState.NotLoading(),
                    isRefresh = isFirstPage,
                    data = items,
                    searchKey = searchKey
                )
            )
        }
    }

    private fun onMarketplaceListError(
        targetId: Int,
        isNewSearch: Boolean, t: Throwable
    ) {
        if (targetId != requestId) return
        // Undoes the increment from `getMarketplaceList`, so retrying "load more" asks for the
        // same page again.
        if (!isNewSearch) pageNumber -= 1
        marketplaceListLiveData.postValue(
            LoadResult(
                loadState = LoadState.Error(throwable = t),
                isRefresh = isNewSearch,
                data = emptyList()
            )
        )
    }

    /**
     * Reached only by failures outside the two guarded requests; it posts an error with both picks
     * null.
     */
    private fun onSmartPicksError(t: Throwable) {
        smartPicksLiveData.postValue(
            LoadResult(
                loadState = LoadState.Error(throwable = t),
                data = Pair(
                    null, null
                )
            )
        )
    }

    private fun onMyOpenStrategyError(t: Throwable) {
        t.toastIfSelnenorException()
    }

    /**
     * The throwable is not reported; the caller only learns of the failure through the null
     * argument.
     */
    private fun onProfitSharingError(
        block: (StrategyShareProfitSummary?) -> Unit,
        t: Throwable
    ) {
        block.invoke(null)
    }

    private fun onStrategyCreateError(t: Throwable) {
        t.toastIfSelnenorException()
        // Posting false with no summary lets observers leave a loading state even though the
        // request failed.
        strategyCreateLiveData.postValue(Pair(false, null))
    }

    fun getProfitSharingSummary(block: (StrategyShareProfitSummary?) -> Unit) {
        launches({
            onProfitSharingError(block, it)
        }) {
            val resp = strategyApi.getShareProfitSummary(false)
            block(resp.data)
        }
    }


    /**
     * Mutable holder filled in by `getSummaryAsset`. `changePercent` is preformatted text, for
     * example "1.50" for 3 PnL on 200 invested, and "0.00" when nothing positive is invested.
     */
    data class SummaryAsset(
        var totalAssets: Double = 0.0,
        var todayPNL: Double = 0.0,
        var changePercent: String = "",
        var runningCount: Int = 0
    ) {
        override fun toString(): String {
            return "SummaryAssetData(totalAssets=$totalAssets, todayPNL=$todayPNL, changePercent=$changePercent, runningCount=$runningCount)"
        }
    }
}
