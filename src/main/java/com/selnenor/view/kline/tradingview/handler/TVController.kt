/*
 * Bridges locally held K-line data and a TradingView chart page running in a WebView. The page's
 * requests arrive as the on* methods, and the controller answers each by evaluating a
 * window.WebApi script. Setters from the host change symbol, interval or price source, and
 * re-initialise the chart once the page is past LOAD. A status field tracks the handshake order:
 * reload, onTVReady, onTVResolveSymbol, onTvChartReady, then onGetBars and onSubscribeBars. A bars
 * request that cannot be answered yet is parked in pendingBarsParam, and notifyDataChanged replays
 * it after the host has loaded data.
 */
package com.selnenor.view.kline.tradingview.handler

import android.text.TextUtils
import android.webkit.WebView
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.view.kline.KLineEntity
import com.selnenor.view.kline.tradingview.bean.BarBean
import com.selnenor.view.kline.tradingview.bean.GetBarsParam
import com.selnenor.view.kline.tradingview.bean.InitBean
import com.selnenor.view.kline.tradingview.bean.SymbolResolveBean
import app.util.JsonUtil
import market.SymbolData

class TVController(
    private val webView: WebView,
    private val getData: () -> List<KLineEntity>?,
    private val onLoadMore: () -> Unit,
    private val onWaitInitData: () -> Unit,
) {

    /**
     * Returns the logger for this class; every call site is guarded by the debug flag.
     */
    fun getLogger(): Logger2 {
        return SelnenorLog.t("KLine-TVController")
    }

    /**
     * Callback entry points answer a request the page made; the others push commands that are only
     * sent once the chart is ready.
     */
    companion object {
        private const val JS_INIT_DATA = "window.WebApi.init"
        private const val JS_RESOLVE_SYMBOL = "window.WebApi.resolveSymbol.callback"
        private const val JS_GET_BARS = "window.WebApi.getBars.callback"
        private const val JS_SUBSCRIBE_BARS = "window.WebApi.subscribeBars.callback"
        private const val JS_CHANGE_RESOLUTION = "window.WebApi.changeInterval"
        private const val JS_SET_LINE_TOOLS_STATE = "window.WebApi.changeLineToolsState"
        private const val JS_CREATE_ORDER_LINE = "window.WebApi.createOrderLine"
        private const val JS_CREATE_POSITION_LINE = "window.WebApi.createPositionLine"
    }

    /**
     * Read once, when the controller is built.
     */
    private val debug = SelnenorLog.isDebug()

    // 当前币对
    private var symbol: SymbolData = SymbolData()

    // 当前时间单位
    private var interval: String = ""

    // tradingview-display-language
    private var language: String = "en"

    // tradingview-display-theme
    private var theme: String = "light"

    /**
     * Only compared against new values; a change forces the chart to re-initialise.
     */
    private var priceSource: String = ""

    // 数据未就绪时，缓存回调请求参数
    private var pendingBarsParam: GetBarsParam? = null

    /**
     * Set only by onLoadComplete; cleared by reload, setInterval, setPriceSource and setSymbol.
     * While it is false, onGetBars defers.
     */
    private var barsLoaded = false
    /**
     * The checks against CHART_READY and LOAD compare enum ordinals, so they rely on TVStatus
     * declaration order.
     */
    private var status: TVStatus = TVStatus.INIT

    private var intervalMs: Long = 0
    private var loadingMore = false
    /**
     * Once true, onGetBars stops asking for older history and answers with whatever is loaded.
     * Only reload clears it.
     */
    private var noMoreData = false

    /**
     * Kept so that onTvChartReady can reapply it after the chart is rebuilt.
     */
    private var lineToolsState: String = ""

    /**
     * "line" is not a real resolution; it selects line-chart mode.
     */
    private fun isLineStyle(interval: String): Boolean {
        return TextUtils.equals(interval, "line")
    }

    /**
     * Arguments are positional in time, close, high, low, open, volume order, so this depends on
     * BarBean's parameter order.
     */
    private fun toBarBean(it: KLineEntity): BarBean {
        return BarBean(it.timeMs, it.closePrice, it.highPrice, it.lowPrice, it.openPrice, it.volume)
    }

    fun initEnv(language: String, dark: Boolean) {
        // Only "de" is rewritten, to "de_DE"; other codes pass through unchanged. The values take
        // effect at the next onTVReady.
        this.language = if (TextUtils.equals("de", language)) "de_DE" else language
        theme = if (dark) "dark" else "light"
    }

    /**
     * RELEASE is neither INIT nor LOAD, so a later reload re-initialises the chart through
     * onTVReady instead of loading the page.
     */
    fun cancel() {
        status = TVStatus.RELEASE
    }

    fun createOrderLine(order: String) {
        if (debug) getLogger().d("createOrderLine")
        // Before the chart is ready the order line is dropped, not queued, unlike line tools
        // state.
        if (status >= TVStatus.CHART_READY) {
            evaluateScript("$JS_CREATE_ORDER_LINE('$order')")
        }
    }

    fun createPositionLine(position: String) {
        if (debug) getLogger().d("createPositionLine")
        if (status >= TVStatus.CHART_READY) {
            evaluateScript("$JS_CREATE_POSITION_LINE('$position')")
        }
    }

    /**
     * Every script sent to the page goes through here, and its result is handed to onJsResult.
     */
    fun evaluateScript(data: String) {
        webView.evaluateJavascript(data) { value -> onJsResult(value) }
    }

    /**
     * Example: interval "line" sends "1", while "15" is sent unchanged.
     */
    private fun getIntervalParam(): String {
        return if (isLineStyle(interval)) {
            // 线性图通过 1 分鐘 K 线绘制
            "1"
        } else interval
    }

    /**
     * In SUBSCRIBE, the latest bar is pushed. In a bars state, a parked request is replayed once.
     * Any other status ignores the call.
     */
    fun notifyDataChanged() {
        if (debug) getLogger().d("notifyDataChanged, status=%s", status)
        if (status == TVStatus.SUBSCRIBE) {
            updateCurrentPrice(getData())
        } else if (status == TVStatus.GET_BARS || status == TVStatus.GET_BARS_AFTER_SUBSCRIBE) {
            pendingBarsParam?.let {
                // Cleared before replaying, so onGetBars can park the same request again if data
                // is still insufficient.
                pendingBarsParam = null
                onGetBars(it)
            }
        }
    }

    fun onGetBars(params: GetBarsParam) {
        if (debug) getLogger().d("onGetBars")
        // Remembers an existing subscription so that real-time pushes resume after this bars
        // answer.
        val isAfterSubscribe = status == TVStatus.SUBSCRIBE || status == TVStatus.GET_BARS_AFTER_SUBSCRIBE
        status = if (isAfterSubscribe) TVStatus.GET_BARS_AFTER_SUBSCRIBE else TVStatus.GET_BARS

        if (!barsLoaded) {
            // The host should load data, then call onLoadComplete followed by notifyDataChanged to
            // replay this request.
            pendingBarsParam = params
            onWaitInitData()
            return
        }
        // Null data is treated as empty, and the page then receives an empty array.
        val data = getData() ?: emptyList()
        val bars = ArrayList<BarBean>()
        if (data.isNotEmpty()) {
            val from = params.periodParams.from
            val to = params.periodParams.to
            if (from < data.first().originDate && !noMoreData) {
                // The requested range starts before the oldest loaded entity. Example: from=1000
                // and first originDate=5000 parks the request and asks the host for older data.
                pendingBarsParam = params
                onLoadMore()
                return
            }
            data.forEach {
                // Half-open range: an entity at exactly from is included, one at exactly to is
                // not.
                if (it.originDate in from until to) {
                    bars.add(toBarBean(it))
                }
            }
        }
        evaluateScript("$JS_GET_BARS('${JsonUtil.toJson(bars)}')")
        // A request made after subscribing returns to SUBSCRIBE and pushes the last bar again.
        if (status == TVStatus.GET_BARS_AFTER_SUBSCRIBE) {
            // 之前已订阅，继续推送实时数据
            onSubscribeBars()
        } else {
            status = TVStatus.GET_BARS_FINISH
        }
    }

    /**
     * Does not replay a parked request itself; notifyDataChanged must follow.
     */
    fun onLoadComplete() {
        if (debug) getLogger().d("onLoadComplete")
        loadingMore = false
        barsLoaded = true
    }

    /**
     * Pushes the newest entity immediately; later updates come through notifyDataChanged.
     */
    fun onSubscribeBars() {
        if (debug) getLogger().d("onSubscribeBars")
        status = TVStatus.SUBSCRIBE
        updateCurrentPrice(getData())
    }

    /**
     * Also used to re-initialise an already loaded page after a symbol or price source change.
     */
    fun onTVReady() {
        if (debug) getLogger().d("onTVReady")
        status = TVStatus.READY
        evaluateScript("$JS_INIT_DATA('${JsonUtil.toJson(InitBean(symbol.symbolName, language, theme, getIntervalParam()))}')")
    }

    fun onTVResolveSymbol() {
        if (debug) getLogger().d("onTVResolveSymbol")
        status = TVStatus.RESOLVED
        // Both name and description come from displayName.
        val symbolBean = SymbolResolveBean(
            symbol.symbolName,
            symbol.displayName,
            symbol.displayName,
            symbol.priceScale,
            symbol.minMov,
            symbol.expired,
        )
        evaluateScript("$JS_RESOLVE_SYMBOL('${JsonUtil.toJson(symbolBean)}')")
    }

    fun onTvChartReady() {
        if (debug) getLogger().d("onTvChartReady")
        // Only raises the status, so a later state such as SUBSCRIBE is not moved back.
        if (status < TVStatus.CHART_READY) {
            status = TVStatus.CHART_READY
        }
        updateChartStyle()
        if (lineToolsState.isNotEmpty()) {
            setLineToolsState(lineToolsState)
        }
    }

    /**
     * 初始化加载；页面已加载时重新初始化图表
     */
    fun reload() {
        if (debug) getLogger().d("reload")
        // Reset first, so data is fetched again whichever branch runs.
        barsLoaded = false
        noMoreData = false
        loadingMore = false
        // INIT loads the page. LOAD means the page is still loading, so nothing is done. Any later
        // status re-initialises the chart.
        if (status == TVStatus.INIT) {
            status = TVStatus.LOAD
            webView.loadUrl("file:///android_asset/trading_view/index.html")
        } else if (status != TVStatus.LOAD) {
            onTVReady()
        }
    }

    private fun updateChartStyle() {
        if (debug) getLogger().d("changeLineStyle")
        // Line style selects chart type 3; every other interval selects 1.
        val resolution = if (isLineStyle(interval)) "3" else "1"
        evaluateScript("window.tv.activeChart().setChartType($resolution)")
    }

    fun setInterval(intervalMs: Long, intervalStr: String) {
        if (debug) getLogger().d("setInterval")
        // An unchanged interval string is a no-op, even if intervalMs differs.
        if (!TextUtils.equals(intervalStr, interval)) {
            barsLoaded = false
            this.intervalMs = intervalMs
            interval = intervalStr
            if (status >= TVStatus.CHART_READY) {
                // The parameter is wrapped in escaped double quotes inside the single-quoted
                // argument. Example: "15" is sent as '"15"'.
                evaluateScript("${JS_CHANGE_RESOLUTION}('\"${getIntervalParam()}\"')")
                updateChartStyle()
            }
        }
    }

    fun setLineToolsState(lineToolsState: String) {
        if (debug) getLogger().d("setLineToolsState")
        // Stored even before the chart is ready, so onTvChartReady can apply it later.
        this.lineToolsState = lineToolsState
        if (status >= TVStatus.CHART_READY) {
            // Inserted without quotes, so the string must already be valid JavaScript for the
            // argument.
            evaluateScript("$JS_SET_LINE_TOOLS_STATE($lineToolsState)")
        }
    }

    fun setLoadMore(loading: Boolean) {
        if (debug) getLogger().d("setLoadMore: %s", loading)
        loadingMore = loading
    }

    fun setNoMoreData() {
        if (debug) getLogger().d("setNoMoreData")
        loadingMore = false
        noMoreData = true
    }

    fun setPriceSource(source: String) {
        if (debug) getLogger().d("setPriceSource")
        if (!TextUtils.equals(source, priceSource)) {
            barsLoaded = false
            priceSource = source
            // Strictly after LOAD, the chart is re-initialised now. In INIT or LOAD, the new value
            // is picked up when the page calls onTVReady.
            if (status > TVStatus.LOAD) {
                onTVReady()
            }
        }
    }

    fun setSymbol(bean: SymbolData) {
        if (debug) getLogger().d("setSymbol")
        this.symbol = bean
        // 币对名变了，旧的 lineToolsState 数据无效
        lineToolsState = ""
        barsLoaded = false
        // Same rule as setPriceSource: re-initialise only after the page has loaded.
        if (status > TVStatus.LOAD) {
            onTVReady()
        }
    }

    /**
     * Only the last entity is pushed; null or empty data sends nothing.
     */
    private fun updateCurrentPrice(data: List<KLineEntity>?) {
        if (debug) getLogger().d("updateCurrentPrice")
        if (!data.isNullOrEmpty()) {
            val bar = toBarBean(data.last())
            evaluateScript("${JS_SUBSCRIBE_BARS}('${JsonUtil.toJson(bar)}')")
        }
    }

}

// JS 执行结果不做处理
private fun onJsResult(value: String?) {
}
