package com.selnenor.app.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.selnenor.app.R
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.GuidUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.lending.borrow.LendingBorrowActivity
import com.selnenor.app.ui.lending.supply.LendingSupplyActivity
import com.selnenor.app.ui.login.LoginActivity
import com.selnenor.app.ui.web.cache.PreloadManager
import com.selnenor.app.ui.web.performance.WebViewPerformanceMonitor
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.task.MainThreadHandler

import app.device.DeviceInfoManager
import com.selnenor.app.ui.web.WebFileChooser
import app.context.AppGlobals
import app.setting.LanguageUtils
import app.util.AppIntentHelper
import app.url.ApiUrls
import app.log.Toast2
import app.util.cache.UrlCacheInterceptor

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

@NBSInstrumented
class SelnenorWebView : WebView {
    /**
     * Every constructor hands off to WebView, and the init block below then runs initSettings, so
     * each path ends up with the same configuration.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Every method has a default body, so an implementer overrides only what it needs; a true
     * result from handleJSData or shouldOverrideUrlLoading means the delegate has taken the event
     * and this view does no more with it.
     */
    interface JsDelegate {
        @Throws(JSONException::class)
        fun handleJSData(data: String?): Boolean {
            return false
        }

        fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }

        fun onProgressChanged(webView: WebView?, newProgress: Int) {
        }

        fun onReceivedTitle(webView: WebView?, title: String?) {
        }

        fun onPageStarted(webView: WebView?, url: String?) {}
        fun onPageFinished(webView: WebView?, url: String?) {}
    }

    /**
     * Read once when the view is built; it gates all verbose logging below.
     */
    val debug = SelnenorLog.isDebug()
    private val tag = "SelnenorWebView"
    /**
     * Set as the what of each bridge Message; the handler callback below does not check it.
     */
    private val messageWhat = 0x1001
    /**
     * Made once per instance and sent to the page as "session", so each view reports its own id.
     */
    val guid = GuidUtils.generatorGuid()
    /**
     * for web return
     */
    @set:JvmName("assignCustomDelegate") var customDelegate: JsDelegate? = null
    /**
     * Stays null until setFileChoose is called; while null, onShowFileChooser returns false and
     * the page gets no chooser.
     */
    private var fileChooser: WebFileChooser? = null

    /**
     * 是否使用了自定义ua
     */
    var customUserAgent = false

    /**
     * WebView 性能监控器
     * @see WebViewPerformanceMonitor
     */
    private val performanceMonitor = WebViewPerformanceMonitor()
    /**
     * Rebuilt on every read. For example, with customUserAgent false the result is the platform
     * default agent followed by " SelnenorApp Android <verName> <udid>"; with it true, only the
     * app part is used.
     */
    private val userAgent: String
        get() {
            val sb = StringBuilder()
            sb.append("SelnenorApp Android ")
            sb.append(DeviceInfoManager.getInstance().appInfo.verName)
            sb.append(" ")
            sb.append(DeviceInfoManager.getInstance().udid)
            val userAgent = sb.toString()
            if (customUserAgent) {
                return userAgent
            } else {
                val defaultUserAgent = WebSettings.getDefaultUserAgent(context)
                return "$defaultUserAgent $userAgent"
            }
        }

    /**
     * Runs after the property initializers above it, so customUserAgent is still false when the
     * user agent is applied; changing that flag later does not reapply the agent. handler is
     * declared below and is set after this block, but it is only used once bridge messages arrive.
     */
    init {
        initSettings()
    }

    val logger: Logger2
        get() = SelnenorLog.t(tag)

    /**
     * Must run before any page loads, because it installs the bridge, the download listener and
     * both clients that the rest of the class depends on.
     */
    private fun initSettings() {
        with(settings) {
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
            allowFileAccess = true
            userAgentString = this@SelnenorWebView.userAgent
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadWithOverviewMode = true
            domStorageEnabled = true
            setSupportZoom(false)
            builtInZoomControls = false
        }
        // Pages reach JsBridge as window.Bridge, and only its @JavascriptInterface methods are
        // callable from script.
        addJavascriptInterface(JsBridge(), "Bridge")
        // Only the URL is used; the user agent, content disposition, MIME type and length
        // arguments are dropped.
        setDownloadListener(DownloadListener { url: String?, _: String?, _: String?, _: String?, _: Long -> startDownload(url!!) })
        webViewClient=ViewClient()
        webChromeClient=ChromeClient()
    }

    /**
     * Replies to the page's checkLoginStatus and getAppInfo commands by calling its global
     * getAppInfo function with a JSON string.
     */
    private fun postAppInfoToJs() {
        val appInfo = DeviceInfoManager.getInstance().appInfo
        val map = HashMap<String, Any?>()
        val token = WebManager.getInstance().token
        // The token is empty unless the current page is on the own site; if it is, the WebManager
        // token is used, or UserManager's userToken when that is empty.
        map["token"] = if (!isOwnSite(url)) "" else if (TextUtils.isEmpty(token)) UserManager.getInstance().userToken else token
        map["bid"] = DeviceInfoManager.getInstance().udid
        var verName = appInfo.verName
        // For example, "3.2.1dev" is reported to the page as "3.2.1".
        if (verName.contains("dev")) {
            verName = verName.replace("dev", "")
        }
        map["version"] = verName
        map["platform"] = "Android"
        map["session"] = guid
        map["lang"] = LanguageUtils.getAppLocale().language

        val json = JSONObject(map).toString()
        // The JSON is wrapped in single quotes, so the page receives a string and has to parse it
        // itself.
        val script = "getAppInfo('$json')"
        if (debug) {
            logger.d("postValueToJs, script = %s", script)
        }
        evaluateJavascript(script) { value -> if (debug) logger.d("onReceiveValue: $value") }
    }

    /** Whether [url] is on the exchange's own site (the h5 host or one under it), which may have the token. */
    private fun isOwnSite(url: String?): Boolean {
        // Returns false when the URL is null, when it has no host, or when the h5 URL has no host.
        // With h5 host H, both H and sub.H match, but xH does not, because the dot is required.
        val host = Uri.parse(url ?: return false).host ?: return false
        val own = Uri.parse(ApiUrls.getH5Url()).host ?: return false
        return host == own || host.endsWith(".$own")
    }

    /**
     * Its methods run on a WebView background thread rather than the main thread, so postMessage
     * only queues the work.
     */
    private inner class JsBridge {


        @JavascriptInterface
        fun postPerformanceData(data: String?) {
        }

        @JavascriptInterface
        fun postMessage(data: String?) {
            if (debug) logger.withThread().d("handleJSData postMessage: %s", data)
            // A null data value is still posted; the handler skips it.
            handler.obtainMessage(messageWhat, data).sendToTarget()
        }
    }

    /**
     * Runs on the main thread. The cast to String and any JSONException from handleJsData are
     * caught, logged and dropped, and returning true marks the message as handled.
     */
    private val handler: Handler = MainThreadHandler("SelnenorWebView") { msg ->
        try {
            val data = msg.obj
            if (data != null) {
                handleJsData(data as String)
            }
        } catch (e: Exception) {
            logger.e(e, "handleMessage error: %s", msg)
        }
        true
    }

    /**
     * Order matters: the delegate sees the raw string first, then exact command names are matched,
     * and only unmatched strings are parsed as JSON or link payloads.
     */
    @Throws(JSONException::class)
    private fun handleJsData(data: String) {
        if (debug) {
            logger.d("handleJSData: %s", data)
        }
        // If the delegate returns true, all built-in handling is skipped, including the fixed
        // commands.
        if (customDelegate?.handleJSData(data) == true) return
        when (data) {
            "toViewBonus" -> {
                LinkRouter.jumpPushPage(
                    context,
                    "account",
                    ""
                )
            }
            "toCopyTradingHome" -> {
                LinkRouter.jumpPushPage(
                    context,
                    "page_leader_board_user",
                    ""
                )
            }
            "toLogin" -> {
                LoginActivity.startLogin(context, 0)
            }
            "toRegister" -> {
                LoginActivity.startRegister(context, 0)
            }
            "toKycPage" -> KycHelper.gotoKyc(context)
            "goHome" -> LinkRouter.jumpPushPage(context, "home", "")
            "toInviteFriends" -> {
                LinkRouter.jumpPushPage(
                    context,
                    "invite_friends",
                    ""
                )
            }
            "toConvert" -> LinkRouter.jumpPushPage(context, "convert", "")
            "goTransfer" -> LinkRouter.jumpPushPage(context, "transfer", "")
            "toDeposit" -> LinkRouter.jumpPushPage(context, "deposit", "")
            "toAssetsInvestment" -> LinkRouter.jumpPushPage(context, "investment", "")
            "toSpotTrade" -> LinkRouter.jumpPushPage(context, "spot", "")
            "toContractTrade" -> LinkRouter.jumpPushPage(context, "contract", "")
            "toViewFinance" -> LinkRouter.jumpPushPage(context, "finance_home", "")
            "toCopyTrading" -> LinkRouter.jumpPushPage(context, "leader_board", "")
            "toViewPrivileges" -> LinkRouter.jumpPushPage(context, "privileges", "")
            "checkLoginStatus" -> {
                postAppInfoToJs()
            }
            "getAppInfo" -> {
                postAppInfoToJs()
            }

            else -> {
                try {
                    // The prefix is five characters, so substring(5) is the JSON body. If
                    // jumpByJSON returns false nothing else happens, and the delegate is not asked
                    // again because it already saw the raw string.
                    if (data.startsWith("JSON:")) {
                        val json = data.substring(5)
                        val jsonObject = JSONObject(json)
                        val type = jsonObject.optString("type")
                        if (jumpByJSON(type, jsonObject, context)) return
                    } else if (data.startsWith("app://") || data.startsWith("selnenor://")
                    ) {
                        val uri = Uri.parse(data)
                        val path = uri.host ?: return
                        var jsonObject: JSONObject
                        val param = uri.getQueryParameter("param")
                        jsonObject =
                            if (param == null) {
                                JSONObject()
                            } else {
                                JSONObject(param)
                            }
                        //把host作为type放到json中
                        jsonObject.put("type", path)
                        val delegateConsume = customDelegate?.handleJSData("JSON:$jsonObject")
                        logger.d("handleJSData delegateConsume=$delegateConsume")
                        if (delegateConsume == true) return
                        val jsonConsume = jumpByJSON(path, jsonObject, context)
                        logger.d("handleJSData consume By JSON=$jsonConsume")
                        if (!jsonConsume) {
                            //以appRouter协议去打开
                            LinkRouter.jumpInnerPage(context, data)
                        }
                    }

                } catch (e: Exception) {
                    // JSON parse errors in payloads stop here and never reach the handler's catch.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * @return true:native接管完
     */
    fun jumpByJSON(type: String, jsonObject: JSONObject, context: Context): Boolean {
        when (type) {
            "exit_webview" -> {
                closeWebView()
                return true
            }
            "lendingBorrowSupply" -> {
                // The inner type comes from params and is compared case-insensitively with
                // "Borrow" and "Supply"; any other value opens nothing. optInt gives 0 for a
                // missing poolId or currency.
                val params = jsonObject.optJSONObject("params")
                if (params != null) {
                    val type = params.optString("type")
                    val poolId = params.optInt("poolId")
                    val currency = params.optInt("currency")
                    if (StringUtil.equalsIgnoreCase("Borrow", type)) {
                        LendingBorrowActivity.start(context, poolId, currency)
                    } else if (StringUtil.equalsIgnoreCase("Supply", type)) {
                        LendingSupplyActivity.start(context, poolId, currency)
                    }
                }
                return true
            }
            "toDeposit" -> {
                //deposit?selectBy=0&currency=USDT
                LinkRouter.jumpInnerPage(
                    context,
                    "app://deposit?selectBy=0&currency=" + jsonObject.optString(
                        "currency"
                    )
                )
                return true
            }
            "loadUrl" -> {
                // A missing url becomes "". "systemBrowser", in any case, sends it to an external
                // app with NEW_TASK, because this view's context need not be an Activity; any
                // other method opens WebViewActivity with an empty first argument.
                val url = jsonObject.optString("url")
                val loadMethod = jsonObject.optString("loadMethod")
                if (StringUtil.equalsIgnoreCase(
                        "systemBrowser",
                        loadMethod
                    )
                ) {
                    //使用系统浏览器打开
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    //使用应用内webview打开
                    WebViewActivity.start(context, "", url)
                }
                return true
            }
            "toDownloadPicture" -> {
                val params = jsonObject.optJSONObject("params")
                // optString returns "" rather than null for a missing key, so picPath is null only
                // when params is absent; an empty path is then ignored by startDownload's
                // emptiness check.
                val picPath = params?.optString("img")
                if (picPath != null) {
                    startDownload(picPath)
                }
                return true
            }
            "goTransfer" -> {
                // Here currency comes from params, not from the top level as in toDeposit and
                // toConvert.
                val params = jsonObject.optJSONObject("params")
                if (params != null) {
                    LinkRouter.jumpInnerPage(
                        context,
                        "app://transfer?currency=" + params.optString("currency")
                    )
                }
                return true
            }
            "toSpotTrade" -> {
                // The symbol may be "" when absent; it is passed as it is, together with a fixed
                // tab index.
                val symbol = jsonObject.optString("symbol")
                LinkRouter.gotoMainTabPage(context, 3, symbol)
                return true
            }
            "toContractTrade" -> {
                val symbol = jsonObject.optString("symbol")
                LinkRouter.gotoMainTabPage(context, 2, symbol)
                return true
            }
            "launchPulse" -> {
                // Starting an activity for a scheme that no app handles throws, and the catch then
                // calls goMarket with a fixed package name.
                try {
                    val pulseIntent = Intent(Intent.ACTION_VIEW)
                    pulseIntent.data = Uri.parse("pulse://")
                    pulseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(pulseIntent)
                } catch (e: java.lang.Exception) {
                    AppIntentHelper.goMarket(context, "com.selnenor.pulse")
                }
                return true
            }
            "toConvert" -> {
                LinkRouter.jumpInnerPage(
                    context, "app://convert?fromCurrency=" + jsonObject.optString("fromCurrency") + "&toCurrency=" + jsonObject.optString("toCurrency")
                )
                return true
            }
            "openView" -> {
                // Only the event "spot_trade" does anything; every other event still returns true,
                // so links carrying them do not fall back to jumpInnerPage.
                if ("spot_trade" == jsonObject.optString("event") ) {//现货交易
                    val params = jsonObject.optJSONObject("params")
                    var currency = params?.optString("currency")
                    //USDT时改为按BTC请求
                    if ("USDT" == currency) {
                        currency = "BTC"
                    }
                    LinkRouter.gotoMainTabPage(context, 3, currency)
                    closeWebView()
                }
                return true
            }

            else -> {

            }
        }
        // Reached only for unrecognised types.
        return false
    }

    /**
     * If decoding or saving fails, the early return skips the success toast, so the toast appears
     * only after a saved image. File names use the current time in milliseconds.
     */
    private fun saveBase64Image(data: String) {
        try {
            val bitmap = ImageUtil.createBitmapFromBase64(data)
            val path = ImageUtil.saveBitmapToGallery(bitmap, "selnenor_${System.currentTimeMillis()}")
            logger.v("save path: %s", path)
        } catch (ex: Exception) {
            logger.e(ex, "save error")
            return
        }
        Toast2.success(context.getString(R.string.shareSavedsuccessfully))

    }

    /**
     * Does nothing unless the view's context is itself a valid Activity; a view created with a
     * wrapping context never finishes its host.
     */
    private fun closeWebView() {
        if (context is Activity && ActivityUtils.isActivityValid(context)) {
            (context as Activity).finish()
        }
    }

    /**
     * Each load sends the device and bid headers to any site, but the auth token only to the own
     * site. The request goes through NBSWebLoadInstrument with these headers instead of
     * super.loadUrl.
     */
    override fun loadUrl(url: String) {
        if (debug) logger.d("url: %s", url)
        val headers = HashMap<String, String>()
        val params = AppGlobals.getCommonParams()
        headers["selnenor-auth-token"] = if (params != null && isOwnSite(url)) params.token else ""
        headers["x-selnenor-device"] = "Android"
        headers["bid"] = if (params != null) params.bid else ""
        headers["x-device-info"] = if (params != null) params.deviceInfo else ""
        NBSWebLoadInstrument.loadUrl(this as View, url, headers)
    }

    /**
     * Data URLs containing ";base64," are decoded and saved to the gallery, and any other URL is
     * handed to an external browsable app. An empty URL is ignored, and failures, such as no app
     * to handle the URL, are only logged.
     */
    private fun startDownload(url: String) {
        if (!TextUtils.isEmpty(url)) {
            if (debug) {
                logger.d("startDownload: %s", url)
            }
            try {
                if (url.contains(";base64,")) {
                    saveBase64Image(url)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                }
            } catch (ex: Exception) {
                logger.e(ex, "download error")
            }
        }
    }

    /**
     * Has the same effect as assigning customDelegate, but accepts only a non-null delegate.
     */
    fun setCustomDelegate(delegate: JsDelegate) {
        customDelegate = delegate
    }

    fun setFileChoose(fileChoose: WebFileChooser?) {
        fileChooser = fileChoose
    }

    private inner class ViewClient : NBSWebViewClient() {
        /**
         * When preloading is enabled, a cached response from UrlCacheInterceptor is served first;
         * a null result falls through to super, which loads normally.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            
            // 预加载缓存拦截（优先处理）
            if (PreloadManager.isFeatureEnable() && request != null) {
                val url = request.url.toString()
                val cachedResponse = UrlCacheInterceptor.shouldIntercept(url)
                if (cachedResponse != null) {
                    return cachedResponse
                }
            }
            
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            if (debug) {
                logger.d("shouldOverrideUrlLoading: %s", url)
            }
            // True tells the WebView not to load the URL itself; otherwise super decides.
            val intercept = customDelegate?.shouldOverrideUrlLoading(view, request) == true
            if (intercept) return true
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (debug) {
                logger.d("onPageStarted: %s", url)
            }
            // The delegate is told before super runs, in both the start and finish callbacks.
            customDelegate?.onPageStarted(view, url)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (debug) {
                logger.d("onPageFinished: %s", url)
            }
            customDelegate?.onPageFinished(view, url)
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (debug) {
                logger.d("onReceivedSslError")
            }
            super.onReceivedSslError(view, handler, error)
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        /**
         * Forwarded to the delegate only; super is not called.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (debug) {
                logger.d("onProgressChanged newProgress: %s", newProgress)
            }
            customDelegate?.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            if (debug) {
                logger.d("onReceivedTitle title: %s", title)
            }
            customDelegate?.onReceivedTitle(view, title)
        }
        /**
         * Under the platform contract, returning true obliges the chooser to call filePathCallback
         * later. False, which is returned when there is no chooser or it throws, tells the WebView
         * that no chooser is shown.
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams): Boolean {
            if (debug) {
                logger.d("onShowFileChooser")
            }
            return try {
                fileChooser?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
            } catch (e: Exception) {
                logger.e(e, "onShowFileChooser error")
                false
            }
        }
    }



}
