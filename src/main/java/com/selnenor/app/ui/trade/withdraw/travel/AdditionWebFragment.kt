/*
 * Hosts a travel-rule H5 page in a web view and passes messages both ways between the page and the
 * native withdraw flow. A plain "getWithdrawTravelRuleInfo" message makes the fragment call the
 * page function of the same name. That call carries the validate body plus an errors array. A
 * "JSON:" message of type "withdrawTravelRuleFinish" passes its travelData to the view model
 * callback and closes the parent activity.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.url.ApiUrls
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.databinding.FragWithdrawTravelRuleAddWebBinding
import com.selnenor.app.manager.trade.withdraw.TravelRuleValidateResponse
import com.selnenor.app.ui.web.SelnenorWebView
import org.json.JSONArray
import org.json.JSONObject

class AdditionWebFragment : TravelRuleBaseFragment() {

    companion object {

        /**
         * Read once, when the companion is first used; it gates logging of the script and its
         * result.
         */
        val debugEnable: Boolean = SelnenorLog.isDebug()
    }

    private lateinit var mViewBinding: FragWithdrawTravelRuleAddWebBinding
    /**
     * Must be set before the page asks for info; if it is null, an empty errors array is sent.
     */
    var travelResponse: TravelRuleValidateResponse? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        mViewBinding = FragWithdrawTravelRuleAddWebBinding.inflate(inflater, container, false)
        initTitleBar(mViewBinding.titleBar)
        mViewBinding.webView.loadUrl(ApiUrls.getReferenceH5DomainUrl("assets/withdrawal/travel-rule/h5"))
        mViewBinding.webView.customDelegate = object : SelnenorWebView.JsDelegate {
            // Returns true only for the info request; JSON messages return false even when they
            // are acted on.
            override fun handleJSData(data: String?): Boolean {
                if (data == "getWithdrawTravelRuleInfo") {
                    postTravelRuleInfoToJs()
                    return true
                }

                return if (data?.startsWith("JSON:") == true) {
                    // For example, "JSON:{\"type\":\"x\"}" leaves "{\"type\":\"x\"}"; a malformed
                    // remainder makes JSONObject throw JSONException.
                    val jsonData = data.substring("JSON:".length)
                    val json = JSONObject(jsonData)
                    if (json.optString("type") == "withdrawTravelRuleFinish") {
                        viewModel.callback?.onSuccess(json.optJSONObject("travelData"))
                        finishParentActivity()
                    }
                    false
                } else {
                    false
                }
            }
        }

        return mViewBinding
    }

    fun postTravelRuleInfoToJs() {
        val json = viewModel.createValidateBodyJSONObject()
        // A null response, null errors or an empty list all send [].
        if (travelResponse?.errors.isNullOrEmpty()) {
            json.put("errors", JSONArray())
        } else {
            json.put("errors", JSONArray(travelResponse?.errors))
        }
        // Escape for embedding in a single-quoted JavaScript string literal
        val data = json.toString().replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
        // again; it's becomes it\'s.
        val value = "getWithdrawTravelRuleInfo('$data')"

        if (debugEnable) {
            log().d("postValueToJs, script = %s", value)
        }

        // The page's return value is only logged, never used.
        mViewBinding.webView.evaluateJavascript(value) { valueReceived ->
            if (debugEnable) {
                log().d("onReceiveValue: $valueReceived")
            }
        }
    }
}
