/*
 * Confirms that the user wants to leave identity verification and lists four account features as
 * checked rows, in a dialog themed with R.style.BottomSheetDialogFont. The overrides work as a
 * sequence: b inflates and stores the view binding, c reports MATCH_PARENT, and d wires the three
 * buttons and fills the feature list. d reads binding, so it relies on b having run first. Close
 * dismisses, and Continue logs a click and dismisses. Exit logs, dismisses and opens
 * KycFlowExitReasonDialog with the same a_5 context.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogFlowExitBinding
import androidx.core.content.ContextCompat
import app.analytics.Analytics2
import app.util.DensityUtils
import com.walletconnect.ya0

class KycFlowExitDialog(context: Context) : ya0(context, R.style.BottomSheetDialogFont) {

    /**
     * Assigned only in b, so any read before b runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: KycDialogFlowExitBinding

    override fun b(): View {
        binding = KycDialogFlowExitBinding.inflate(LayoutInflater.from(a_5))
        return binding.root
    }

    override fun c(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun d(root: View) {
        binding.btnClose.setOnClickListener { onCloseClick() }
        binding.btnContinue.setOnClickListener { onContinueClick() }
        binding.btnExit.setOnClickListener { onExitClick() }
        populateAccountFeatures()
    }

    private fun populateAccountFeatures() {
        binding.layoutAccountFeatures.run {
            // Clearing first means the container ends up holding exactly these four rows, even if
            // it already had children.
            removeAllViews()
            listOf(
                a_5.getString(R.string.kyc_account_features1),
                a_5.getString(R.string.kyc_account_features2),
                a_5.getString(R.string.kyc_account_features3),
                a_5.getString(R.string.kyc_account_features4)
            ).forEach { tip ->
                LayoutInflater.from(a_5).inflate(R.layout.kyc_layout_tip_item_checked, this, false).also {
                    it.findViewById<TextView>(R.id.tv).run {
                        setTextColor(ContextCompat.getColor(a_5, R.color.text_h3))
                        text = tip
                    }
                    // Each row is inflated without attaching, so it gets these params: full width,
                    // wrap height, and a top margin of DensityUtils.dp2px(6.0f) between rows.
                    addView(it, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = DensityUtils.dp2px(6.0f)
                    })
                }
            }
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onContinueClick() {
        Analytics2.click("Identity Verification", "Exit_Continueverify")
        dismiss()
    }

    private fun onExitClick() {
        Analytics2.click("Identity Verification", "Exit_Exit")
        dismiss()
        // The follow-up dialog is built from a_5 rather than from this dialog, so dismissing this
        // one first does not close it.
        KycFlowExitReasonDialog.show(a_5)
    }

    companion object {
        /**
         * Builds and shows the dialog in one call, and returns the instance in case the caller
         * needs it.
         */
        fun show(context: Context): KycFlowExitDialog {
            return KycFlowExitDialog(context).apply { show() }
        }
    }

}
