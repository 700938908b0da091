/*
 * Runs a ban check before a trade, scoped to one fiat currency and one scene. Passes are cached in
 * memory, so once a currency/type pair has passed, later checks skip the server. checkLegendRisk
 * shows a loading dialog and calls getLegendBanInfo. LegendRiskCallback then hides the dialog and
 * decides whether to run the caller's continuation. The constants are scene values a caller can
 * pass as type.
 */
package com.selnenor.app.manager.trade

import android.content.Context
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.trade.buycrypto.LegendBanInfo
import com.selnenor.app.ui.trade.buycrypto.LegendRiskDialog

object LegendRiskManager {
    // Keys "<fiatCurrency>_<type>" that already passed the ban check
    private val legendRiskPassed = mutableMapOf<String, Boolean>()
    const val LEGEND_RISK_CREDIT = "CREDIT_CARD"
    const val LEGEND_RISK_ONE_CLICK = "ONE_CLICK"
    const val LEGEND_RISK_FIAT = "FIAT_DEPOSIT_WITHDRAW"


    fun checkLegendRisk(context: Context, type: String, fiatCurrency: String, successCallback: (() -> Unit)? = null) {
        // For example, type CREDIT_CARD with fiatCurrency EUR gives the key EUR_CREDIT_CARD. A
        // cached true runs successCallback at once, with no dialog and no request.
        val key = "${fiatCurrency}_$type"
        if (legendRiskPassed[key] == true) {
            successCallback?.invoke()
            return
        }
        ActivityUtils.showLoadingDialog(context)
        getLegendBanInfo(type, fiatCurrency, LegendRiskCallback(context, type, key, successCallback))
    }

    fun getLegendBanInfo(scene: String, fiatCurrency: String, resultCallback: ResultCallback<*>?) {
        val params = mutableMapOf<String, String>()
        params["scene"] = scene
        params["fiatCurrency"] = fiatCurrency
        HttpClientRequest.get("selnenor-uni-trade/legend/pre-process/ban-ip-check")
            .setQueryParams(params)
            .setResponseDataType(LegendBanInfo::class.java)
            .setCommonCallback(resultCallback)
            .build()
            .request()
    }

    class LegendRiskCallback(
        private val context: Context,
        private val type: String,
        private val key: String, private val onSuccess: (() -> Unit)?
    ) :
        ResultCallback<LegendBanInfo> {
        override fun onSuccess(data: LegendBanInfo) {
            ActivityUtils.cancelLoadingDialog(context)
            // Only banStatus 1 counts as banned. Any other value is treated as a pass and cached
            // under key.
            val banStatus = data.banStatus == 1
            val interrupted = data.interrupted
            if (banStatus) {
                // When the user is banned nothing is cached. The continuation runs after the
                // warning is dismissed, and only if the reply was not interrupted.
                LegendRiskDialog.showWarn(context, type, interrupted).setOnDismissListener {
                    if (!interrupted) {
                        onSuccess?.invoke()
                    }
                }
            } else {
                legendRiskPassed[key] = true
                onSuccess?.invoke()
            }
        }

        /**
         * A failed check still lets the caller proceed, but nothing is cached, so the next call
         * asks the server again.
         */
        override fun onError(e: SelnenorException) {
            ActivityUtils.cancelLoadingDialog(context)
            onSuccess?.invoke()
        }

    }


}
