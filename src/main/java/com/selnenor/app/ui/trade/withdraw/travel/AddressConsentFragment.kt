/*
 * Shows the withdrawal address from the shared view model and keeps the confirm button disabled
 * until the user ticks the privacy consent row. Confirming starts the platform validation in the
 * base class.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.FragWithdrawTravelRuleAddressConsentBinding

@NBSInstrumented
class AddressConsentFragment : TravelRuleBaseFragment() {

    private lateinit var binding: FragWithdrawTravelRuleAddressConsentBinding

    /**
     * Consent starts unticked and is flipped by tapping anywhere on the privacy row, not only the
     * checkbox image.
     */
    private var privacyChecked = false


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding {
        binding = FragWithdrawTravelRuleAddressConsentBinding.inflate(inflater, container, false)
        initTitleBar(binding.titleBar)
        binding.btnConfirm.isEnabled = false
        binding.tvAddress.text = viewModel.withdrawInfo.address
        binding.layoutPrivacyCheck.setOnClickListener {
            privacyChecked = !privacyChecked
            refreshConfirmState()
        }
        binding.btnConfirm.setOnClickListener {

            requestValidate()
        }
        refreshConfirmState()
        return binding
    }

    /**
     * Keeps the checkbox icon and the confirm button's enabled state tied to privacyChecked. It
     * runs once while the view is built and again after each toggle.
     */
    private fun refreshConfirmState() {
        binding.privacyCheckBox.setImageResource(if (privacyChecked) R.drawable.ic_basic_check_square_checked_fill else R.drawable.ic_basic_check_square_uncheck)
        binding.btnConfirm.isEnabled = privacyChecked
    }
}
