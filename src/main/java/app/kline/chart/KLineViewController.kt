/*
 * Routes chart work to one of two views: a candlestick chart view, or an optional TradingView view
 * chosen by a mode flag. It sends data refreshes, load-more results, interval, symbol and
 * indicator changes to whichever view is shown. initView caches the mode and precision, gives both
 * views the same adapter and hooks the adapter's change callback; initData then wires the
 * load-more and drawing callbacks. The symbol, precision and mode fields are shared state read by
 * the routing methods at call time. While TradingView is shown, line drawings are polled from the
 * server on the main-thread handler and pushed after each user edit; release stops the polling and
 * blocks new fetches.
 */
package app.kline.chart

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.context.ThemeManager
import app.kline2.KLineTimeConfig
import kline.IndicatorSettings
import app.log.Toast2
import app.setting.LanguageUtils
import app.util.DecimalUtils
import com.google.common.math.LongMath
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.kline.item.KLinePriceSource
import com.selnenor.app.manager.kline.item.KLineTimeType
import com.selnenor.app.third.firebase.RemoteConfigManager
import com.selnenor.app.ui.main.kline.settings.KLineSettings
import com.selnenor.view.kline.AbstractKLineData
import com.selnenor.view.kline.KLineChartView
import com.selnenor.view.kline.draw.Status
import com.selnenor.view.kline.tradingview.TradingView
import org.json.JSONArray
import org.json.JSONObject
import app.kline.model.OpenOrder
import app.kline.model.Position
import com.selnenor.view.kline.draw.DefaultDateFormatter
import market.SymbolData

/**
 * K线视图控制器：处理单个 UIStyle 下的所有视图逻辑
 *
 * 职责：
 * 1. 管理 K线图 (chartView) 和 TradingView (tradingView) 的显示切换。
 * 2. 处理两种图表引擎的数据和状态同步。
 * 3. 管理 TradingView 画线数据的网络请求。
 */
class KLineViewController(

    val context: Context,

    val chartView: KLineChartView,

    val tradingView: TradingView?

) {

    /**
     * 是否打印调试日志
     */
    private val debug: Boolean = SelnenorLog.isDebug()

    /**
     * 主线程 Handler
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 价格精度
     */
    private var pricePrecision: Int = 2

    /**
     * 当前 Symbol
     */
    private var symbol: String = ""

    /**
     * 是否处于 TradingView 模式
     */
    private var tradingViewEnabled: Boolean = false

    /**
     * 获取 Logger
     */
    private val logger: Logger2
        get() = SelnenorLog.t("KLine-ViewController-${getUIStyle()}")


    /**
     * 是否显示 TradingView。
     * 1. 用户选择了 TradingView 图表 (tradingViewEnabled = true).
     * 2. TradingView 视图存在
     */
    private fun isTradingViewActive(): Boolean {
        // Both conditions must hold, so with a null TradingView every routing method falls back to
        // chartView even when the user chose TradingView mode.
        return tradingView != null && tradingViewEnabled
    }


    fun initView(tradingViewEnabled: Boolean,
                 indicatorConfig: IndicatorSettings,
                 pricePrecision: Int,
                 adapter: AbstractKLineData,
                 onFullScreenClick: Function0<Unit>) {

        // 缓存状态
        this.tradingViewEnabled = tradingViewEnabled
        // The value formatter set up in setupChartView reads this field each time it formats, so
        // later precision changes from changeSymbol take effect without reinstalling it.
        this.pricePrecision = pricePrecision

        // 初始化视图
        setupChartView(indicatorConfig, adapter, onFullScreenClick)
        // Both views receive the same adapter; the callback below decides which one is told about
        // changes.
        setupTradingViewEnv(adapter)

        // 添加数据更新回调
        adapter.setCallback {
            if (debug) {
                logger.d("callback notifyOnDataChanged, isShow=%s", isTradingViewActive())
            }
            // 只刷新当前显示的图表
            if (isTradingViewActive()) {
                tradingView?.notifyOnDataChanged()
            } else {
                chartView.notifyOnDataChanged()
            }
        }

        // 设置 图表显示模式
        if (isTradingViewActive()) {
            tradingView?.reset()
        } else {
            chartView.justShowLoading()
        }
    }

    private fun setupChartView(config: IndicatorSettings,
                               adapter: AbstractKLineData,
                               fullScreen: Function0<Unit>) {

        // K线图默认字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Resources.getFont(int) exists only from API 26, so older devices keep the chart's
            // default typeface.
            chartView.setTypeface(context.getResources().getFont(R.font.selnenor_txt_stand))
        }

        // K线图数据源
        chartView.setIndicatorConfig(config)
        chartView.setAdapter(adapter)
        chartView.setDateTimeFormatter(DefaultDateFormatter())
        chartView.setFullScreenBitmap(R.drawable.icon_kline_fullscreen)
        chartView.setOnFullScreenClickListener { fullScreen.invoke() }
        // Each axis or popup value is formatted with whatever pricePrecision holds at that moment,
        // not the value at setup.
        chartView.setValueFormatter { value -> DecimalUtils.safeFixed(value.toDouble(), pricePrecision) }
        val selectPopText = arrayListOf<String>().apply {
            add(context.getString(R.string.contractDatei))
            add(context.getString(R.string.contractOpeni))
            add(context.getString(R.string.contractHighi))
            add(context.getString(R.string.contractLowi))
            add(context.getString(R.string.contractClosei))
            add(context.getString(R.string.contractChangei))
            add(context.getString(R.string.klineAmpl))
        }
        chartView.setSelectPopText(selectPopText)
    }

    private fun setupTradingViewEnv(adapter: AbstractKLineData) {
        // Nothing happens without a TradingView; language and dark mode are read once here, so
        // this method passes no later theme change.
        tradingView?.let { view ->
            val language = LanguageUtils.getAppLanguage()
            val theme = ThemeManager.getInstance()
            val isDarkMode = theme.isDark()
            view.initEnv(language, isDarkMode)
            view.setAdapter(adapter)
        }
    }

    fun initData(onLoadMore: () -> Boolean) {
        // KLine 图加载更多
        chartView.setLoadMoreListener {
            if (debug) {
                logger.d("ChartView OnLoadMore Callback")
            }
            // The Boolean result is ignored for chartView; only the TradingView listener below
            // uses it.
            onLoadMore.invoke()
        }

        // TradingView 加载更多的回调
        tradingView?.onLoadMoreListener = {
            if (debug) {
                logger.d("TradingView OnLoadMore Callback")
            }
            if (onLoadMore.invoke()) {
                // TradingView enters its loading state only when the caller returns true, meaning
                // a load was actually started.
                tradingView.loadMoreStart()
            }
        }

        // 绘图
        tradingView?.onLineToolsStateChanged = { symbol, data ->
            // 当有绘图改变时，同步到服务器
            if (debug) {
                // Every drawing change is written to the server at once; see syncLineTools for how
                // polling is held off meanwhile.
                logger.d("TradingView onLineToolsStateChanged")
            }
            syncLineTools(symbol, data)
        }
    }

    /**
     * 同步画线改变的数据到服务器
     */
    private fun syncLineTools(symbol: String, data: JSONArray) {
        // 取消待执行的画线数据请求
        cancelPendingFetch()

        // 画线为0，则认为是删除功能
        if (data.length() == 0) {
            // Pending polls were cancelled just above, so a scheduled fetch cannot overwrite the
            // chart with older server drawings before this write completes. An empty array means
            // every drawing was removed, so a delete request is sent instead of an update.
            postLineToolsDelete(symbol) { onDeleteSuccess() }
            return
        }
        // A non-empty array is sent whole, replacing the stored drawings for this symbol and
        // bizType.
        postLineToolsUpdate(symbol, data) { onUpdateSuccess() }
    }

    private fun onDeleteSuccess() {
        // Delete and update both end here, and their error callbacks also call success, so polling
        // restarts whatever the request's outcome.
        resetAndRefresh()
    }

    private fun onUpdateSuccess() {
        resetAndRefresh()
    }

    /**
     * Clearing the handler first keeps only one polling chain alive; without it, each call would
     * start another self-rescheduling fetch loop.
     */
    private fun resetAndRefresh() {
        // 停止所有待执行的任务
        mainHandler.removeCallbacksAndMessages(null)

        // 重新获取画线数据，并显示
        fetchTradingViewData()
    }

    private fun postLineToolsDelete(symbol: String, success: Function0<Unit>) {
        val isSpot = SymbolUtils.isSpot(symbol)
        // bizType is "spot" when SymbolUtils.isSpot says so, otherwise "contract"; the update and
        // get requests use the same rule.
        HttpClientRequest.post("selnenor-user/tradingview/data/delete")
        .setResponseDataType(Boolean::class.javaPrimitiveType)
        .setBodyParams(mapOf<String, Any>(
            "symbol" to symbol,
            "bizType" to if (isSpot) "spot" else "contract"
        ))
        .setSuccessCallback { response ->
            success.invoke()
        }
        .setErrorCallback { e ->
            Toast2.error((e as SelnenorException).errorMsg)
            // After showing the error, the same refresh runs, so the chart re-reads the server's
            // drawings even when the delete failed.
            success.invoke()
        }
        .build().request()
    }

    private fun postLineToolsUpdate(symbol: String, data: JSONArray, success: Function0<Unit>) {
        val isSpot = SymbolUtils.isSpot(symbol)
        HttpClientRequest.post("selnenor-user/tradingview/data/update")
        .setBodyParams(
            mapOf<String, Any>(
                "symbol" to symbol,
                "bizType" to if (isSpot) "spot" else "contract",
                "tradingView" to data
            )
        )
        .setResponseDataType(Boolean::class.javaPrimitiveType)
        .setSuccessCallback { response ->
            success.invoke()
        }
        .setErrorCallback { e ->
            Toast2.error((e as SelnenorException).errorMsg)
            // As with delete, a failed update still triggers a refresh from the server.
            success.invoke()
        }
        .build().request()
    }

    /**
     * 获取 UIStyle 类型
     */
    fun getUIStyle(): Int {
        // This value also appears in the logger tag, so log lines from several controllers can be
        // told apart.
        return chartView.getUIStyle().type
    }

    /**
     * 清理资源
     */
    fun release() {
        // The flag is set before cancelling, so a fetch already running stops at its next check
        // and does not reschedule.
        released = true
        cancelPendingFetch()
        tradingView?.release()
    }

    private var fetchPending  = false

    private var released = false

    /**
     * Removes every message on mainHandler; in this class the only posts are the delayed fetches.
     */
    private fun cancelPendingFetch() {
        mainHandler.removeCallbacksAndMessages(null)
        fetchPending = false
    }

    /**
     * 从服务器获取 TradingView 画线数据
     */
    private fun fetchTradingViewData() {
        // Each guard ends the polling chain, because the fetch reschedules itself only after all
        // of them pass; an empty symbol means changeSymbol has not yet given a value.
        if (symbol.isEmpty()) return

        if (released) return

        // 当前 TradingView 图表不可显示
        if (!isTradingViewActive()) return

        // 记录请求时的 Symbol，返回时用于比对
        val requestSymbol = symbol
        // requestSymbol is captured so that a response arriving after a symbol change is dropped
        // in applyLineToolsState.
        val data = mapOf<String, Any>(
            "symbol" to requestSymbol,
            "bizType" to if (SymbolUtils.isSpot(requestSymbol)) "spot" else "contract",
        )
        // No error callback is set, so a failed fetch leaves the current drawings unchanged and
        // the next poll still runs.
        HttpClientRequest.post("selnenor-user/tradingview/data/get")
        .setBodyParams(data)
        .setResponseDataType(String::class.java)
        .setSuccessCallback { response ->
            applyLineToolsState(requestSymbol, response as String)
        }
        .build()
        .request()

        // 按远程配置的间隔继续请求
        val delayMs = RemoteConfigManager.getInstance().getTVLineIntervalSeconds() * 1000L
        // For example, an interval of 30 seconds gives 30000 ms. The next poll is scheduled right
        // after the request is sent, not after the response, so polls keep a fixed pace until
        // cancelled.
        mainHandler.postDelayed({ fetchTradingViewData() }, delayMs)
    }

    /**
     * 应用画线状态到图表
     */
    private fun applyLineToolsState(symbol: String, data: String) {
        // Compares the symbol captured at request time with the current one, so drawings from a
        // previous symbol are never applied.
        if (symbol == this.symbol) {
            tradingView?.setLineToolsState(data)
        }
    }

    fun changeChartMode() {
        if (debug) {
            logger.d("changeChartMode")
        }

        // The mode is read again from the stored settings rather than passed in by the caller.
        tradingViewEnabled = KLineSettings.getInstance().isTradingViewChart()

        // TradingView 需要刷新数据，显示画线
        if (isTradingViewActive()) {
            // Polling restarts before the view is reset.
            resetAndRefresh()
            tradingView?.reset()
        } else {
            // Leaving TradingView mode stops polling; chartView needs no server drawings.
            cancelPendingFetch()
        }
    }


    /**
     * 重置设置k线和指标
     */
    fun resetOnSnapshot() {
        if (isTradingViewActive()) {
            // 交给Trading View自己处理，不需要更新
        } else {
            // Only chartView rebuilds its candles and indicators on a snapshot.
            chartView.resetOnSnapshot()
        }
    }

    fun loadMoreFail() {
        if (isTradingViewActive()) {
            tradingView?.loadMoreFail()
        } else {
            // On chartView a failed load-more is shown the same way as reaching the end of the
            // data.
            chartView.onNoMoreData()
        }
    }

    fun onNoMoreData() {
        if (debug) {
            logger.d("onNoMoreData, isShow=%s", isTradingViewActive())
        }
        if (isTradingViewActive()) {
            tradingView?.onNoMoreData()
        } else {
            chartView.onNoMoreData()
        }
    }

    /**
     * 更新 TradingView 的持仓和挂单标线
     */
    fun updatePositions(symbol: String, positionList: List<Position>?, orderList: List<OpenOrder>?) {
        // 只有在 TradingView 模式下才需要更新标线
        if (isTradingViewActive() && symbol == this.symbol) {
            // Null lists become empty arrays that are still sent, rather than the update being
            // skipped.
            val posList = positionList ?: emptyList()
            val ordList = orderList ?: emptyList()
            sendPositionLines(posList)
            sendOrderLines(ordList)
        }
    }

    /**
     * 发送持仓标线到 TradingView
     */
    private fun sendPositionLines(positionList: List<Position>) {
        // One try covers the whole mapping. If any entry throws, no entry is appended, yet the
        // empty array is still sent.
        val jsonArray = JSONArray()
        try {
            positionList.map { position ->
                JSONObject().apply {
                    // The controller's symbol is used; updatePositions has already checked that it
                    // equals the argument.
                    put("symbol", symbol)
                    put("side", if (position.isLong) "LONG" else "SHORT")
                    put("lineText", position.pnlPart)
                    put("openPrice", position.pricePart)
                    put("quantity", position.valuePart)
                    put("unrealisedPnlByMarkPrice", position.unrealisedPnlValue) // 盈亏
                }
            }.forEach { json ->
                jsonArray.put(json)
            }
        } catch (e: Exception) {
            // ignore
        }
        tradingView?.createPositionLine(jsonArray.toString())
    }

    /**
     * 发送挂单标线到 TradingView
     */
    private fun sendOrderLines(orderList: List<OpenOrder>) {
        val jsonArray = JSONArray()
        try {
            orderList.map { order ->
                JSONObject().apply {
                    put("orderID", order.orderId)
                    put("symbol", symbol)
                    // Orders use "Buy"/"Sell", while position lines use "LONG"/"SHORT".
                    put("side", if (order.isLong) "Buy" else "Sell")
                    put("text", order.pricePart)
                    put("orderPrice", order.price)
                    put("qtyWU", order.sizePart)

                    // The "tag" key is present only for TP/SL orders and absent otherwise.
                    if (order.isTPSL) {
                        put("tag", true)
                    }
                }
            }.forEach { json ->
                jsonArray.put(json)
            }
        } catch (e: Exception) {
            // ignore
        }
        tradingView?.createOrder(jsonArray.toString())
    }

    /**
     * 交易对变化回调
     */
    fun changeSymbol(symbolName: String?) {
        // A null name is ignored entirely, keeping the previous symbol and precision.
        symbolName?.also { symbolName ->
            if (debug) {
                logger.d("changeSymbol: %s", symbolName)
            }

            symbol = symbolName
            // Precision is updated even in chart mode, so the chartView formatter follows the new
            // symbol.
            pricePrecision = ConfigManager.getInstance().pricePrecision(symbolName)

            if (isTradingViewActive()) {
                val precision = ConfigManager.getInstance().pricePrecision(symbolName)
                // For example, precision 2 gives decimal 100. Spot symbols use minMove 1.0, while
                // contracts use tickSize × decimal, so tickSize 0.05 at precision 2 gives 5.0.
                val decimal = LongMath.pow(10L, precision)
                val minMove: Double
                val notClose: Boolean
                if (SymbolUtils.isSpot(symbolName)) {
                    val spot = ConfigManager.getInstance().getSpotProductsBySymbol(symbolName)
                    // A missing product returns before TradingView is told of the symbol and
                    // before polling is restarted, although symbol and precision have already
                    // changed.
                    if (spot == null) return
                    minMove = 1.0
                    // notClose is true only when the status equals "Suspend", ignoring case.
                    notClose = "Suspend".equals(spot.status,ignoreCase = true)
                } else {
                    val contract = ConfigManager.getInstance().getContractProductBySymbol(symbolName)
                    if (contract == null) return
                    minMove = DecimalUtils.multiply(contract.tickSize, decimal)
                    notClose = "Suspend".equals(contract.status,ignoreCase = true)
                }

                if (tradingView != null) {
                    val displayName = ConfigManager.getInstance().getDisplayName(symbolName)
                    val data = SymbolData(symbolName, displayName, decimal, minMove, notClose)
                    tradingView.changeSymbol(data)
                }
                // 重新请求数据
                resetAndRefresh()
            }
        }
    }

    /**
     * 时间类型变化回调
     */
    fun setTimeType(timeType: KLineTimeType, seconds: Long) {
        if (debug) {
            logger.d("setTimeType: %s", timeType)
        }
        if (isTradingViewActive()) {
            // TradingView receives both the interval in seconds and its display string from
            // KLineTimeConfig.
            val time = KLineTimeConfig.getInstance().getTvDisplayStr(timeType)
            tradingView?.changeInterval(seconds, time)
        } else {
            val isTimeShow = when (timeType)  {
                // Only L1 passes true to setMainDrawLine; every other time type passes false.
                KLineTimeType.L1 -> true
                else -> false
            }
            chartView.setMainDrawLine(isTimeShow)
        }
    }

    /**
     * 价格源变化回调
     */
    fun setPriceSource(source: KLinePriceSource) {
        if (debug) {
            logger.d("setPriceSource: %s", source)
        }
        if (isTradingViewActive()) {
            // In chart mode the price source is not forwarded by this method.
            tradingView?.changePriceSource(source.name)
        }
    }

    /**
     * K线主图指标，仅对 chartView 起效
     */
    fun changeMainDrawType(status: Status) {
        // The selection popup is hidden because its values belonged to the previous indicator.
        chartView.changeMainDrawType(status)
        chartView.hideSelectData()
    }

    /**
     * K线子图指标，仅对 chartView 起效
     */
    fun setShowChildList(childIndexList: List<Int>) {
        chartView.setShowChildList(childIndexList)
        chartView.hideSelectData()
    }

    fun isTradingViewMode(): Boolean {
        // Returns the user's choice, not isTradingViewActive, so this can be true when no
        // TradingView exists.
        return tradingViewEnabled
    }

    fun loadKLineData() {
        if (debug) {
            logger.d("loadKLineData, isShow=%s", isTradingViewActive())
        }
        if (isTradingViewActive()) {
            // TradingView only clears its end-of-data state; chartView also resets load-more and
            // shows its loading indicator.
            tradingView?.resetNoMoreData()
        } else {
            chartView.resetLoadMoreEnd()
            chartView.justShowLoading()
        }
    }

    fun notifyCandleDataChange(initial: Boolean, isLoadMore: Boolean, reachEnd: Boolean, dataValid: Boolean) {
        if (debug) {
            logger.d("notifyCandleDataChange, isShow=%s, initial=%s, isLoadMore=%s, reachEnd=%s, dataValid=%s", isTradingViewActive(), initial, isLoadMore, reachEnd, dataValid)
        }
        if (isTradingViewActive()) {
            // Load-more results always complete loading, while an initial load completes only when
            // its data is valid. reachEnd is checked separately, so both calls may happen: for
            // example, a load-more that reaches the end triggers onLoadComplete and then
            // onNoMoreData.
            if (isLoadMore || (initial && dataValid)) {
                tradingView?.onLoadComplete()
            }
            if (reachEnd) {
                tradingView?.onNoMoreData()
            }
        } else {
            if (isLoadMore || (initial && dataValid)) {
                chartView.onLoadComplete()
            }
            if (reachEnd) {
                chartView.onNoMoreData()
            }
        }
    }
}
