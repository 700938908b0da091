/*
 * Drives one K-line screen that shows either the native KLineChartView or, when TV chart mode is
 * on and a TradingView exists, the TradingView. Almost every method branches on
 * isTradingViewActive and forwards to one of the two views. configure sets the mode and precision,
 * sets up the chart and adapter, and starts loading. setSymbol pushes symbol info to TradingView
 * and starts a handler-driven poll that fetches saved line tools for the current symbol. Edits to
 * line tools that TradingView reports are saved or deleted through syncLineTools, which pauses the
 * poll and restarts it once the save request answers.
 */
package com.selnenor.app.ui.main.kline.controller

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.selnenor.app.R
import com.selnenor.app.manager.kline.item.TimeType
import com.selnenor.view.kline.KLineChartView
import com.selnenor.view.kline.draw.Status
import com.selnenor.view.kline.tradingview.TradingView
import com.walletconnect.ae0
import com.walletconnect.ae6
import com.walletconnect.cx6
import com.walletconnect.dkc
import com.walletconnect.h9c
import com.walletconnect.hlc
import com.walletconnect.j85
import com.walletconnect.j9c
import com.walletconnect.jy2
import com.walletconnect.lxc
import com.walletconnect.m46
import com.walletconnect.p58
import com.walletconnect.r56
import com.walletconnect.s36
import com.walletconnect.s56
import com.walletconnect.u07
import com.walletconnect.x12
import com.walletconnect.y49
import com.walletconnect.zb4
import org.json.JSONArray
import org.json.JSONObject

/**
 * K-line chart controller.
 * Handles symbol switching, lineTools polling, TradingView setup, chart configuration
 * and load state forwarding.
 */
class KLineViewController(
    private val context: Context,
    val chartView: KLineChartView,
    private val tradingView: TradingView?,
) {

    // ── K-line mode ───────────────────────────────────────────────────────────

    private var tvChartMode: Boolean = false

    val isTVChartMode: Boolean get() = tvChartMode

    /**
     * True only when TV mode is on and a TradingView was supplied; otherwise the native chart
     * handles every call.
     */
    private inline val isTradingViewActive: Boolean
        get() = tvChartMode && tradingView != null

    // ── Symbol state ──────────────────────────────────────────────────────────

    private var symbol = ""
    /**
     * The value formatter installed in configureChart reads this field each time it runs, so
     * updates from configure or setSymbol apply to later labels.
     */
    private var precision = 2
    /**
     * Only line-tools poll callbacks are posted here, so removeCallbacksAndMessages(null) stops
     * the poll completely.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var updatingLineTools = false

    // ── TradingView setup ─────────────────────────────────────────────────────

    fun configureTradingView(adapter: ae0) {
        tradingView?.let {
            it.initialize(ae6.b(), dkc.b().c())
            it.setAdapter(adapter)
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    fun configure(
        isTVChartMode: Boolean,
        indicatorConfig: s36,
        precision: Int,
        adapter: ae0,
        onFullScreenClick: () -> Unit,
    ) {
        // The mode and precision are stored first because configureChart's formatter and the
        // isTradingViewActive check below depend on them.
        this.tvChartMode = isTVChartMode
        this.precision = precision
        configureChart(indicatorConfig, adapter, onFullScreenClick)
        // K-line adapter setup
        configureTradingView(adapter)
        // The lambda handed to adapter.s calls redrawChart.
        adapter.s { redrawChart() }
        if (!isTradingViewActive) {
            chartView.showLoading()
        } else {
            tradingView?.loadChart()
        }
    }

    // ── Data refresh ──────────────────────────────────────────────────────────

    fun refreshChartData() {
        if (isTradingViewActive) {
            tradingView?.reloadData()
        } else {
            chartView.resetLoadState()
            chartView.showLoading()
        }
    }

    fun refreshViewport() {
        if (isTradingViewActive) tradingView?.refreshViewport() else chartView.setLoadEnd()
    }

    // ── TVChart lineTools management ──────────────────────────────────────────

    fun fetchLineTools() {
        // Returning here does not repost, so the poll chain ends once the symbol is empty or TV
        // mode is off.
        if (symbol.isEmpty() || !isTradingViewActive) return
        val currentSymbol = symbol
        j85.h("exchange-user/tradingview/data/get")
            .b(
                u07.n(
                    lxc.a("symbol", currentSymbol),
                    lxc.a("bizType", if (j9c.h(currentSymbol)) "spot" else "contract")
                )
            )
            .i(String::class.java)
            .j {
                // The symbol is captured at request time, so a late response for a symbol the user
                // has since left is dropped.
                if (currentSymbol == symbol) {
                    tradingView?.lineToolsState = it
                }
            }
            .a()
            .j()

        // The poll reposts itself whatever the response, with a delay of zb4.i().n() times 1000
        // milliseconds; restartLineToolsPoll clears pending posts first so chains do not stack.
        handler.postDelayed({ fetchLineTools() }, zb4.i().n() * 1000L)
    }


    // Forwards the result of a history load to the active chart
    fun updateLoadState(
        initial: Boolean,
        isLoadMore: Boolean,
        reachEnd: Boolean,
        dataValid: Boolean,
    ) {
        if (isTradingViewActive) {
            // An initial load only ends loading when its data is valid, while reachEnd is applied
            // independently; for example, initial=true, dataValid=false, reachEnd=true only marks
            // the end.
            if (isLoadMore || (initial && dataValid)) {
                tradingView?.finishLoading()
            }
            if (reachEnd) {
                tradingView?.setLoadEnd()
            }
        } else {
            if (isLoadMore || (initial && dataValid)) {
                chartView.finishLoading()
            }
            if (reachEnd) {
                chartView.setLoadEnd()
            }
        }
    }

    /**
     * Redraws the active chart; also called when the adapter's data changes.
     */
    fun redrawChart() {
        if (isTradingViewActive) {
            tradingView?.redraw()
        } else {
            chartView.notifyChanged()
        }
    }

    fun refreshLoadState() {
        if (isTradingViewActive) {
            tradingView?.setLoadEnd()
        } else {
            chartView.setLoadEnd()
        }
    }

    fun clearAndRedraw() {
        // The poll is stopped and TradingView is reset whichever mode is active.
        cancelPendingPoll()
        tradingView?.reset()
    }

    fun updateNonTvChart() {
        if (!isTradingViewActive) {
            chartView.refreshLatest()
        }
    }

    private fun syncLineTools(currentSymbol: String, lineTools: JSONArray) {
        // Pending fetches are cancelled so that no scheduled fetch overwrites lineToolsState while
        // the save is in flight.
        cancelPendingPoll()
        // An empty array deletes the stored tools; otherwise the array is saved. Both paths
        // restart polling once the request answers, on success or on error.
        if (lineTools.length() == 0) {
            deleteLineTools(currentSymbol) { restartLineToolsPoll() }
        } else {
            updateLineTools(currentSymbol, lineTools) { restartLineToolsPoll() }
        }
    }


    fun updateChildList(childIndexList: List<Int>) {
        chartView.showChildList = childIndexList
        chartView.redraw()
    }

    fun setTimeFrame(timeType: TimeType, timePeriodMs: Long) {
        if (isTradingViewActive) {
            tradingView?.setResolution(
                timePeriodMs,
                hlc.c().i(timeType)
            )
        } else {
            // In native mode the period is ignored, and only TimeType.L1 switches the main chart
            // to line drawing.
            chartView.mainDrawLine = timeType == TimeType.L1
        }
    }

    private fun restartLineToolsPoll() {
        handler.removeCallbacksAndMessages(null)
        fetchLineTools()
    }

    private fun cancelPendingPoll() {
        handler.removeCallbacksAndMessages(null)
        updatingLineTools = false
    }

    private fun updateLineTools(symbol: String, lineTools: JSONArray, callback: () -> Unit) {
        // bizType is "spot" when j9c.h(symbol) is true and "contract" otherwise, the same rule
        // used by fetch and delete.
        val values = u07.n(
            lxc.a("symbol", symbol),
            lxc.a("bizType", if (j9c.h(symbol)) "spot" else "contract"),
            lxc.a("tradingView", lineTools)
        )
        j85.h("exchange-user/tradingview/data/update")
            .b(values)
            .i(Boolean::class.java)
            .j { callback.invoke() }
            .e {
                // On failure, errorMsg is passed to y49.e and the callback still runs, so polling
                // resumes.
                y49.e(it.errorMsg)
                callback.invoke()
            }
            .a()
            .j()
    }

    fun updateOrdersAndPositions(
        symbol: String,
        positions: List<s56>?,
        orders: List<r56>?
    ) {
        // Updates for a symbol other than the current one are ignored; null lists become empty and
        // are sent as "[]".
        if (!isTradingViewActive || symbol != this.symbol) return
        setPositions(positions ?: emptyList())
        setOrders(orders ?: emptyList())
    }


    fun refreshTvChartMode() {
        // The mode is re-read from m46.d().s(); entering TV mode restarts polling and reloads the
        // chart, and leaving it stops polling.
        tvChartMode = m46.d().s()
        if (isTradingViewActive) {
            restartLineToolsPoll()
            tradingView?.loadChart()
        } else {
            cancelPendingPoll()
        }
    }

    fun applyStatus(status: Status) {
        chartView.changeStatus(status)
        chartView.redraw()
    }
    // ── Symbol ────────────────────────────────────────────────────────────────

    fun setSymbol(symbol: String?) {
        // A null symbol leaves the previous symbol, precision and poll untouched.
        if (symbol == null) return
        this.symbol = symbol
        // Precision is updated before the mode check, so the native chart's formatter also picks
        // it up.
        precision = x12.O().s0(symbol)
        if (!isTradingViewActive) return
        val priceDig = cx6.c(10, x12.O().s0(symbol))
        val isSpot = j9c.h(symbol)
        val qtyAccuracy: Double
        val isSuspended: Boolean
        if (isSpot) {
            val coinPairInfo = x12.O().a0(symbol)
            // With no pair or contract info, neither the symbol info nor the poll restart happens.
            if (coinPairInfo == null) return
            // Spot pairs use a quantity accuracy of 1.0; contracts derive it with p58.p from
            // contractInfo.t and priceDig.
            qtyAccuracy = 1.0
            // Status matching against "Suspend" ignores case.
            isSuspended = "Suspend".equals(coinPairInfo.f, ignoreCase = true)
        } else {
            val contractInfo = x12.O().E(symbol)
            if (contractInfo == null) return
            qtyAccuracy = p58.p(contractInfo.t, priceDig)
            isSuspended = "Suspend".equals(contractInfo.f, ignoreCase = true)
        }
        tradingView?.setSymbolInfo(
            h9c(symbol, x12.O().M(symbol), priceDig, qtyAccuracy, isSuspended)
        )
        restartLineToolsPoll()
    }

    // ── Orders & Positions ────────────────────────────────────────────────────

    fun setOrders(kOrders: List<r56>) {
        val currentSymbol = symbol
        val ordersArray = JSONArray()
        // map builds every object before forEach adds any, so an exception on one order discards
        // them all and "[]" is sent.
        try {
            kOrders.map { kWatchOrder ->
                JSONObject().apply {
                    put("orderID", kWatchOrder.a)
                    put("symbol", currentSymbol)
                    put("side", if (kWatchOrder.c) "Buy" else "Sell")
                    put("text", kWatchOrder.f)
                    put("orderPrice", kWatchOrder.b)
                    put("qtyWU", kWatchOrder.g)
                    // The tag key is only present when e is true; otherwise it is omitted rather
                    // than set to false.
                    if (kWatchOrder.e) put("tag", true)
                }
            }.forEach { ordersArray.put(it) }
        } catch (_: Exception) {
        }
        tradingView?.setOrders(ordersArray.toString())
    }

    fun setPositions(kPositions: List<s56>) {
        val currentSymbol = symbol
        val positionsArray = JSONArray()
        // As with orders, a failure on any position leaves the array empty, and that empty array
        // is still sent.
        try {
            kPositions.map { kWatchPosition ->
                JSONObject().apply {
                    put("symbol", currentSymbol)
                    put("side", if (kWatchPosition.c) "LONG" else "SHORT")
                    put("lineText", kWatchPosition.d)
                    put("openPrice", kWatchPosition.f)
                    put("quantity", kWatchPosition.e)
                    put("unrealisedPnlByMarkPrice", kWatchPosition.b)
                }
            }.forEach { positionsArray.put(it) }
        } catch (_: Exception) {
        }
        tradingView?.setPositions(positionsArray.toString())

    }

    private fun deleteLineTools(symbol: String, callback: () -> Unit) {
        val values = u07.n(
            lxc.a("symbol", symbol),
            lxc.a("bizType", if (j9c.h(symbol)) "spot" else "contract")
        )

        j85.h("exchange-user/tradingview/data/delete")
            .i(Boolean::class.java)
            .b(values)
            .j { callback.invoke() }
            .e {
                y49.e(it.errorMsg)
                callback.invoke()
            }
            .a()
            .j()
    }

    // ── Query ─────────────────────────────────────────────────────────────────

    fun getUiStyleType(): Int = chartView.uiStyle.a

    // ── Configure ─────────────────────────────────────────────────────────────

    fun setLoadMoreHandler(onLoadMore: () -> Boolean) {
        // The native chart ignores the Boolean returned by onLoadMore.
        chartView.setLoadMoreListener { onLoadMore() }
        tradingView?.setOnLoadMoreListener {
            // TradingView shows its load-more indicator only when onLoadMore returns true.
            if (onLoadMore()) tradingView.showLoadingMore()
        }
        // TradingView reports line-tool edits with the symbol they belong to, and those edits are
        // saved through syncLineTools.
        tradingView?.setOnLineToolsStateChanged { currentSymbol, lineTools ->
            syncLineTools(currentSymbol, lineTools)
        }
    }

    private fun configureChart(
        indicatorConfig: s36,
        adapter: ae0,
        onFullScreenClick: () -> Unit,
    ) {
        // Resources.getFont requires API 26, so older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            chartView.typeface = context.resources.getFont(R.font.selnenor_txt_stand)
        }
        chartView.indicatorConfig = indicatorConfig
        chartView.adapter = adapter
        chartView.dateTimeFormatter = jy2()
        chartView.selnenorBitmap = R.drawable.ic_watermark
        chartView.fullScreenBitmap = R.drawable.icon_kline_fullscreen
        chartView.setOnFullScreenClickListener(onFullScreenClick)
        // The value is turned into a string, parsed by p58.q, then formatted with the precision
        // read at call time.
        chartView.setValueFormatter { p58.y(p58.q(it.toString()), precision) }
        chartView.selectPopText = ArrayList<String>().apply {
            add(context.getString(R.string.contractDatei))
            add(context.getString(R.string.contractOpeni))
            add(context.getString(R.string.contractHighi))
            add(context.getString(R.string.contractLowi))
            add(context.getString(R.string.contractClosei))
            add(context.getString(R.string.contractChangei))
            add(context.getString(R.string.klineAmpl))
        }
    }

    companion object {
    }
}
