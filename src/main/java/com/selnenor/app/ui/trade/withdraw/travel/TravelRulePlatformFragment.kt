/*
 * Lets the user choose whether a travel-rule withdrawal goes to an exchange platform or to a
 * private wallet, then moves on to the next step. Each click stores the choice in the shared view
 * model's travelRuleRequest through changeWalletType and restyles both items from that stored
 * value. Confirm reads the same value back to open either the platform selection screen or the
 * address consent screen. updateSelectionState reads mViewBinding, so it can only run after the
 * binding is assigned.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.roundRect.RoundLinearLayout
import com.selnenor.app.R
import com.selnenor.app.databinding.FragWithdrawTravelRulePlatformBinding
import app.util.ColorUtils

class TravelRulePlatformFragment : TravelRuleBaseFragment() {

    lateinit var mViewBinding: FragWithdrawTravelRulePlatformBinding

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        mViewBinding = FragWithdrawTravelRulePlatformBinding.inflate(inflater, container, false)
        initTitleBar(mViewBinding.titleBar)

        mViewBinding.itemExchangePlatform.setOnClickListener { onExchangePlatformClick(it) }
        mViewBinding.itemPrivacyWallet.setOnClickListener { onPrivacyWalletClick(it) }
        mViewBinding.btnConfirm.setOnClickListener { onNextClick(it) }

        // Styles the items from the wallet type the request already holds, before any click.
        updateSelectionState()

        return mViewBinding
    }

    private fun onExchangePlatformClick(view: View) {
        viewModel.travelRuleRequest.changeWalletType(true)
        updateSelectionState()
    }

    private fun onPrivacyWalletClick(view: View) {
        viewModel.travelRuleRequest.changeWalletType(false)
        updateSelectionState()
    }

    private fun onNextClick(view: View) {
        // The branch uses the value stored in the request, not the item styling, so it matches
        // whatever was last passed to changeWalletType.
        val isExchangePlatform = viewModel.travelRuleRequest.isExchangePlatform()

        if (isExchangePlatform) {
            startFragment(TravelRulePlatformSelectFragment())
        } else {
            startFragment(AddressConsentFragment())
        }
    }

    /**
     * A selected item gets a text_h1 stroke and an unselected one a transparent stroke; the stroke
     * colour is set on the layout's delegate and then update() is called on it.
     */
    fun updateItemStyle(layout: RoundLinearLayout, isSelected: Boolean) {
        val strokeColor = if (isSelected) {
            ColorUtils.getColor(resourceContext, R.color.text_h1)
        } else {
            ColorUtils.getColor(resourceContext, R.color.transparent)
        }
        layout.apply {
            delegate.setStrokeColor(strokeColor)
            delegate.update()
        }
    }

    fun updateSelectionState() {
        val isExchangePlatform = viewModel.travelRuleRequest.isExchangePlatform()
        // The two items always get opposite flags, so exactly one of them carries the text_h1
        // stroke.
        updateItemStyle(mViewBinding.itemExchangePlatform, isExchangePlatform)
        updateItemStyle(mViewBinding.itemPrivacyWallet, !isExchangePlatform)
    }
}
