/*
 * Asks why the user is leaving identity verification, offering four reason rows of which one can
 * be marked before submitting. d sets each row's title and click handler and relies on b having
 * assigned binding beforehand. Every row tap goes through selectReason, which stores the row
 * number in selectedReason, enables Submit and restyles all four rows so that only the tapped one
 * shows its check mark and focus background. Submit dismisses the dialog, passes selectedReason to
 * nb6.a.e and then finishes the host when a_5 is an Activity. Close and Continue only dismiss.
 */
package com.selnenor.app.ui.kyc

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogFlowExitReasonBinding
import com.selnenor.app.databinding.KycExitReasonTypeItemBinding
import com.walletconnect.nb6
import androidx.core.content.ContextCompat
import com.walletconnect.ya0

class KycFlowExitReasonDialog(context: Context) : ya0(context, R.style.BottomSheetDialogFont) {

    lateinit var binding: KycDialogFlowExitReasonBinding
    /**
     * 0 means nothing has been picked yet; each row tap sets 1 to 4, matching layoutReason1 to
     * layoutReason4.
     */
    var selectedReason: Int = 0

    override fun b(): View {
        binding = KycDialogFlowExitReasonBinding.inflate(LayoutInflater.from(a_5))
        return binding.root
    }

    override fun c(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun d(root: View) {
        binding.btnClose.setOnClickListener { onCloseClick() }
        binding.btnContinue.setOnClickListener { onContinueClick() }
        binding.btnSubmit.setOnClickListener { onSubmitClick() }

        binding.layoutReason1.tvTitle.text = a_5.getString(R.string.kyc_leave_reason1)
        binding.layoutReason1.root.setOnClickListener { onReason1Click() }

        binding.layoutReason2.tvTitle.text = a_5.getString(R.string.kyc_leave_reason2)
        binding.layoutReason2.root.setOnClickListener { onReason2Click() }

        binding.layoutReason3.tvTitle.text = a_5.getString(R.string.kyc_leave_reason3)
        binding.layoutReason3.root.setOnClickListener { onReason3Click() }

        binding.layoutReason4.tvTitle.text = a_5.getString(R.string.kyc_leave_reason4)
        binding.layoutReason4.root.setOnClickListener { onReason4Click() }

        // Submit stays disabled until a reason is picked
        binding.btnSubmit.isEnabled = false
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onContinueClick() {
        dismiss()
    }

    private fun onReason1Click() {
        selectReason(1)
    }

    private fun onReason2Click() {
        selectReason(2)
    }

    private fun onReason3Click() {
        selectReason(3)
    }

    private fun onReason4Click() {
        selectReason(4)
    }

    /**
     * Submit becomes enabled only inside selectReason, so by the time this runs selectedReason has
     * been set at least once. The steps run in order: dismiss, report the reason, finish the
     * activity.
     */
    private fun onSubmitClick() {
        dismiss()
        nb6.a.e(selectedReason)
        finishHostActivity()
    }

    /**
     * Example: selectReason(3) sets selectedReason to 3, enables Submit, and passes false, false,
     * true, false to the four updateReasonItem calls. A value outside 1 to 4 still enables Submit
     * but leaves every row unmarked.
     */
    fun selectReason(type: Int) {
        this.selectedReason = type
        binding.btnSubmit.isEnabled = true
        binding.btnSubmit.setTextColor(ContextCompat.getColor(a_5, R.color.text_h1))
        updateReasonItem(type == 1, binding.layoutReason1)
        updateReasonItem(type == 2, binding.layoutReason2)
        updateReasonItem(type == 3, binding.layoutReason3)
        updateReasonItem(type == 4, binding.layoutReason4)
    }

    /**
     * The parameter named binding shadows the dialog's field, so inside this method it refers to
     * the row passed in. The check icon and the background are always switched together.
     */
    fun updateReasonItem(isSelected: Boolean, binding: KycExitReasonTypeItemBinding) {
        binding.ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.root.setBackgroundResource(if (isSelected) R.drawable.edt_bg_focus_corner_8dp else R.drawable.edt_bg_normal_corner_8dp)
    }

    /**
     * If a_5 is not an Activity, the cast yields null and nothing is finished, so only the dialog
     * closes.
     */
    private fun finishHostActivity() {
        (a_5 as? Activity)?.finish()
    }

    companion object {
        /**
         * Follows the same build-and-show pattern as KycFlowExitDialog, whose Exit button calls
         * this.
         */
        fun show(context: Context): KycFlowExitReasonDialog {
            return KycFlowExitReasonDialog(context).apply { show() }
        }
    }

}
