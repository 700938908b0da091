/*
 * Tracks the user's fiat KYB status and shows the notice dialogs tied to it. For non-KYB users,
 * getFiatKybStatus clears the status without a request. For other users it fetches the status, and
 * KybStatusCallback writes the unquoted result into the shared kybStatus field.
 * isLegendKYBVerified only reads that field, so it stays false until a fetch succeeds. The dialog
 * helpers build styled messages, and the guide's clickable deposit text opens the deposit screen.
 */
package app.kyb

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.net.callback.ResultCallback
import app.text.SpanBuilder
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.trade.fiat.FiatMainActivity
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog

object FiatKybHelper {

    /**
     * Last KYB status returned by the server; empty for non-KYB users.
     */
    var kybStatus: String = ""

    fun openDepositFromView(activity: Context, legalCurrency: String?, v: View?) {
        // A null currency is passed on as an empty string.
        FiatMainActivity.startDeposit(activity, legalCurrency ?: "")
    }

    fun getFiatKybStatus(callback: ResultCallback<String>? = null) {
        // Non-KYB users never reach the network: the status is reset and the callback gets an
        // empty string, so isLegendKYBVerified returns false.
        if (!KycHelper.isKYBUser()) {
            kybStatus = ""
            callback?.onSuccess("")
            return
        }
        val params = HashMap<String, String>()
        HttpClientRequest.get("selnenor-uni-trade/fiat/kyb/status")
            .setQueryParams(params)
            .setResponseDataType(String::class.java)
            .setCommonCallback(KybStatusCallback(callback))
            .build().request()
    }

    /**
     * The match ignores case, so a stored APPROVED or approved both count as verified.
     */
    fun isLegendKYBVerified(): Boolean = StringUtil.equalsIgnoreCase("approved", kybStatus)

    /**
     * Fire-and-forget request with no callback, so its result and errors are not seen here.
     */
    fun notifyKycEmail() {
        val params = HashMap<String, String>()
        HttpClientRequest.get("selnenor-uni-trade/fiat/kyb/status/notify")
            .setQueryParams(params)
            .setResponseDataType(String::class.java)
            .build().request()
    }

    // Stores the status without surrounding quotes, then forwards the raw response.
    private class KybStatusCallback(private val callback: ResultCallback<String>?) : ResultCallback<String> {
        override fun onSuccess(result: String) {
            // Quote characters are stripped from both ends, so a body of approved wrapped in
            // double quotes is stored as plain approved and isLegendKYBVerified can match it.
            kybStatus = result.trim('"')
            callback?.onSuccess(result)
        }

        override fun onError(error: SelnenorException?) {
            // An error leaves kybStatus at its previous value and is only forwarded.
            callback?.onError(error)
        }
    }

    fun showDepositBlockNotice(context: Context) {
        val kybMsg = context.getString(R.string.fiat_legend_kyb_rejected_tip)
        // The fixed contact text inside the tip is tinted with the theme color.
        val message = SpanBuilder.create(kybMsg).addForegroundPart("fiat@exchange.example",
            ContextCompat.getColor(context, R.color.theme_main)
        ).build()
        CommonNoticeDialog.Builder(context)
            .setIconRes(R.drawable.ic_trade_result_warn)
            .setTitle(context.getString(R.string.shareNotice))
            .setBtnCloseEnable(true)
            .setMessage(message)
            .setMessageGravity(Gravity.START)
            .build()
            .show()
    }

    fun showEvneLorGuide(context: Context, legalCurrency: String?) {
        val depositTxt = context.getString(R.string.fiatasset_fiatDepo)
        // The deposit label is formatted into the guide string so the same text can be found below
        // and made clickable.
        val fulTxt = context.getString(R.string.fiat_legend_kyb_guide, depositTxt)
        val message = SpanBuilder.create(fulTxt)
            .addClickPart(depositTxt, ContextCompat.getColor(context, R.color.theme_main), false) {
                openDepositFromView(context, legalCurrency, it)
            }
            .build()

        CommonNoticeDialog.Builder(context)
            .setIconRes(R.drawable.ic_trade_result_warn)
            .setTitle(context.getString(R.string.shareNotice))
            .setBtnCloseEnable(true)
            .setMessage(message)
            .setMessageGravity(Gravity.CENTER)
            .build()
            .show()
    }
}
