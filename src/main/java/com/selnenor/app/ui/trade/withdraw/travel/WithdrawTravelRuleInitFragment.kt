/*
 * Runs the first travel-rule step of a withdrawal. It shows the destination address and lets the
 * user mark the address as their own or someone else's, and as an exchange platform or a private
 * wallet. It also collects names and platform details. All choices live in the shared viewModel,
 * and each update method rebuilds the views from that state. The form listeners are attached only
 * inside restoreLastAddress, which runs only when viewModel already holds last-address info. On
 * confirm the fragment either writes the visible fields back and calls requestValidate, or moves
 * on to the next step.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.roundRect.RoundLinearLayout
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FragWithdrawTravelRuleInitBinding
import com.selnenor.app.manager.trade.withdraw.LastAddressVaspsInfo
import com.selnenor.app.manager.trade.withdraw.MatchAddressVaspsInfo
import com.selnenor.app.manager.trade.withdraw.TravelPersonInfo
import com.selnenor.app.manager.trade.withdraw.TravelVaspInfo
import com.selnenor.app.ui.web.WebViewActivity
import app.util.JsonUtil
import app.url.ApiUrls

/**
 * 提币地址出链备注第一步
 */
class WithdrawTravelRuleInitFragment : TravelRuleBaseFragment() {

    /**
     * Assigned in onCreateViewBinding, and every other method here reads it, so none of them may
     * run before that.
     */
    private lateinit var mViewBinding: FragWithdrawTravelRuleInitBinding

    /**
     * Toggled only by the privacy row. It gates the confirm button only while the private-wallet
     * consent section is visible.
     */
    private var privacyChecked = false

    /**
     * Becomes true only in restoreLastAddress. It selects which path onConfirmClick takes, and it
     * lets updateOwnershipViews toggle the recipient section.
     */
    private var infoLoaded = false

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup
    ): ViewBinding {
        mViewBinding = FragWithdrawTravelRuleInitBinding.inflate(inflater, container, false)
        initTitleBar(mViewBinding.titleBar)
        mViewBinding.tvHeadAddress.text = viewModel.withdrawInfo.address
        mViewBinding.titleBar.btnHeadBack.isVisible = false
        mViewBinding.tvMyAddress.setOnClickListener { onMyAddressClick(it) }
        mViewBinding.tvOtherAddress.setOnClickListener { onOtherAddressClick(it) }
        mViewBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        mViewBinding.tvBottomFaq.setOnClickListener { onFaqClick(it) }

        // Without previous address info the form listeners stay detached and infoLoaded stays
        // false, so confirm only navigates.
        viewModel.lastAddressVaspsInfo?.apply {
            restoreLastAddress(this)
        }

        return mViewBinding
    }

    /**
     * Copies the stored originator and beneficiary JSON into the viewModel and parses the VASP and
     * the two names from it. A missing key passes an empty string to the parser, and a null parse
     * result falls back to a default-constructed object.
     */
    fun restoreLastAddress(lastAddressInfo: LastAddressVaspsInfo) {
        viewModel.lastTravelOriginatorInfo = lastAddressInfo.originatorInfo
        viewModel.lastTravelBeneficiaryInfo = lastAddressInfo.beneficiaryInfo

        val vaspInfo = JsonUtil.fromJson(lastAddressInfo.beneficiaryInfo.optJSONObject("vaspInfo")?.toString() ?:"", TravelVaspInfo::class.java) ?: TravelVaspInfo()
        val beneficiaryName = JsonUtil.fromJson(lastAddressInfo.beneficiaryInfo.optJSONObject("name")?.toString() ?:"", TravelPersonInfo::class.java) ?: TravelPersonInfo()
        val originatorName = JsonUtil.fromJson(lastAddressInfo.originatorInfo.optJSONObject("name")?.toString() ?:"", TravelPersonInfo::class.java) ?: TravelPersonInfo()

        // Set before updateOwnershipViews runs below, so the recipient section is toggled on this
        // pass.
        infoLoaded = true
        viewModel.travelRuleRequest.changeOwnerShip(lastAddressInfo.isMyAddress())
        viewModel.travelRuleRequest.changeWalletType(lastAddressInfo.isExchangePlatform())
        viewModel.recipientPersonInfo = beneficiaryName
        viewModel.myPersonInfo = originatorName

        // A private-wallet address leaves selectVaspsInfo as it was.
        if (lastAddressInfo.isExchangePlatform()) {
            applySelectedVasp(vaspInfo)
        }

        // Each match result rewrites the tip text and rechecks whether the tip is shown.
        viewModel.matchVaspsInfoState.observe(this, ::onMatchVaspsChanged)


        // Every edit in any of the six fields re-runs the confirm check.
        mViewBinding.inputMyFirstName.doAfterTextChanged {
            updateConfirmEnabled()
        }
        mViewBinding.inputMyLastName.doAfterTextChanged {
            updateConfirmEnabled()
        }

        mViewBinding.inputRecipientFirstName.doAfterTextChanged {
            updateConfirmEnabled()
        }
        mViewBinding.inputRecipientLastName.doAfterTextChanged {
            updateConfirmEnabled()
        }
        mViewBinding.inputOtherFullName.doAfterTextChanged {
            updateConfirmEnabled()
        }
        mViewBinding.inputOtherWebsite.doAfterTextChanged {
            updateConfirmEnabled()
        }


        mViewBinding.layoutPrivacyCheck.setOnClickListener { onPrivacyClick(it) }
        mViewBinding.itemExchangePlatform.setOnClickListener { onExchangePlatformClick(it) }
        mViewBinding.itemPrivacyWallet.setOnClickListener { onPrivateWalletClick(it) }
        mViewBinding.layoutSelectPlatform.setOnClickListener { onSelectPlatformClick(it) }
        mViewBinding.layoutPlatformInfo.isVisible = true
        // With KYC complete this section is hidden, so the user's names are neither required nor
        // read back on confirm.
        mViewBinding.layoutMyInfo.isVisible = !viewModel.isKycComplete()


        // These setText calls fire the listeners attached above, each re-running
        // updateConfirmEnabled.
        mViewBinding.inputRecipientFirstName.setText(beneficiaryName.firstName)
        mViewBinding.inputRecipientLastName.setText(beneficiaryName.lastName)

        mViewBinding.inputMyFirstName.setText(originatorName.firstName)
        mViewBinding.inputMyLastName.setText(originatorName.lastName)

        // Order matters: updatePrivacyCheck sets the button to the checkbox state, the next two
        // calls set section visibility, and updateConfirmEnabled runs last so the final enabled
        // state reflects the visible sections.
        updatePrivacyCheck()
        updateOwnershipViews()
        updateWalletViews()
        updateConfirmEnabled()
    }

    /**
     * A null result is ignored, so the tip keeps its last text and visibility.
     */
    private fun onMatchVaspsChanged(info: MatchAddressVaspsInfo?) {
        info ?: return
        mViewBinding.tvMathTip.text = StringUtil.format(
            requireContext().getString(R.string.wt_platform_change_tips), info.name
        )
        updateMatchTip()
    }


    /**
     * updatePrivacyCheck briefly sets the button to the checkbox state, and the call after it
     * recomputes the button from every section.
     */
    private fun onPrivacyClick(view: View) {
        privacyChecked = !privacyChecked
        updatePrivacyCheck()
        updateConfirmEnabled()
    }

    /**
     * Switches the wallet type, swaps the platform and consent sections, then rechecks the button
     * against the new visibility.
     */
    private fun onExchangePlatformClick(view: View) {
        viewModel.travelRuleRequest.changeWalletType(true)
        updateWalletViews()
        updateConfirmEnabled()
    }

    private fun onPrivateWalletClick(view: View) {
        viewModel.travelRuleRequest.changeWalletType(false)
        updateWalletViews()
        updateConfirmEnabled()
    }

    /**
     * The dialog hands the chosen VASP back to onVaspSelected.
     */
    private fun onSelectPlatformClick(view: View) {
        viewModel.showSelectDialog(requireContext(), ::onVaspSelected)
    }

    private fun onVaspSelected(vaspInfo: TravelVaspInfo) {
        applySelectedVasp(vaspInfo)
        updateConfirmEnabled()
    }

    /**
     * The button is rechecked here only through updateOwnershipViews, and that happens only when
     * infoLoaded is true.
     */
    private fun onMyAddressClick(view: View) {
        viewModel.travelRuleRequest.changeOwnerShip(true)
        updateOwnershipViews()
    }

    private fun onOtherAddressClick(view: View) {
        viewModel.travelRuleRequest.changeOwnerShip(false)
        updateOwnershipViews()
    }

    /**
     * With info loaded, values are read only from visible sections, so hidden ones keep the
     * viewModel values set during restore.
     */
    private fun onConfirmClick(view: View) {
        if (infoLoaded) {
            val selectVaspsInfo = viewModel.selectVaspsInfo
            if (viewModel.travelRuleRequest.isExchangePlatform()) {
                // The typed name and website are written into the selected VASP object itself, and
                // only when the "Other" inputs are shown and the selection is "Other".
                if (mViewBinding.layoutOtherPlatformInfo.visibility == View.VISIBLE) {
                    if (selectVaspsInfo?.isOther() == true) {
                        selectVaspsInfo.name = mViewBinding.inputOtherFullName.text.toString()
                        selectVaspsInfo.website = mViewBinding.inputOtherWebsite.text.toString()
                    }
                }
            }

            if (mViewBinding.layoutRecipientInfo.visibility == View.VISIBLE) {
                val firstName = mViewBinding.inputRecipientFirstName.text.toString()
                val lastName = mViewBinding.inputRecipientLastName.text.toString()
                viewModel.recipientPersonInfo = TravelPersonInfo(firstName, lastName)
            }
            if (mViewBinding.layoutMyInfo.visibility == View.VISIBLE) {
                val firstName = mViewBinding.inputMyFirstName.text.toString()
                val lastName = mViewBinding.inputMyLastName.text.toString()
                viewModel.myPersonInfo = TravelPersonInfo(firstName, lastName)
            }

            requestValidate()

        } else {
            // Without loaded info, an own address with completed KYC goes to the platform step,
            // and every other case goes to the recipient step.
            if (viewModel.travelRuleRequest.isMyOwner() && viewModel.isKycComplete()) {
                startFragment(TravelRulePlatformFragment())
            } else {
                startFragment(RecipientInfoFragment())
            }
        }
    }

    private fun onFaqClick(view: View) {
        // Opens the travel-rule help page in a web view with an empty title.
        WebViewActivity.start(
            requireContext(), "",
            ApiUrls.getReferenceH5DomainUrl("help-center/Travel-Rule-FAQ")
        )
    }

    /**
     * Stores the choice in the viewModel. "Other" shows the free-text fields and fills them from
     * the object.
     */
    private fun applySelectedVasp(vaspInfo: TravelVaspInfo) {
        viewModel.selectVaspsInfo = vaspInfo
        if (vaspInfo.isOther()) {
            mViewBinding.tvPlatformName.text = "Other"
            mViewBinding.layoutOtherPlatformInfo.isVisible = true

            // The name field is overwritten only when the object differs from
            // viewModel.otherVaspsInfo, while the website field below is always overwritten.
            if (vaspInfo != viewModel.otherVaspsInfo) {
                mViewBinding.inputOtherFullName.setText(vaspInfo.name)
            }

            mViewBinding.inputOtherWebsite.setText(vaspInfo.website)

        } else {
            mViewBinding.tvPlatformName.text = vaspInfo.name
            mViewBinding.layoutOtherPlatformInfo.isVisible = false
        }
        updateMatchTip()
    }

    /**
     * Sets the button directly from the checkbox state, so callers follow this with
     * updateConfirmEnabled.
     */
    private fun updatePrivacyCheck() {
        mViewBinding.privacyCheckBox.setImageResource(
            if (privacyChecked) R.drawable.ic_basic_check_square_checked_fill
            else R.drawable.ic_basic_check_square_uncheck
        )
        mViewBinding.btnConfirm.isEnabled = privacyChecked
    }

    /**
     * Outlines the selected ownership tab. Once info is loaded, the recipient section shows only
     * for another person's address.
     */
    fun updateOwnershipViews() {
        val isMyAddress = viewModel.travelRuleRequest.isMyOwner()
        mViewBinding.tvMyAddress.applyTabStroke(isMyAddress)
        mViewBinding.tvOtherAddress.applyTabStroke(!isMyAddress)

        if (infoLoaded) {
            if (isMyAddress) {
                mViewBinding.layoutRecipientInfo.isVisible = false
            } else {
                mViewBinding.layoutRecipientInfo.isVisible = true
            }
            updateConfirmEnabled()
        }
    }

    /**
     * A selected tab gets a text_h1 stroke and an unselected one a transparent stroke. Calling
     * update applies the new colour.
     */
    fun RoundTextView.applyTabStroke(selected: Boolean) {
        delegate.setStrokeColor(
            ContextCompat.getColor(resourceContext, if (selected) R.color.text_h1 else R.color.transparent))
        delegate.update()
    }

    /**
     * Exactly one of the platform content and the wallet consent sections is visible, chosen by
     * wallet type.
     */
    private fun updateWalletViews() {
        val platformWallet = viewModel.travelRuleRequest.isExchangePlatform()
        mViewBinding.itemExchangePlatform.applyOptionStroke(platformWallet)
        mViewBinding.layoutPlatformContent.isVisible = platformWallet
        mViewBinding.layoutWalletConsent.isVisible = !platformWallet
        mViewBinding.itemPrivacyWallet.applyOptionStroke(!platformWallet)
    }

    /**
     * Starts enabled and turns off when any visible section has an empty required field. For
     * example, a private wallet with filled recipient names but the consent unchecked leaves the
     * button disabled.
     */
    private fun updateConfirmEnabled() {
        var enabled = true
        if (mViewBinding.layoutRecipientInfo.visibility == View.VISIBLE) {
            val recipientFirstName = mViewBinding.inputRecipientFirstName.text.toString()
            val recipientLastName = mViewBinding.inputRecipientLastName.text.toString()

            if (recipientFirstName.isEmpty() || recipientLastName.isEmpty()) {
                enabled = false
            }
        }
        if (mViewBinding.layoutMyInfo.visibility == View.VISIBLE) {
            val myFirstName = mViewBinding.inputMyFirstName.text.toString()
            val myLastName = mViewBinding.inputMyLastName.text.toString()
            if (myFirstName.isEmpty() || myLastName.isEmpty()) {
                enabled = false
            }
        }
        if (viewModel.travelRuleRequest.isExchangePlatform()) {
            if (mViewBinding.layoutOtherPlatformInfo.visibility == View.VISIBLE) {
                val otherPlatformFullName = mViewBinding.inputOtherFullName.text.toString()
                val otherWebsite = mViewBinding.inputOtherWebsite.text.toString()
                if (otherPlatformFullName.isEmpty() || otherWebsite.isEmpty()) {
                    enabled = false
                }
            }
        }
        if (!viewModel.travelRuleRequest.isExchangePlatform()) {
            if (mViewBinding.layoutWalletConsent.visibility == View.VISIBLE) {
                if (!privacyChecked) {
                    enabled = false
                }
            }
        }
        mViewBinding.btnConfirm.isEnabled = enabled
    }

    fun updateMatchTip() {
        val matchVaspsInfo = viewModel.matchVaspsInfoState.value
        val vaspsInfo = viewModel.selectVaspsInfo

        // Counts as matched when either value is null, or when both name and did are equal. For
        // example, a match named "A" with did X and a selection named "A" with did Y shows the
        // tip.
        val matched = matchVaspsInfo == null || vaspsInfo == null
                || (matchVaspsInfo.name == vaspsInfo.name && matchVaspsInfo.did == vaspsInfo.did)

        mViewBinding.layoutMathTip.isVisible = !matched
    }

    /**
     * Works like applyTabStroke, but for the wallet-type option rows.
     */
    private fun RoundLinearLayout.applyOptionStroke(selected: Boolean) {
        delegate.setStrokeColor(
            ContextCompat.getColor(resourceContext, if (selected) R.color.text_h1 else R.color.transparent))
        delegate.update()
    }
}
