/*
 * Shows a dialog for a KYC-related SelnenorException whose message joins three string resources
 * with a FAQ address that the user can tap. m inflates the binding, and g fills in the close icon,
 * the styled message and the confirm button. The confirm button runs the optional callback and
 * then dismisses the dialog. The companion show builds the dialog and shows it in one call.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.KycLegendActionBinding
import com.selnenor.app.ui.web.WebViewActivity
import com.walletconnect.j9d
import androidx.core.content.ContextCompat
import com.walletconnect.ygb
import com.walletconnect.zi0

class LegendKycActionDialog(
    context: Context,
    private val mException: SelnenorException,
    private val mCallback: (() -> Unit)?
) : zi0<KycLegendActionBinding>(context) {

    override fun m() = KycLegendActionBinding.inflate(LayoutInflater.from(mContext))

    override fun g(root: View) {
        // Error code 70054: trading is still enabled, so the dialog may be closed
        val enableTrade = mException.errorCode == 70054
        l().closeIv.isVisible = enableTrade
        l().closeIv.setOnClickListener {
            dismiss()
        }
        // When extraDataStr is null or empty, a fixed address is used; otherwise the exception's
        // own extra data becomes the link text and target.
        val faqUrl = if (mException.extraDataStr.isNullOrEmpty()) {
            "https://exchange.example/otc/legend-trading"
        } else {
            mException.extraDataStr
        }
        val tip1 = mContext.getString(R.string.kyc_legend_rfi_grace_tip1)
        val tip2 = mContext.getString(
            R.string.kyc_legend_rfi_grace_tip2,
            j9d.a().getUserInfo().c
        )
        // When trading is disabled, tip3 is empty, so msg ends with a trailing newline after tip2.
        val tip3 = if (enableTrade) {
            mContext.getString(R.string.kyc_legend_rfi_grace_tip3)
        } else {
            ""
        }
        val msg = "$tip1\n$faqUrl\n$tip2\n$tip3"
        // faqUrl is passed with the theme colour and a lambda that opens it in WebViewActivity
        // with an empty title; tip3 is passed with the orange colour.
        val spannable = ygb.h(msg)
            .c(
                faqUrl ?: "",
                ContextCompat.getColor(mContext, R.color.theme_main),
                true
            ) {
                WebViewActivity.start(mContext, "", faqUrl)
            }
            .e(
                tip3, ContextCompat.getColor(mContext, R.color.orange_main)
            )
            .g()
        l().tvMessage.apply {
            // Without LinkMovementMethod, clickable spans in a TextView do not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        l().tvMessage.text = spannable

        l().btnConfirm.setOnClickListener {
            // The callback may be null, in which case confirming only dismisses.
            mCallback?.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, e: SelnenorException, callback: (() -> Unit)?) {
            LegendKycActionDialog(context, e, callback).show()
        }
    }
}
