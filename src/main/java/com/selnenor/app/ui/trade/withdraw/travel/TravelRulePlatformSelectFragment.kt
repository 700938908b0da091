/*
 * Lets the user pick the receiving platform for a travel-rule withdrawal, either from a dialog
 * list or as an "other" entry with a typed name and website. Every selection passes through
 * showSelectedVasp, which stores it in viewModel.selectVaspsInfo, shows or hides the custom fields
 * and the mismatch tip, and then recomputes whether confirm is enabled. On creation the screen
 * restores a selection already held by the view model, or else preselects the list entry that
 * equals matchVaspsInfoState. Confirm writes the typed fields onto the selected object before
 * calling requestValidate.
 */
package com.selnenor.app.ui.trade.withdraw.travel

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FragWithdrawTravelRulePlatformSelectBinding
import com.selnenor.app.manager.trade.withdraw.TravelVaspInfo
import app.util.ColorUtils

class TravelRulePlatformSelectFragment : TravelRuleBaseFragment() {

    lateinit var mViewBinding: FragWithdrawTravelRulePlatformSelectBinding

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        mViewBinding = FragWithdrawTravelRulePlatformSelectBinding.inflate(inflater, container, false)
        initTitleBar(mViewBinding.titleBar)

        // Stays disabled until updateConfirmState finds a selection or, for the custom entry, two
        // non-empty fields.
        mViewBinding.btnConfirm.isEnabled = false

        mViewBinding.layoutSelectPlatform.setOnClickListener { onPlatformSelectClick(it) }

        // Each edit rechecks the confirm state; the field contents only decide it while the custom
        // fields are visible.
        mViewBinding.inputOtherFullName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })

        mViewBinding.inputOtherWebsite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })

        mViewBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }

        val matchVaspsInfo = viewModel.matchVaspsInfoState.value
        val selectVaspsInfo = viewModel.selectVaspsInfo
        // A selection already stored in the view model wins over matching by address.
        if (selectVaspsInfo != null) {
            if (matchVaspsInfo != null) {
                // Only the tip text is set here; showSelectedVasp decides whether the tip is
                // visible.
                mViewBinding.tvMathTip.text = StringUtil.format(
                    requireContext().getString(R.string.wt_platform_change_tips),
                    matchVaspsInfo.name
                )
            }
            showSelectedVasp(selectVaspsInfo)
        } else if (matchVaspsInfo != null) {
            val vaspInfoList = viewModel.vaspsInfoList
            mViewBinding.tvMathTip.text = StringUtil.format(
                requireContext().getString(R.string.wt_platform_change_tips),
                matchVaspsInfo.name
            )
            // Preselect the platform that matches the withdrawal address, if any
            if (viewModel.selectVaspsInfo == null) {
                if (vaspInfoList.isNotEmpty()) {
                    // Both name and did must be equal, e.g. a list entry with the same name but a
                    // different did is not preselected, so confirm stays disabled.
                    val matchVasp = vaspInfoList.firstOrNull { it.name == matchVaspsInfo.name && it.did == matchVaspsInfo.did }
                    if (matchVasp != null) {
                        showSelectedVasp(matchVasp)
                    }
                }
            }
        }

        return mViewBinding
    }

    private fun onPlatformSelectClick(view: View) {
        // The dialog's callback goes through onVaspSelected, so picked entries follow the same
        // path as preselection.
        viewModel.showSelectDialog(requireContext()) { onVaspSelected(it) }
    }

    private fun onVaspSelected(vaspsInfo: TravelVaspInfo) {
        showSelectedVasp(vaspsInfo)
    }

    private fun onConfirmClick(view: View) {
        val selectVasp = viewModel.selectVaspsInfo
        // With no selection the click does nothing.
        if (selectVasp != null) {
            if (selectVasp.isOther()) {
                // The typed values are written onto the selected object itself rather than onto a
                // copy.
                selectVasp.name = mViewBinding.inputOtherFullName.text.toString()
                selectVasp.website = mViewBinding.inputOtherWebsite.text.toString()
            }
            // This runs after the copy above, so validation sees the typed name and website.
            requestValidate()
        }
    }

    fun updateConfirmState() {
        val isSelectValid = viewModel.selectVaspsInfo != null
        // When the custom platform fields are shown, only their content decides
        val isEnabled = if (mViewBinding.layoutOtherPlatformInfo.visibility == View.VISIBLE) {
            val platformName = mViewBinding.inputOtherFullName.text.toString()
            val platformWebsite = mViewBinding.inputOtherWebsite.text.toString()
            // There is no trimming, so a field holding only spaces counts as filled; a name "A"
            // with an empty website keeps the button disabled.
            platformName.isNotEmpty() && platformWebsite.isNotEmpty()
        } else isSelectValid
        mViewBinding.btnConfirm.isEnabled = isEnabled
    }

    fun showSelectedVasp(vaspsInfo: TravelVaspInfo) {
        // Stored first so that updateConfirmState at the end sees the new selection.
        viewModel.selectVaspsInfo = vaspsInfo
        if (vaspsInfo.isOther()) {
            mViewBinding.layoutOtherPlatformInfo.visibility = View.VISIBLE
        } else {
            mViewBinding.layoutOtherPlatformInfo.visibility = View.GONE
        }
        mViewBinding.tvName.text = vaspsInfo.name
        mViewBinding.tvName.setTextColor(ColorUtils.getColor(requireContext(), R.color.text_h1))

        val matchVaspsInfo = viewModel.matchVaspsInfoState.value
        // With no match info the tip never shows; a match of name X and did 1 against a selection
        // of name X and did 2 shows it.
        val isVaspMatch = matchVaspsInfo == null || (matchVaspsInfo.name == vaspsInfo.name && matchVaspsInfo.did == vaspsInfo.did)
        mViewBinding.layoutMathTip.visibility = if (isVaspMatch) View.GONE else View.VISIBLE

        updateConfirmState()
    }

}
