/*
 * Shows a two-field dialog for editing the minimum USDT and USDC amounts plus a skip switch. Each
 * amount is checked against its own system minimum and maximum, and the raw entered strings go to
 * a listener on confirm. onCreateView fills the fields, derives the starting validity flags, and
 * then attaches focus handlers and text watchers. Each watcher updates its field's tip and frame,
 * sets its flag, and calls updateConfirmEnabled, so confirm is enabled only while both flags are
 * true. The caller registers the listener through setOnMinInvestConfirmListener.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import app.util.DecimalUtils
import androidx.core.content.ContextCompat
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogAdjustMinInvestmentBinding
import com.selnenor.app.ui.widget.input.DecimalInputWatcher

/**
 * 修改最低投资额
 */
class AdjustMinInvestmentDialog(
    context: Context,
    private val skipChecked: Boolean? = null,
    private val minUsdt: String,
    private val minUsdc: String,
    private val sysMinUsdt: String,
    private val sysMaxUsdt: String,
    private val sysMinUsdc: String,
    private val sysMaxUsdc: String
) : ViewBindingDialog<DialogAdjustMinInvestmentBinding>(context) {
    /**
     * Receives the switch state and both amounts when confirm is accepted. It stays null until
     * setOnMinInvestConfirmListener is called, and until then confirm only dismisses the dialog.
     */
    private var confirmListener: OnMinInvestConfirmListener? = null

    /**
     * Validity flag for the USDT field. It is written by the initial check in onCreateView and by
     * the USDT watcher, and read by updateConfirmEnabled.
     */
    private var minUsdtValid = false
    /**
     * Validity flag for the USDC field, kept the same way by the initial check and the USDC
     * watcher.
     */
    private var minUsdcValid = false

    override fun onCreateViewBinding(): DialogAdjustMinInvestmentBinding {
        return DialogAdjustMinInvestmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        dialogBinding.edtUsdt.setText(minUsdt)
        dialogBinding.edtUsdc.setText(minUsdc)
        // A null skipChecked and false both leave the switch off.
        dialogBinding.skipSwitch.isChecked = skipChecked == true
        // The initial text is set before the watchers are attached, so the watchers do not run for
        // it. Validity here comes from whether each value is non-empty and within the system range.
        minUsdtValid = minUsdt.isNotEmpty() &&
            DecimalUtils.safeDouble(minUsdt) in DecimalUtils.safeDouble(sysMinUsdt)..DecimalUtils.safeDouble(sysMaxUsdt)
        minUsdcValid = minUsdc.isNotEmpty() &&
            DecimalUtils.safeDouble(minUsdc) in DecimalUtils.safeDouble(sysMinUsdc)..DecimalUtils.safeDouble(sysMaxUsdc)
        // Sets the button state from the initial flags, because no watcher has run yet.
        updateConfirmEnabled()
        //usdt
        dialogBinding.edtUsdt.setOnFocusChangeListener { v, hasFocus ->
            this@AdjustMinInvestmentDialog.onUsdtFocusChanged(v, hasFocus)
        }
        // The branches are checked in order: empty, below the minimum, above the maximum,
        // otherwise valid. Both bounds are inclusive. For example, with a system range of 10 to
        // 1000, typing 5 shows the at-least tip, 10 and 1000 are accepted, and 1000.5 shows the
        // no-more tip. An empty field is invalid but shows no error, only the hint.
        dialogBinding.edtUsdt.addTextChangedListener(object : DecimalInputWatcher(dialogBinding.edtUsdt) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    // The hint shows the system minimum string as given, after ">=", without
                    // parsing it.
                    dialogBinding.edtUsdt.hint = ">=$sysMinUsdt"
                    dialogBinding.tvUsdtTip.text = ""
                    dialogBinding.tvUsdtTip.isVisible = false
                    dialogBinding.llUsdt.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                    minUsdtValid = false
                } else if (DecimalUtils.safeDouble(s.toString()) < DecimalUtils.safeDouble(sysMinUsdt)) {
                    // The tip is formatted from the unparsed bound string and the currency label.
                    dialogBinding.tvUsdtTip.text = StringUtil.getString(R.string.zalmevik_enter_atleast, arrayOf(sysMinUsdt, "USDT"))
                    dialogBinding.tvUsdtTip.isVisible = true
                    dialogBinding.llUsdt.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_error)
                    minUsdtValid = false
                } else if (DecimalUtils.safeDouble(s.toString()) > DecimalUtils.safeDouble(sysMaxUsdt)) {
                    dialogBinding.tvUsdtTip.text = StringUtil.getString(R.string.zalmevik_enter_no_more, arrayOf(sysMaxUsdt, "USDT"))
                    dialogBinding.tvUsdtTip.isVisible = true
                    dialogBinding.llUsdt.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_error)
                    minUsdtValid = false
                } else {
                    dialogBinding.tvUsdtTip.text = ""
                    dialogBinding.tvUsdtTip.isVisible = false
                    dialogBinding.llUsdt.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                    minUsdtValid = true
                }
                // Runs after every branch so the confirm button always follows the latest pair of
                // flags.
                updateConfirmEnabled()
            }
        })
        // USDC
        dialogBinding.edtUsdc.setOnFocusChangeListener { v, hasFocus ->
            this@AdjustMinInvestmentDialog.onUsdcFocusChanged(v, hasFocus)
        }
        // Same checks as the USDT watcher, but against the USDC system range, using the USDC flag,
        // tip and frame.
        dialogBinding.edtUsdc.addTextChangedListener(object : DecimalInputWatcher(dialogBinding.edtUsdc) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    dialogBinding.edtUsdc.hint = ">=$sysMinUsdc"
                    dialogBinding.tvUsdcTip.text = ""
                    dialogBinding.tvUsdcTip.isVisible = false
                    dialogBinding.llUsdc.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                    minUsdcValid = false
                } else if (DecimalUtils.safeDouble(s.toString()) < DecimalUtils.safeDouble(sysMinUsdc)) {
                    dialogBinding.tvUsdcTip.text = StringUtil.getString(R.string.zalmevik_enter_atleast, arrayOf(sysMinUsdc, "USDC"))
                    dialogBinding.tvUsdcTip.isVisible = true
                    dialogBinding.llUsdc.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_error)
                    minUsdcValid = false
                } else if (DecimalUtils.safeDouble(s.toString()) > DecimalUtils.safeDouble(sysMaxUsdc)) {
                    dialogBinding.tvUsdcTip.text = StringUtil.getString(R.string.zalmevik_enter_no_more, arrayOf(sysMaxUsdc, "USDC"))
                    dialogBinding.tvUsdcTip.isVisible = true
                    dialogBinding.llUsdc.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_error)
                    minUsdcValid = false
                } else {
                    dialogBinding.tvUsdcTip.text = ""
                    dialogBinding.tvUsdcTip.isVisible = false
                    dialogBinding.llUsdc.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                    minUsdcValid = true
                }
                updateConfirmEnabled()
            }
        })
        // cancel
        val btnCancel: View = dialogBinding.btnCancel
        // Each button keeps its own timestamp in its listener's closure, so cancel and confirm are
        // timed separately. Starting at 0 lets the first click through.
        var lastCancelClickTime = 0L
        btnCancel.setOnClickListener {
            // ignore clicks within 500 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastCancelClickTime > 500) {
                lastCancelClickTime = currentTimeMillis
                dismiss()
            }
        }
        // confirm
        val btnConfirm: View = dialogBinding.btnConfirm
        var lastConfirmClickTime = 0L
        btnConfirm.setOnClickListener {
            // ignore clicks within 500 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastConfirmClickTime > 500) {
                lastConfirmClickTime = currentTimeMillis
                // Passes the field texts as typed, not parsed values. The button can only be
                // clicked while both flags are true, and the listener runs before the dialog is
                // dismissed.
                confirmListener?.onMinInvestConfirmClick(
                    dialogBinding.skipSwitch.isChecked,
                    dialogBinding.edtUsdt.text.toString(),
                    dialogBinding.edtUsdc.text.toString()
                )
                dismiss()
            }
        }
    }

    /**
     * Sets the USDT frame from focus alone, whatever the validity. Leaving the field therefore
     * swaps an error background for the default one while the tip text stays visible, and the next
     * edit reapplies the error frame.
     */
    private fun onUsdtFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            dialogBinding.llUsdt.background =
                ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
        } else {
            dialogBinding.llUsdt.background =
                ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_default)
        }
    }

    /**
     * Same focus handling for the USDC frame, with the same effect on an error background.
     */
    private fun onUsdcFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            dialogBinding.llUsdc.background =
                ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
        } else {
            dialogBinding.llUsdc.background =
                ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_default)
        }
    }

    /**
     * Enables confirm only when both amounts are valid. For example, a valid USDT amount with an
     * empty USDC field keeps the button disabled.
     */
    private fun updateConfirmEnabled() {
        dialogBinding.btnConfirm.isEnabled = minUsdtValid && minUsdcValid
    }

    /**
     * Replaces any earlier listener, so only the latest one is called on confirm.
     */
    fun setOnMinInvestConfirmListener(listener: OnMinInvestConfirmListener) {
        confirmListener = listener
    }

    interface OnMinInvestConfirmListener {
        /**
         * skipChecked is declared nullable, but this dialog always passes the switch's non-null
         * state.
         */
        fun onMinInvestConfirmClick(skipChecked: Boolean?, usdt: String, usdc: String)
    }
}
