/*
 * Lets the user pick one of three copy modes and reports the choice only when they confirm. The
 * choice lives in selectedMode, which starts at the caller's current mode. Option clicks change it
 * through selectMode, which redraws the selection marks with refreshOptionStates. The confirm
 * button passes the final value to onModeSelected. onCreateView binds the listeners first, then
 * sets which options are shown or locked, then draws the starting selection.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogChangeCopyModeBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class ChangeCopyModeDialog(
    context: Context,
    currentMode: CopyMode,
    val fixedModesLocked: Boolean,
    val smartRatioAllowed: Boolean = false,
    val ratioSelectable: Boolean = false,
    val ratioMode: String? = null,
    val followType: String? = null,
    val onModeSelected: (CopyMode) -> Unit
) : SingleBindingDialog<DialogChangeCopyModeBinding>(context) {

    /**
     * Only the confirm button calls onModeSelected, so closing the dialog any other way discards
     * this value.
     */
    var selectedMode = currentMode

    override fun getViewBinding(): DialogChangeCopyModeBinding {
        return DialogChangeCopyModeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View?) {
        bindClickListeners()
        setupOptions()
        refreshOptionStates()
    }

    fun setupOptions() {
        if (smartRatioAllowed) {
            // When smartRatioAllowed is true, the smart-ratio option appears only when
            // ratioSelectable is set, followType is "CUSTOMIZE" and ratioMode is "FIXED_RATIO".
            // When it is false, the option is always shown.
            val showSmartRatio = ratioSelectable && followType == "CUSTOMIZE" && ratioMode == "FIXED_RATIO"
            binding.optionSmartRatio.showOrGone(showSmartRatio)
        } else {
            binding.optionSmartRatio.showOrGone(true)
        }
        binding.tvSmartRatioTitle.text = context.getString(R.string.zalmevik_smart_ration) + " (%)"
        binding.tvFixedAmountTitle.text = context.getString(R.string.zalmevik_fix_amount) + " (USDT/USDC)"
        binding.tvMultiplierTitle.text = context.getString(R.string.zalmevik_multiplier) + " (X)"
        // The fixed-amount and multiplier options are greyed out only when smart ratio is not
        // allowed and fixedModesLocked is set. Their click listeners test the negation of the same
        // condition, so both places must change together.
        if (!smartRatioAllowed && fixedModesLocked) {
            binding.optionFixedAmount.isEnabled = false
            binding.optionFixedAmount.alpha = 0.3f
            binding.optionMultiplier.isEnabled = false
            binding.optionMultiplier.alpha = 0.3f
        }
    }

    fun bindClickListeners() {
        // each listener ignores repeated clicks within 500 ms
        var lastSmartRatioClick = 0L
        // Each timestamp belongs to its own listener, so clicks on different options don't
        // throttle each other. Starting at 0 lets the first click through. If a click is accepted
        // at t, a click at t+500 is dropped and one at t+501 is accepted.
        binding.optionSmartRatio.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSmartRatioClick > 500) {
                lastSmartRatioClick = now
                selectMode(CopyMode.SMART_RATIO)
            }
        }
        var lastFixedAmountClick = 0L
        binding.optionFixedAmount.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastFixedAmountClick > 500) {
                lastFixedAmountClick = now
                if (smartRatioAllowed || !fixedModesLocked) {
                    selectMode(CopyMode.FIXED_AMOUNT)
                }
            }
        }
        var lastMultiplierClick = 0L
        binding.optionMultiplier.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastMultiplierClick > 500) {
                lastMultiplierClick = now
                if (smartRatioAllowed || !fixedModesLocked) {
                    selectMode(CopyMode.MULTIPLIER)
                }
            }
        }
        var lastConfirmClick = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClick > 500) {
                lastConfirmClick = now
                // The dialog is dismissed before the callback runs. The mode passed is whatever
                // selectedMode holds now, which may still equal currentMode.
                dismiss()
                onModeSelected(selectedMode)
            }
        }
    }

    fun selectMode(mode: CopyMode) {
        // Choosing the mode that is already selected does nothing and skips the redraw.
        if (selectedMode != mode) {
            selectedMode = mode
            refreshOptionStates()
        }
    }

    private fun refreshOptionStates() {
        // selectedMode always holds one of the three enum values, so exactly one option is marked
        // selected with its check icon shown, and the other two are cleared.
        binding.optionSmartRatio.isSelected = selectedMode == CopyMode.SMART_RATIO
        binding.optionFixedAmount.isSelected = selectedMode == CopyMode.FIXED_AMOUNT
        binding.optionMultiplier.isSelected = selectedMode == CopyMode.MULTIPLIER
        binding.ivSmartRatioCheck.visibility =
            if (selectedMode == CopyMode.SMART_RATIO) View.VISIBLE else View.GONE
        binding.ivFixedAmountCheck.visibility =
            if (selectedMode == CopyMode.FIXED_AMOUNT) View.VISIBLE else View.GONE
        binding.ivMultiplierCheck.visibility =
            if (selectedMode == CopyMode.MULTIPLIER) View.VISIBLE else View.GONE
    }

    enum class CopyMode {
        SMART_RATIO, FIXED_AMOUNT, MULTIPLIER
    }
}
