/*
 * Shows the success screen of the verification flow, with a back button, a deposit entry, a
 * buy-crypto entry and a confirm button. The deposit and buy-crypto clicks each launch their
 * activity first and then call shouldFinishActivity. The confirm click only calls
 * shouldFinishActivity. Each handler wraps its work in the NBSActionInstrumentation enter and exit
 * calls.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.databinding.KycFragmentResultSuccessBinding
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.trade.fiat.FiatMainActivity

@NBSInstrumented
internal class ResultSuccessFragment : BaseKycFragment() {

    lateinit var mBinding: KycFragmentResultSuccessBinding
    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The binding is assigned before the listeners are set, because each listener line reads
        // it.
        mBinding = KycFragmentResultSuccessBinding.inflate(inflater, container, false)
        setBackPressMode(mBinding.btnHeadBack, 3)
        mBinding.layoutDepositEntry.setOnClickListener(this::onDepositClick)
        mBinding.layoutBuyCropto.setOnClickListener(this::onBuyCryptoClick)
        mBinding.btnConfirm.setOnClickListener(this::onConfirmClick)
        return mBinding.root
    }

    private fun onDepositClick(v : View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // requireContext throws if the fragment is not attached, and the new activity is started
        // before shouldFinishActivity runs.
        FiatMainActivity.start(requireContext())
        shouldFinishActivity()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onBuyCryptoClick(v : View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        OneClickBuyCryptoActivity.start(requireContext())
        shouldFinishActivity()
        NBSActionInstrumentation.onClickEventExit()
    }
    private fun onConfirmClick(v : View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        shouldFinishActivity()
        NBSActionInstrumentation.onClickEventExit()
    }

}
