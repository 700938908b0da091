/*
 * Holds the selected trading pair, date range and page visibility for a spot PnL page, and
 * publishes the resulting figures through pnlDetailDataState. selectSymbol, changePeriodRange and
 * onPageVisible update that state and, while the page is visible, call loadPnlDetail, which picks
 * the all-pairs overview request for code 0 and the per-symbol request otherwise. Both loaders
 * need startDate and endDate set first; unless forced, they serve a cached response keyed by the
 * formatted dates, plus the symbol code for single pairs. Otherwise they show a loading dialog,
 * publish an empty entity and fetch over HTTP, caching the reply and publishing it only if the
 * selection still matches. Construction fetches recently traded pairs to build the list shown by
 * the picker dialog.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.spot.SpotPnlHttpApi
import com.selnenor.app.manager.spot.dto.TradingPnlDetailData
import com.selnenor.app.manager.spot.dto.TradingPnlDetailParams
import com.selnenor.app.manager.spot.dto.TradingPnlOverviewData
import com.selnenor.app.manager.spot.dto.TradingPnlOverviewParams
import com.selnenor.app.ui.kyc.KycCommonSearchDialog
import app.spot.entity.TradingPnlDetailEntity
import app.util.TaskExecutor
import format.ValueFormatter
import app.product.ProductConfig
import app.log.Toast2
import java.util.Date

class PnlTradeViewModel(private val mContext: Context) {
    private val logger: Logger2
        get() = SelnenorLog.t("PnlTradeViewModel")

    /**
     * Code 0 marks "all pairs": loadPnlDetail routes it to the overview request, and the picker
     * list always starts with this item.
     */
    private val allPairsItem = TradeSymbolEntity(0, mContext.getString(R.string.spot_pnl_all_pairs))

    //  symbol为空的时候表示请求所有交易对数据，非0的时候表示单个交易对的数据
    val selectSymbolState =
        MutableLiveData<TradeSymbolEntity>(allPairsItem)
    /**
     * Carries both overview and per-symbol results; observers tell them apart by isOverviewMode.
     */
    val pnlDetailDataState = MutableLiveData<TradingPnlDetailEntity>()
    /**
     * Filled asynchronously by loadLastTradePairs and empty until that succeeds;
     * showSymbolSelectDialog will not open while it is empty.
     */
    private var symbolList: List<TradeSymbolEntity> = emptyList()

    /**
     * Maps a per-symbol response into the shared UI entity and keeps the raw response in
     * detailData.
     */
    private fun toDetailState(data: TradingPnlDetailData): TradingPnlDetailEntity {
        return TradingPnlDetailEntity(
            isOverviewMode = false,
            symbolCode = data.symbol,
            totalPnl = data.totalPnl,
            totalRoi = data.totalRoi,
            totalFeeValue = data.totalFeeValue,
            renraViaValue = data.renraViaValue,
            updateTime = data.updateTime,
            detailData = data
        )
    }

    /**
     * Overview mapping leaves symbolCode unset and keeps the raw response in overviewData.
     */
    private fun toOverviewState(data: TradingPnlOverviewData): TradingPnlDetailEntity {
        return TradingPnlDetailEntity(
            isOverviewMode = true,
            totalPnl = data.totalPnl,
            totalRoi = data.totalRoi,
            totalFeeValue = data.totalFeeValue,
            renraViaValue = data.renraViaValue,
            updateTime = data.updateTime,
            overviewData = data
        )
    }

    /**
     * Key is formatUTCDate(start) followed directly by formatUTCDate(end); entries are never
     * removed, only overwritten by forced or fresh loads.
     */
    private val overviewCache = mutableMapOf<String, TradingPnlOverviewData>()
    /**
     * Uses the overview key with the symbol code appended, so one date range holds a separate
     * entry per pair.
     */
    private val detailCache = mutableMapOf<String, TradingPnlDetailData>()
    /**
     * Null until changePeriodRange is first called; both loaders return without a request or
     * dialog while either date is null.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * When false, selection and range changes only update state; the next onPageVisible(true)
     * loads the data.
     */
    private var pageVisible = false

    init {
        loadLastTradePairs()
    }


    /**
     * 选择交易对
     *
     * 业务逻辑：
     * 1. 当用户选择交易对代码时，检查是否与当前选中的代码相同
     * 2. 不同：更新选中状态，页面可见时触发数据重新加载
     * 3. 相同：忽略操作，避免不必要的数据刷新
     */
    fun selectSymbol(symbol: TradeSymbolEntity) {
        logger.d("changeSymbol")
        val current = selectSymbolState.value
        // Compares by code only, so picking another entity with the same code changes nothing.
        if (current?.code == symbol.code) { //  界面选中的交易对和当前交易对相同，无需重新加载
            return
        }
        selectSymbolState.value = symbol
        //  只有页面可见的时候才会触发请求刷新数据
        if (pageVisible) {
            loadPnlDetail()
        }
    }

    /**
     * 选择时间段
     *
     * 业务逻辑：
     * 1. 当用户选择时间范围时，检查开始和结束时间是否与当前设置相同
     * 2. 不同：更新时间范围，页面可见时触发数据重新加载
     * 3. 相同：忽略操作，避免不必要的数据刷新
     */
    fun changePeriodRange(startDate: Date, endDate: Date) {
        logger.d("onPeriodSelected")
        // Compares millisecond values rather than object identity, so a new Date with the same
        // time does not trigger a reload.
        if (this.startDate?.time == startDate.time && this.endDate?.time == endDate.time) {
            return
        }
        this.startDate = startDate
        this.endDate = endDate
        //  只有当页面处于可见状态才进行数据刷新，否则在重新可见的时候才会刷新数据
        if (pageVisible) {
            loadPnlDetail()
        }
    }

    fun loadPnlDetail(forceRefresh: Boolean = false) {
        logger.d("loadPnlDetail")
        //  symbolCode为空的时候加载全部的pnl数据，否则加在指定的symbol的数据
        val currentSymbol = selectSymbolState.value?.code ?: 0
        // A null selection also counts as 0 and loads the overview.
        if (currentSymbol == 0) {
            //  没有指定交易对的时候表示加载所有
            loadPnlOverview(forceRefresh)
        } else {
            loadSymbolPnl(forceRefresh, currentSymbol)
        }
    }

    /**
     * 加载HTTP数据，并缓存
     */
    fun loadPnlOverview(forceRefresh: Boolean) {
        logger.d("loadPnlOverview")
        val start = startDate ?: return
        val end = endDate ?: return
        val key = ValueFormatter.formatUTCDate(start) + ValueFormatter.formatUTCDate(end)
        if (forceRefresh.not()) {
            // A cache hit publishes synchronously, with no loading dialog and no request.
            overviewCache[key]?.let {
                pnlDetailDataState.value = toOverviewState(it)
                return
            }
        }
        ActivityUtils.showLoadingDialog(mContext)
        //  先显示空状态数据，后面加载到数据了重新处理
        pnlDetailDataState.value = TradingPnlDetailEntity(isOverviewMode = true)
        val params = TradingPnlOverviewParams(
            startDate = ValueFormatter.formatUTCDate(start),
            endDate = ValueFormatter.formatUTCDate(end)
        )
        SpotPnlHttpApi.getTradingPnlOverview(
            params,
            object : ResultCallback<TradingPnlOverviewData> {
                override fun onError(e: SelnenorException) {
                    // On failure the empty entity stays published and nothing is cached.
                    ActivityUtils.cancelLoadingDialog(mContext)
                    Toast2.error(e.errorMsg)
                }

                override fun onSuccess(data: TradingPnlOverviewData) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    overviewCache[key] = data
                    val newSymbolCode = selectSymbolState.value?.code ?: 0
                    // Rebuilds the key from the current dates: if the user switched from range A
                    // to range B before the reply for A arrived, the keys differ, so A is cached
                    // but not shown.
                    val currentKey = ValueFormatter.formatUTCDate(startDate ?: Date()) +
                            ValueFormatter.formatUTCDate(endDate ?: Date())
                    if (currentKey == key && newSymbolCode == 0) {
                        pnlDetailDataState.value = toOverviewState(data)
                    }
                }
            })
    }

    fun loadSymbolPnl(forceRefresh: Boolean, symbolCode: Int) {
        logger.d("loadSymbolPnl: %s", symbolCode)
        val start = startDate ?: return
        val end = endDate ?: return
        // The code is appended as decimal text, so the key ends with the symbol code right after
        // the end date.
        val key = ValueFormatter.formatUTCDate(start) +
                ValueFormatter.formatUTCDate(end) +
                symbolCode
        if (forceRefresh.not()) {
            detailCache[key]?.let {
                pnlDetailDataState.value = toDetailState(it)
                return
            }
        }
        // Same placeholder pattern as the overview, tagged with the requested symbol code.
        ActivityUtils.showLoadingDialog(mContext)
        //  先显示空状态数据，后面加载到数据了重新处理
        pnlDetailDataState.value = TradingPnlDetailEntity(
            isOverviewMode = false,
            symbolCode = symbolCode
        )
        val params = TradingPnlDetailParams(
            symbol = symbolCode.toString(),
            startDate = ValueFormatter.formatUTCDate(start),
            endDate = ValueFormatter.formatUTCDate(end)
        )
        SpotPnlHttpApi.getTradingPnlDetail(
            params,
            object : ResultCallback<TradingPnlDetailData> {
                override fun onError(e: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    Toast2.error(e.errorMsg)
                }

                override fun onSuccess(data: TradingPnlDetailData) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    detailCache[key] = data
                    val newSymbolCode = selectSymbolState.value?.code ?: 0
                    val currentKey = ValueFormatter.formatUTCDate(startDate ?: Date()) +
                            ValueFormatter.formatUTCDate(endDate ?: Date()) +
                            newSymbolCode
                    // Publishes only if the dates and pair are unchanged and a single pair is
                    // still selected; otherwise the reply is only cached.
                    if (currentKey == key && newSymbolCode > 0) {
                        pnlDetailDataState.value = toDetailState(data)
                    }
                }
            }
        )
    }

    private fun loadLastTradePairs() {
        SpotPnlHttpApi.getLastTradePairs(object : ResultCallback<List<Int>> {
            // On failure symbolList stays empty until showSymbolSelectDialog requests it again.
            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: List<Int>) {
                // The list is built on the disk IO executor and symbolList is assigned once at the
                // end.
                TaskExecutor.executeDiskIOTask {
                    val symbols = mutableListOf(allPairsItem)
                    val all = ConfigManager.getInstance().marketSpotProductList
                    val candicates: MutableList<ProductConfig> = all.toMutableList()
                    val history: MutableList<TradeSymbolEntity> = ArrayList()
                    val others: MutableList<TradeSymbolEntity> = ArrayList()
                    // Keeps the server's order; codes missing from marketSpotProductList are
                    // skipped, and a repeated code is added once because its product is removed
                    // after the first match.
                    for (symbolCode in data) {
                        //  优先展示最近同步过数据的交易对，所以要先遍历
                        val item = candicates.find { it.code == symbolCode }
                        if (item != null) {
                            history.add(TradeSymbolEntity(item.code, item.displaySymbol))
                            candicates.remove(item)
                        }
                    }
                    //  其余现货交易对按名称排序后追加
                    if (candicates.size > 1) {
                        candicates.sortWith(SymbolNameComparator())
                    }
                    others.addAll(candicates
                        .map { TradeSymbolEntity(it.code, it.displaySymbol) })
                    // Final order: the all-pairs item, then recently traded pairs in server order,
                    // then every remaining spot pair sorted by displaySymbol.
                    symbols.addAll(history)
                    symbols.addAll(others)
                    symbolList = symbols
                }
            }
        })
    }

    /**
     * Unlike the selection and range setters, this loads whether or not the page is visible.
     */
    fun refreshData(forceRefresh: Boolean) {
        loadPnlDetail(forceRefresh)
    }

    /**
     * Becoming visible loads without forcing, so a cached result is shown at once; hiding only
     * clears the flag.
     */
    fun onPageVisible(visible: Boolean) {
        pageVisible = visible
        if (visible) {
            loadPnlDetail()
        }
    }

    fun showSymbolSelectDialog() {
        logger.d("showSymbolSelectDialog")
        // With an empty list it starts a new fetch and returns; the user has to open the dialog
        // again after it loads.
        if (selectSymbolState.value == null || symbolList.isEmpty()) {
            if (symbolList.isEmpty()) {
                loadLastTradePairs()
            }
            return
        }
        KycCommonSearchDialog.show(
            mContext,
            mContext.getString(R.string.spot_pnl_select_pair),
            "",
            symbolList,
            object : KycCommonSearchDialog.SearchCallback<TradeSymbolEntity> {
                // Goes through selectSymbol, so re-picking the current pair is ignored and loading
                // follows the visibility rule.
                override fun onCountrySelect(data: TradeSymbolEntity) {
                    selectSymbol(data)
                }
            })
    }

    /**
     * 交易对数据实体类
     *
     * 业务功能：
     * 1. 封装交易对的基本信息（代码和显示名称）
     * 2. 实现SearchOption接口，支持搜索功能
     * 3. 提供名称匹配功能，支持用户搜索和筛选
     *
     * 业务逻辑：
     * - 使用数据类特性，支持自动生成equals、hashCode等方法
     * - 实现搜索匹配功能，不区分大小写，按名称筛选交易对
     * - 用于交易对选择对话框的数据展示
     */
    data class TradeSymbolEntity(val code: Int, val displayName: String) :
        KycCommonSearchDialog.SearchOption {
        override val title: String get() {
            return displayName
        }

        /**
         * Case-insensitive substring match on the display name; an empty input matches every
         * entry.
         */
        override fun isMath(input: String): Boolean {
            return displayName.lowercase().contains(input.lowercase())
        }
    }
}
