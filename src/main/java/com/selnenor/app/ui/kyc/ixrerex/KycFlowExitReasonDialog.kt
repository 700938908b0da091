package com.selnenor.app.ui.kyc.ixrerex

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat as ColorUtils
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogFlowExitReasonBinding
import com.selnenor.app.databinding.KycExitReasonTypeItemBinding
import com.selnenor.app.manager.kyc.KycHttpApi

/**
 * Bottom sheet that collects one of four exit reasons. Submit sends the chosen reason and then
 * finishes the host when it is an Activity.
 */
class KycFlowExitReasonDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BottomSheetDialogFont) {

    companion object {
        private const val REASON1 = 1
        private const val REASON2 = 2
        private const val REASON3 = 3
        private const val REASON4 = 4

        fun show(context: Context): KycFlowExitReasonDialog {
            val dialog = KycFlowExitReasonDialog(context)
            dialog.show()
            return dialog
        }
    }

    private lateinit var mBinding: KycDialogFlowExitReasonBinding
    /**
     * 0 means no reason is chosen yet. Reason values are 1 to 4.
     */
    private var selectedReason: Int = 0

    override fun buildRootView(): View {
        mBinding = KycDialogFlowExitReasonBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun getLayoutResId(): Int {
        return -1
    }

    override fun onCreateView(root: View) {
        mBinding.btnClose.setOnClickListener {
            onCloseClicked(it)
        }
        mBinding.btnContinue.setOnClickListener {
            onContinueClicked(it)
        }
        mBinding.btnSubmit.setOnClickListener {
            onSubmitClicked(it)
        }
        mBinding.layoutReason1.apply {
            tvTitle.text = mContext.getString(R.string.kyc_leave_reason1)
            this.root.setOnClickListener {
                onReason1Clicked(it)
            }
        }
        mBinding.layoutReason2.apply {
            tvTitle.text = mContext.getString(R.string.kyc_leave_reason2)
            this.root.setOnClickListener {
                onReason2Clicked(it)
            }
        }
        mBinding.layoutReason3.apply {
            tvTitle.text = mContext.getString(R.string.kyc_leave_reason3)
            this.root.setOnClickListener {
                onReason3Clicked(it)
            }
        }
        mBinding.layoutReason4.apply {
            tvTitle.text = mContext.getString(R.string.kyc_leave_reason4)
            this.root.setOnClickListener {
                onReason4Clicked(it)
            }
        }
        // Submit starts disabled and is enabled only by selectReason, so this button cannot send
        // the initial 0.
        mBinding.btnSubmit.isEnabled = false
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onContinueClicked(view: View) {
        // Only closes the sheet and leaves the host open to continue the flow.
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        dismiss()
        // Dismisses before sending. The host is finished only if this call returns without
        // throwing.
        KycHttpApi.submitExitReason(selectedReason)
        finishHost()
    }

    private fun onReason1Clicked(view: View) {
        selectReason(REASON1)
    }

    private fun onReason2Clicked(view: View) {
        selectReason(REASON2)
    }

    private fun onReason3Clicked(view: View) {
        selectReason(REASON3)
    }

    private fun onReason4Clicked(view: View) {
        selectReason(REASON4)
    }

    /**
     * Accepts any int. A value outside 1 to 4 still enables Submit but leaves all four items
     * unmarked.
     */
    fun selectReason(reason: Int) {
        selectedReason = reason

        mBinding.btnSubmit.apply {
            isEnabled = true
            // Once set, the colour is never changed back, because nothing in this dialog clears a
            // selection.
            setTextColor(ColorUtils.getColor(mContext, R.color.text_h1))
        }
        // Every item is refreshed, so at most one shows as selected.
        updateReasonItem(reason == REASON1, mBinding.layoutReason1)
        updateReasonItem(reason == REASON2, mBinding.layoutReason2)
        updateReasonItem(reason == REASON3, mBinding.layoutReason3)
        updateReasonItem(reason == REASON4, mBinding.layoutReason4)
    }

    fun updateReasonItem(on: Boolean, binding: KycExitReasonTypeItemBinding) {
        binding.ivSelected.visibility = if (on) View.VISIBLE else View.GONE
        binding.root.setBackgroundResource(if (on) R.drawable.edt_bg_focus_corner_8dp else R.drawable.edt_bg_normal_corner_8dp)
    }

    private fun finishHost() {
        // If the dialog was not shown from an Activity, Submit only closes the sheet.
        val host = mContext
        if (host is Activity) {
            host.finish()
        }
    }
}
