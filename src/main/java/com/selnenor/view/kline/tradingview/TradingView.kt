/*
 * Shows a chart page inside a WebView and carries calls both ways between that page and the app. A
 * TVJsBridge turns page callbacks into the private on* and dispatch methods, which forward to a
 * TVController. The public change*, create* and load-more methods send app requests to the same
 * controller. The controller reads candles from the adapter and asks for more through
 * onLoadMoreListener, while this view shows or hides its loading indicator. The current symbol is
 * shared state: page requests for any other ticker are dropped, and line-tool state is reported
 * under that symbol.
 */
package com.selnenor.view.kline.tradingview

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.selnenor.view.kline.AbstractKLineData
import com.selnenor.view.kline.databinding.LayoutTradingViewBinding
import com.selnenor.view.kline.tradingview.bean.GetBarsParam
import com.selnenor.view.kline.tradingview.bean.ResolveSymbolParam
import com.selnenor.view.kline.tradingview.bean.SubscribeParam
import com.selnenor.view.kline.tradingview.handler.TVController
import com.selnenor.view.kline.tradingview.js.TVJsBridge
import com.selnenor.view.kline.tradingview.view.TradingWebView
import org.json.JSONArray
import market.SymbolData

class TradingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0

) : FrameLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated before init adds the WebView, so the WebView is drawn above the
     * loading view.
     */
    private val binding: LayoutTradingViewBinding =
        LayoutTradingViewBinding.inflate(LayoutInflater.from(context), this)

    private var webView: TradingWebView? = null
    private var controller: TVController? = null
    private var jsBridge: TVJsBridge? = null
    private var symbol: String = ""
    /**
     * Defaults to a no-op. emitLineToolsState passes the current symbol along with the JSON array
     * that comes from the page.
     */
    var onLineToolsStateChanged: (String, JSONArray) -> Unit = ::ignoreLineToolsState

    init {
        webView = createWebView()
        if (webView != null) {
            // The lambdas read adapter and onLoadMoreListener only when they are called, so values
            // set after construction are seen even though both are declared below this block. If
            // the WebView could not be created, controller and jsBridge stay null and every public
            // call does nothing.
            controller = TVController(webView!!, { adapter?.candleItems }, { onLoadMoreListener?.invoke() }, this::showLoading)

            jsBridge = TVJsBridge(
                ::onTvReady,
                ::onResolveSymbol,
                ::onChartReady,
                ::dispatchGetBars,
                ::onSubscribe,
                ::emitLineToolsState
            ).also { configureWebView(webView!!, it) }
        }
    }

    var onLoadMoreListener: (() -> Unit)? = null

    private fun emitLineToolsState(content: JSONArray){
        onLineToolsStateChanged.invoke(symbol, content)
    }

    private fun onSubscribe(params: SubscribeParam) {
        // Subscriptions for a ticker other than the current symbol are ignored, so late page
        // requests for a previous symbol don't reach the controller.
        if (TextUtils.equals(params.symbolInfo.ticker, symbol)) {
            controller?.onSubscribeBars()
        }
    }

    private fun onTvReady() {
        controller?.onTVReady()
    }

    private fun onResolveSymbol(params: ResolveSymbolParam) {
        controller?.onTVResolveSymbol()
    }

    private fun onChartReady(){
        controller?.onTvChartReady()
    }

    private fun showLoading() {
        binding.loadingView.startLoading()
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.cancelLoading()
        binding.loadingView.visibility = View.GONE
    }

    fun changeInterval(interval: Long, intervalStr: String) {
        controller?.setInterval(interval, intervalStr)
    }

    fun changePriceSource(source: String) {
        controller?.setPriceSource(source)
    }

    fun changeSymbol(bean: SymbolData) {
        // Passing the same symbolName again skips setSymbol. The symbol field is updated before
        // the controller call, so the ticker checks accept the new symbol's requests.
        if (!TextUtils.equals(bean.symbolName, symbol)) {
            symbol = bean.symbolName
            controller?.setSymbol(bean)
        }
    }

    fun createOrder(order: String) {
        controller?.createOrderLine(order)
    }

    fun createPositionLine(position: String) {
        controller?.createPositionLine(position)
    }

    fun initEnv(language: String, isDarkTheme: Boolean) {
        controller?.initEnv(language, isDarkTheme)
    }

    private var adapter: AbstractKLineData? = null

    fun setAdapter(adapter: AbstractKLineData) {
        this.adapter = adapter
    }

    /**
     * Hides loading and marks no more data, then clears the load-more flag. resetNoMoreData clears
     * only that flag.
     */
    fun loadMoreFail() {
        this.onNoMoreData()
        controller?.setLoadMore(false)
    }

    fun loadMoreStart() {
        showLoading()
        controller?.setLoadMore(true)
    }

    fun notifyOnDataChanged() {
        controller?.notifyDataChanged()
    }

    fun onLoadComplete() {
        hideLoading()
        controller?.onLoadComplete()
    }

    fun onNoMoreData() {
        hideLoading()
        controller?.setNoMoreData()
    }

    /**
     * Destroys the WebView before stopping the controller and the bridge.
     */
    fun release() {
        webView?.destroy()
        controller?.cancel()
        jsBridge?.cancel()
    }

    fun reset() {
        hideLoading()
        controller?.reload()
    }

    fun resetNoMoreData() {
        controller?.setLoadMore(false)
    }

    fun setLineToolsState(lineTools: String) {
        controller?.setLineToolsState(lineTools)
    }

    fun showIndicatorMenu(){
        webView?.evaluateJavascript("window.tv.activeChart().executeActionById('insertIndicator')",::ignoreResult)
    }

    fun showPropertiesMenu(){
        webView?.evaluateJavascript("window.tv.activeChart().executeActionById('chartProperties')",::ignoreResult)
    }

    /**
     * Any exception while building or adding the WebView yields null, leaving the view without a
     * chart.
     */
    private fun createWebView(): TradingWebView? {
        return try {
            TradingWebView(context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
            }.also {
                addView(
                    it,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun configureWebView(webview: TradingWebView, bridge: TVJsBridge){
        // Page scripts reach the bridge as the global Bridge object. On current API levels only
        // its @JavascriptInterface methods can be called.
        webview.addJavascriptInterface(bridge, "Bridge")
        webview.settings.apply {
            // 启用 Javascript
            javaScriptEnabled = true
            // 设置支持多窗口
            javaScriptCanOpenWindowsAutomatically = true
            // 设置支持多窗口 关闭
            setSupportMultipleWindows(false)
            // 启用 文件系统访问
            @Suppress("DEPRECATION")
            allowFileAccess = true
            // Together with loadWithOverviewMode, this makes the page use its viewport meta tag
            // and zoom out to fit the view's width.
            useWideViewPort = true
            // File pages may not read other file URLs or content from other origins.
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadWithOverviewMode = true
            domStorageEnabled = true
        }
        // With a plain WebViewClient, navigations load inside this WebView and are not handed to
        // other apps.
        webview.webViewClient = WebViewClient()
    }

    /**
     * Bar requests are filtered by ticker in the same way as subscriptions.
     */
    private fun dispatchGetBars(params: GetBarsParam) {
        if (TextUtils.equals(params.symbolInfo.ticker, symbol)) {
            controller?.onGetBars(params)
        }
    }

    private fun evaluateJs(js: String){
        webView?.evaluateJavascript(js, this::ignoreResult)
    }

    /**
     * Receives script results that callers don't need.
     */
    private fun ignoreResult(result: String) {

    }

    private fun ignoreLineToolsState(symbol: String, content: JSONArray) {

    }

}
