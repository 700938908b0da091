package com.selnenor.view.kline.tradingview.js

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.util.JsonUtil
import com.selnenor.view.kline.tradingview.bean.GetBarsParam
import com.selnenor.view.kline.tradingview.bean.ResolveSymbolParam
import com.selnenor.view.kline.tradingview.bean.SubscribeParam
import org.json.JSONArray

/**
 * The page's calls into the app (`window.Bridge.*`): each call arrives on the WebView's JS thread,
 * its JSON argument is parsed and the matching callback runs on the main thread. After [cancel]
 * no further callback runs.
 */
class TVJsBridge(
    private val onReady: () -> Unit,
    private val onResolveSymbol: (ResolveSymbolParam) -> Unit,
    private val onChartReady: () -> Unit,
    private val onGetBars: (GetBarsParam) -> Unit,
    private val onSubscribe: (SubscribeParam) -> Unit,
    private val onLineToolsState: (JSONArray) -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var cancelled = false

    @JavascriptInterface
    fun onReady() = post { onReady.invoke() }

    @JavascriptInterface
    fun resolveSymbol(json: String?) = parse(json, ResolveSymbolParam::class.java)?.let { post { onResolveSymbol(it) } }

    @JavascriptInterface
    fun onChartReady() = post { onChartReady.invoke() }

    @JavascriptInterface
    fun getBars(json: String?) = parse(json, GetBarsParam::class.java)?.let { post { onGetBars(it) } }

    @JavascriptInterface
    fun subscribeBars(json: String?) = parse(json, SubscribeParam::class.java)?.let { post { onSubscribe(it) } }

    @JavascriptInterface
    fun onLineToolsStateChange(json: String?) {
        val tools = runCatching { JSONArray(json ?: "[]") }.getOrNull() ?: return
        post { onLineToolsState(tools) }
    }

    /** Drops the calls still queued and ignores later ones. */
    fun cancel() {
        cancelled = true
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun <T> parse(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { JsonUtil.fromJson(json, type) }.getOrNull()

    private fun post(block: () -> Unit) {
        if (cancelled) return
        mainHandler.post { if (!cancelled) block() }
    }
}
