/*
 * Shows a risk dialog that the user cannot dismiss by touching outside it, in one of two modes. In
 * ban mode it shows an error message with its contact part highlighted. In warning mode the text
 * depends on the type string. Both buttons close the dialog and, when openMainTab is set, start
 * MainTabActivity. The companion factories create and show the dialog and return it, so the caller
 * can keep a reference.
 */
package com.selnenor.app.ui.trade.buycrypto

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util.ColorUtils
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogLegendIpRiskBinding
import com.selnenor.app.ui.main.MainTabActivity
import app.text.SpanBuilder

class LegendRiskDialog(
    context: Context,
    private val mType: String,
    private val openMainTab: Boolean,
    private val isBan: Boolean
) : BaseDialog(context) {

    /**
     * Inflated at construction, so the binding already exists when buildRootView returns its root.
     */
    private val binding = DialogLegendIpRiskBinding.inflate(LayoutInflater.from(context))

    // the root view comes from the binding in buildRootView
    override fun getLayoutResId(): Int {
        return -1
    }

    companion object {
        fun showBan(context: Context): LegendRiskDialog {
            // Ban mode ignores the type and never opens the main tab.
            val dialog = LegendRiskDialog(context, "", false, true)
            dialog.show()
            return dialog
        }

        fun showWarn(context: Context, type: String, intercept: Boolean): LegendRiskDialog {
            // The intercept flag becomes openMainTab, so an intercepting warning sends the user
            // back to the main tab when it is closed.
            val dialog = LegendRiskDialog(context, type, intercept, false)
            dialog.show()
            return dialog
        }
    }

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun buildRootView(): View {
        return binding.root
    }

    override fun onCreateView(root: View) {
        if (isBan) {
            val message = mContext.getString(R.string.Errcode_102061)
            // Highlights the support contact inside the error message in the theme's main color.
            binding.tvDesc.text = SpanBuilder.create(message).addForegroundPart(
                "support@legendtrading.com",
                ColorUtils.getColor(
                    mContext,
                    R.color.theme_main
                )
            ).build()
        } else {
            // Only an exact "ONE_CLICK" gets the second tip; any other type, including an empty
            // one, gets the third.
            if (mType == "ONE_CLICK") {
                binding.tvDesc.text = mContext.getString(R.string.buycrypto_legend_ban_tip_2)
            } else {
                binding.tvDesc.text = mContext.getString(R.string.buycrypto_legend_ban_tip_3)
            }
        }
        binding.btnClose.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the main tab activity is started.
            if (openMainTab) {
                MainTabActivity.start(mContext)
            }
        }

        binding.btnBottom.setOnClickListener {
            dismiss()
            if (openMainTab) {
                MainTabActivity.start(mContext)
            }
        }
    }

}
