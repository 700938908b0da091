/*
 * Shows a dialog that explains the given exception and lets the user confirm it.
 * onCreateViewBinding supplies the binding that onCreateView then fills. The message has several
 * lines, including a tappable link that opens a web page and a highlighted tip shown only for one
 * error code. Confirming runs the optional callback. The companion show builds and displays the
 * dialog in one call.
 */
package com.selnenor.app.ui.kyc.dialog

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import app.text.SpanBuilder

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.KycLegendActionBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.web.WebViewActivity

import app.util.ColorUtils

class LegendKycActionDialog(
    context: Context,
    private val mException: SelnenorException,
    private val confirmCallback: (() -> Unit)?,
) : ViewBindingDialog<KycLegendActionBinding>(context) {

    companion object {
        fun show(context: Context, e: SelnenorException, callback: (() -> Unit)?) {
            LegendKycActionDialog(context, e, callback).show()
        }
    }

    override fun onCreateViewBinding(): KycLegendActionBinding {
        return KycLegendActionBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun onCreateView(root: View) {
        // Error code 70054 appends a highlighted third tip to the message.
        val isShowEmail = mException.errorCode == 70054
        // The exception's extra data supplies the link, and null or empty data falls back to a
        // fixed default address.
        val legendLink = mException.extraDataStr.takeUnless { it.isNullOrEmpty() }
            ?: "https://exchange.example/otc/legend-trading"
        val rfi1 = mContext.getString(R.string.kyc_legend_rfi_grace_tip1)
        val rfi2 = mContext.getString(
            R.string.kyc_legend_rfi_grace_tip2,
            UserManager.getInstance().userInfo.email,
        )
        val rfi3 = if (isShowEmail) {
            mContext.getString(R.string.kyc_legend_rfi_grace_tip3)
        } else {
            ""
        }
        // The link sits on its own line after the first tip, and the click span attaches to that
        // text.
        val spannable: SpannableString = SpanBuilder
            .create("$rfi1\n$legendLink\n$rfi2\n$rfi3")
            .addClickPart(legendLink, ColorUtils.getColor(mContext, R.color.theme_main), true) {
                WebViewActivity.start(mContext, "", legendLink)
            }.addForegroundPart(rfi3, ColorUtils.getColor(mContext, R.color.orange_main))
            .build()

        // Without LinkMovementMethod, taps on the clickable span would do nothing.
        dialogBinding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        dialogBinding.tvMessage.text = spannable

        dialogBinding.btnConfirm.setOnClickListener {
            // The callback runs before the dialog is dismissed, and a null callback just closes
            // the dialog.
            confirmCallback?.invoke()
            dismiss()
        }
    }
}
