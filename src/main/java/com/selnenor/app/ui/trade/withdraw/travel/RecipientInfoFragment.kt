/*
 * Collects first and last names for a travel-rule withdrawal step. The user's own name is asked
 * for when the view model reports KYC as incomplete, and the recipient's name when the request is
 * not to the user's own account. onCreateViewBinding inflates the layout, shows or hides each
 * section, prefills the inputs from the view model and attaches text watchers that recompute the
 * confirm button state. On confirm, both names are written back to the view model before
 * TravelRulePlatformFragment is opened.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.text.SpanBuilder

import com.selnenor.app.R
import com.selnenor.app.databinding.FragWithdrawTravelRuleRecipentInfoBinding
import com.selnenor.app.manager.trade.withdraw.TravelPersonInfo
import com.selnenor.app.ui.web.WebViewActivity

import app.url.ApiUrls

import app.util.ColorUtils

class RecipientInfoFragment : TravelRuleBaseFragment() {

    /**
     * Enables confirm only when every visible section has a non-empty first and last name; a
     * hidden section never blocks it. Example: my info is visible with "A" and "", and recipient
     * info is hidden, so the result is false.
     */
    private fun updateConfirmState() {
        var allInfoReady = true
        // beneficiary
        if (mViewBinding.layoutRecipientInfo.visibility == View.VISIBLE) {
            val firstName = mViewBinding.inputRecipientFirstName.text.toString()
            val lastName = mViewBinding.inputRecipientLastName.text.toString()
            // A plain assignment is enough here because this is the first check and the value is
            // still true.
            allInfoReady = firstName.isNotEmpty() && lastName.isNotEmpty()
        }
        // my info
        if (mViewBinding.layoutMyInfo.visibility == View.VISIBLE) {
            val firstName = mViewBinding.inputMyFirstName.text.toString()
            val lastName = mViewBinding.inputMyLastName.text.toString()
            // ANDs with the recipient result, so an empty field in either section disables the
            // button.
            allInfoReady = allInfoReady && firstName.isNotEmpty() && lastName.isNotEmpty()
        }
        mViewBinding.btnConfirm.isEnabled = allInfoReady
    }

    /**
     * Assigned in onCreateViewBinding; every watcher and updateConfirmState read it, so none of
     * them may run before inflation.
     */
    lateinit var mViewBinding: FragWithdrawTravelRuleRecipentInfoBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup
    ): ViewBinding {
        mViewBinding = FragWithdrawTravelRuleRecipentInfoBinding.inflate(inflater, container, false)
        // Builds the header text with a clickable part that opens the travel-rule FAQ page in
        // WebViewActivity with an empty title.
        val complyDesc = SpanBuilder.create(requireContext().getString(R.string.wt_need_your_info))
            .addClickPart(
                requireContext().getString(R.string.wt_travel_rule_require),
                ColorUtils.getColor(requireContext(), R.color.theme_main),
                false,
                View.OnClickListener {
                    WebViewActivity.start(
                        requireContext(),
                        "",
                        ApiUrls.getReferenceH5DomainUrl("help-center/Travel-Rule-FAQ")
                    )
                }).build()
        // Without LinkMovementMethod the click span in the header would not receive taps.
        mViewBinding.tvHeadComplyDesc.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvHeadComplyDesc.text = complyDesc

        initTitleBar(mViewBinding.titleBar)
        // my information (before KYC)
        if (!viewModel.isKycComplete()) {
            // show my info
            mViewBinding.layoutMyInfo.visibility = View.VISIBLE
            // Prefilling happens before the watchers are added, so the initial button state comes
            // from the updateConfirmState call at the end rather than from these setText calls.
            mViewBinding.inputMyFirstName.setText(viewModel.myPersonInfo.firstName)
            mViewBinding.inputMyLastName.setText(viewModel.myPersonInfo.lastName)
            mViewBinding.inputMyFirstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Any edit re-evaluates both visible sections, not just this field.
                    updateConfirmState()
                }
            })
            mViewBinding.inputMyLastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    updateConfirmState()
                }
            })
        } else {
            mViewBinding.layoutMyInfo.visibility = View.GONE
        }

        // beneficiary information
        if (!viewModel.travelRuleRequest.isMyOwner()) {
            mViewBinding.layoutRecipientInfo.visibility = View.VISIBLE
            // Restores the recipient name kept in the view model, for example when the user
            // returns to this screen.
            mViewBinding.inputRecipientFirstName.setText(viewModel.recipientPersonInfo.firstName)
            mViewBinding.inputRecipientLastName.setText(viewModel.recipientPersonInfo.lastName)
            mViewBinding.inputRecipientFirstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    updateConfirmState()
                }
            })
            mViewBinding.inputRecipientLastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    updateConfirmState()
                }
            })
        } else {
            mViewBinding.layoutRecipientInfo.visibility = View.GONE
        }

        mViewBinding.btnConfirm.setOnClickListener {
            // Both names are stored even when a section is hidden, taking whatever its inputs hold
            // at that moment.
            viewModel.recipientPersonInfo = TravelPersonInfo(
                mViewBinding.inputRecipientFirstName.text.toString(), mViewBinding.inputRecipientLastName.text.toString()
            )
            viewModel.myPersonInfo = TravelPersonInfo(
                mViewBinding.inputMyFirstName.text.toString(), mViewBinding.inputMyLastName.text.toString()
            )
            // The next step reads the names from the shared view model, so they are assigned
            // before navigating.
            startFragment(TravelRulePlatformFragment())
        }
        // Sets the starting button state from the prefilled values, so names already kept in the
        // view model leave confirm enabled immediately.
        updateConfirmState()
        return mViewBinding
    }
}
