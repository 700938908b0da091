/*
 * Hosts a 3DS authentication page in a dialog-sized WebView. Building the dialog posts status
 * "SENDED" for the order and card before any view is created. onCreateView loads the auth URL and
 * installs a delegate. The delegate injects a viewport meta tag after each page load and watches
 * navigation for a URL containing "fiat/pci-fullback". When that URL appears, the dialog logs the
 * 3DS query values, invokes challengeCancelCallback, closes, and blocks the navigation.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.net.callback.ResultCallback
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.util.QueryParamParser
import com.selnenor.app.databinding.DialogPciWebviewBinding
import com.selnenor.app.ui.web.SelnenorWebView

/**
 * cardId is an Int here and is turned into a string only when sent in the request body.
 */
class PciWebViewDialog(
    context: Context,
    private val mAuthUrl: String,
    // 订单id
    private val mOrderId: String,
    // 卡id
    private val cardId: Int,
    private val challengeCancelCallback: (() -> Unit)? = null
) : ViewBindingDialog<DialogPciWebviewBinding>(context) {

    companion object {
        /**
         * A getter, so the tagged logger is fetched on each access rather than stored.
         */
        private val logger: Logger2 get() = SelnenorLog.t("PciWebViewDialog")

        fun show(
            context: Context,
            authUrl: String,
            orderId: String,
            cardId: Int,
            callback: (() -> Unit)? = null
        ) {
            PciWebViewDialog(context, authUrl, orderId, cardId, callback).show()
        }
    }

    init {
        setMaxHeightFactor(0.9f)
        // Runs on construction, so the status update is sent even if the dialog is never shown.
        notifyChallengeResult(mOrderId, cardId)
    }

    /**
     * commonCallback defaults to null, so the constructor's call ignores the response.
     */
    fun notifyChallengeResult(
        orderId: String,
        cardId: Int,
        commonCallback: ResultCallback<*>? = null
    ) {
        val bodyParams = mutableMapOf<String, String>()
        bodyParams["status"] = "SENDED"
        bodyParams["orderId"] = orderId
        // String interpolation turns the Int id into its decimal text, e.g. 42 becomes "42".
        bodyParams["cardId"] = "$cardId"
        HttpClientRequest.post("selnenor-uni-trade/buy-crypto/b2c/order/update-status")
            .setBodyParams(bodyParams)
            .setCommonCallback(commonCallback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    override fun onCreateViewBinding(): DialogPciWebviewBinding {
        return DialogPciWebviewBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun onCreateView(root: View) {
        val webView = dialogBinding.webview
        // Loads through the instrumentation wrapper rather than webView.loadUrl directly.
        NBSWebLoadInstrument.loadUrl(webView, mAuthUrl)
        dialogBinding.webview.setCustomDelegate(object : SelnenorWebView.JsDelegate {
            // Runs after every page finish, so each loaded page gets its own appended viewport
            // tag. Pages with no head element are left unchanged.
            override fun onPageFinished(view: WebView?, url: String?) {
                // 注入 viewport meta
                view?.evaluateJavascript(
                    """
                        var meta = document.createElement('meta');
                        meta.name = 'viewport';
                        meta.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no';
                        var head = document.getElementsByTagName('head')[0];
                        if (head) {
                            head.appendChild(meta);
                        }
                        """.trimIndent()
                ) { result ->
                    logger.d("WebView did finish navigation, viewport meta injected, result: $result")
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Interpolation makes a null request become the string "null", which never matches
                // the callback path.
                val url = "${request?.url}"
                if (url.contains("fiat/pci-fullback")) {
                    val queryParams = QueryParamParser.parseQueryParams(url)
                    val cancelCode = queryParams["3ds_challenge_cancel"]
                    val statusCode = queryParams["3ds_status"]
                    logger.d("cancelCode: %s, statusCode: %s", cancelCode, statusCode)

                    // Fires for every callback URL, whatever the 3DS status or cancel values are;
                    // those values are only logged.
                    challengeCancelCallback?.invoke()
                    dismiss()
                    // Returning true keeps the WebView from loading the callback URL.
                    return true
                }
                // Every other URL loads normally in the WebView.
                return false
            }
        })
    }
}
