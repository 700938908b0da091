/*
 * Hosts the Telegram authorization web page in a WebView and turns the data the page posts into a
 * TelegramAuthManager result. setupWebView loads TelegramAuthManager.getUrl(), which depends on
 * the robot saved before start is called. The delegate hides the loading dialog at full progress,
 * loads each Telegram oauth URL in place only once, and handles strings prefixed with "JSON:" by
 * rewriting id and auth_date, passing the result to TelegramAuthManager.onResult and finishing.
 * Back navigation walks the WebView history before closing, and the lifecycle overrides wrap the
 * base calls in instrumentation begin and end hooks.
 */
package com.selnenor.app.third.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityTelegramAuthBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.web.SelnenorWebView
import org.json.JSONObject

/**
 * Telegram oauth 第三方认证 Activity，此处用于展示 Telegram oauth 登录页
 */
@NBSInstrumented
class TelegramAuthActivity : BaseActivity() {
    /**
     * Holds the Telegram oauth URLs this activity has already loaded itself, so a repeat request
     * for one of them falls back to the WebView's default handling.
     */
    private val loadedUrls = HashSet<String>()
    private lateinit var binding: ActivityTelegramAuthBinding

    override fun onBackPressed() {
        // Back from the top bar or the system first goes back one page in the WebView, and the
        // activity closes only when there is no history left.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupWebView() {
        binding.topbar.setOnBackClickListener {
            onBackPressed()
        }
        binding.webview.setCustomDelegate(object : SelnenorWebView.JsDelegate {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The loading dialogs shown at start and for each intercepted oauth URL are all
                // closed once a page reports 100.
                if (newProgress == 100) {
                    cancelLoadingDialog()
                }
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                if (webView == null || request == null) {
                    return false
                }
                val url = request.url.toString()
                val domain = StringUtil.getHostFromUrl(url)
                val isValid = URLUtil.isValidUrl(url)
                // Telegram oauth 地址只在首次出现时由当前 WebView 加载
                if (isValid && (url.startsWith("https://oauth.telegram.org/auth"))) {
                    // Returning true after loadUrl cancels the WebView's own load of the request,
                    // and the set stops that loadUrl from being intercepted again: the first
                    // request for an oauth URL is loaded here and stored, and a second identical
                    // request returns false.
                    if (!loadedUrls.contains(url)) {
                        showLoadingDialog()
                        loadedUrls.add(url)
                        NBSWebLoadInstrument.loadUrl(webView, url)
                        return true
                    }
                }
                // Every other URL, including invalid ones, returns false so the WebView loads it
                // normally.
                return false
            }

            override fun handleJSData(jsData: String?): Boolean {
                jsData ?: return false
                // Only strings starting with the five-character prefix "JSON:" are parsed, and
                // substring(5) drops that prefix; a body that is not valid JSON makes the
                // JSONObject constructor throw.
                if (jsData.startsWith("JSON:")) {
                    val json = JSONObject(jsData.substring(5))
                    // id 与 auth_date 以字符串形式重新写入
                    val id = json.optLong("id").toString()
                    val authDate = json.optLong("auth_date").toString()
                    json.remove("id")
                    json.remove("auth_date")
                    json.put("id", id)
                    json.put("auth_date", authDate)
                    TelegramAuthManager.onResult(TelegramAuthManager.TelegramAuthResult(json))
                    // The page closes right after handing over the result, and onResult clears the
                    // pending callback whether or not it was invoked.
                    finish()
                    return true
                }
                return false
            }
        })
        // This dialog is shown before the first load and is cleared by onProgressChanged.
        showLoadingDialog()
        NBSWebLoadInstrument.loadUrl(binding.webview, TelegramAuthManager.getUrl())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The instrumentation begin and end calls bracket both the base onCreate and the WebView
        // setup.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityTelegramAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Init WebView
        setupWebView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the base onDestroy to release its resources.
        binding.webview.destroy()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TelegramAuthActivity::class.java).apply {
                // If an instance already exists in the task, the activities above it are cleared
                // and it is reused rather than recreated, and with no onNewIntent override here
                // its current page stays loaded.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Touch and key events are reported to instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
