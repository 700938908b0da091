/*
 * Bottom sheet that asks the user to confirm leaving identity verification and lists four account
 * features they would miss. Close and continue only dismiss the sheet, and continue also sends an
 * analytics click. Exit sends its own analytics click, dismisses this sheet and opens
 * KycFlowExitReasonDialog on the same context, so leaving always goes through the reason sheet.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.analytics.Analytics2
import app.util.DensityUtils
import app.util.ColorUtils
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogFlowExitBinding
import android.widget.LinearLayout

class KycFlowExitDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BottomSheetDialogFont) {

    companion object {
        fun show(context: Context): KycFlowExitDialog {
            val dialog = KycFlowExitDialog(context)
            dialog.show()
            return dialog
        }
    }

    /**
     * Assigned in buildRootView and read in onCreateView and populateFeatures, so it must be
     * inflated before either of them runs.
     */
    private lateinit var mBinding: KycDialogFlowExitBinding

    override fun buildRootView(): View {
        mBinding = KycDialogFlowExitBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun getLayoutResId(): Int {
        // Returns -1 as a layout id, and the view comes from the binding root built in
        // buildRootView instead.
        return -1
    }

    override fun onCreateView(root: View) {
        mBinding.btnClose.setOnClickListener {
            onCloseClicked(it)
        }
        mBinding.btnContinue.setOnClickListener {
            onContinueClicked(it)
        }
        mBinding.btnExit.setOnClickListener {
            onExitClicked(it)
        }
        populateFeatures()
    }

    private fun populateFeatures() {
        val layoutFeatures = mBinding.layoutAccountFeatures
        // Existing rows are removed first, so building the rows again does not duplicate them.
        layoutFeatures.removeAllViews()
        val features = listOf(
            mContext.getString(R.string.kyc_account_features1),
            mContext.getString(R.string.kyc_account_features2),
            mContext.getString(R.string.kyc_account_features3),
            mContext.getString(R.string.kyc_account_features4),
        )
        val inflater = LayoutInflater.from(mContext)
        val featureColor = ColorUtils.getColor(mContext, R.color.text_h3)
        for (feature in features) {
            // Inflated against the container with attachToRoot false, so the margin layout params
            // below take effect when addView attaches the row.
            val itemRoot = inflater.inflate(R.layout.kyc_layout_tip_item_checked, layoutFeatures, false)
            itemRoot.findViewById<TextView>(R.id.tv).apply {
                setTextColor(featureColor)
                text = feature
            }
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // A 6dp gap is converted to pixels and placed above every row, including the first
                // one.
                topMargin = DensityUtils.dp2px(6F)
            }
            layoutFeatures.addView(itemRoot, layoutParams)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onContinueClicked(view: View) {
        Analytics2.click("Identity Verification", "Exit_Continueverify")
        dismiss()
    }

    private fun onExitClicked(view: View) {
        Analytics2.click("Identity Verification", "Exit_Exit")
        dismiss()
        // Shown after this sheet is dismissed, using the same context, which the reason sheet may
        // finish as an Activity.
        KycFlowExitReasonDialog.show(mContext)
    }

}
