/*
 * Shows the error held in kycViewModel.errorCallbackState when the view is built, and lets the
 * user retry through onClickTryAgain on the confirm button.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrerex.sdk.error.IxrerexError
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.databinding.KycFragmentFlowErrorBinding

@NBSInstrumented
class FlowErrorFragment : BaseKycFragment() {
    lateinit var mBinding: KycFragmentFlowErrorBinding

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = KycFragmentFlowErrorBinding.inflate(inflater, container, false)
        setBackPressMode(mBinding.btnHeadBack, 2)
        mBinding.btnConfirm.setOnClickListener { onClickTryAgain() }
        showError()
        return mBinding.root
    }

    fun showError() {
        // The state is read once, from buildContentView, and is not observed here. When the value
        // is null, the layout's own texts stay untouched.
        val error = kycViewModel.errorCallbackState.value ?: return
        // A IxrerexError also fills the description with its code. Any other Exception sets only the
        // title, and other types change nothing.
        if (error is IxrerexError) {
            mBinding.tvReasonTitle.setText(error.message)
            mBinding.tvReasonDesc.setText(error.code)
        } else if (error is Exception) {
            mBinding.tvReasonTitle.setText(error.message)
        }
    }
}
