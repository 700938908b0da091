/*
 * Shows a dialog for editing a whole-number ratio between 1 and 12. A text watcher checks each
 * edit, switches the input background between focus and error drawables, shows or hides the range
 * tip, and enables confirm only for valid input. Cancel and confirm share a 500 ms click guard.
 * Confirm dismisses the dialog, then passes the raw text to the listener, if one was set through
 * setOnRatioConfirmListener.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.text.Editable
import android.view.View
import app.util.DecimalUtils
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogAdjustProfitRatioBinding
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import androidx.core.content.ContextCompat

class AdjustProfitRatioDialog(context: Context, private val initialRatio: String) : ViewBindingDialog<DialogAdjustProfitRatioBinding>(context) {

    private var confirmListener: RatioConfirmListener? = null

    override fun onCreateView(root: View) {
        // Focus changes only pick the focus or default background; the watcher below can later
        // replace either with the error drawable.
        dialogBinding.edtRatio.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) dialogBinding.llRatio.background = ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus) else dialogBinding.llRatio.background = ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_default) }
        // The text is set before the watcher is attached, so the watcher does not run for it and
        // confirm is enabled only by whether the text is non-empty.
        dialogBinding.edtRatio.setText(initialRatio)
        dialogBinding.btnConfirm.isEnabled = initialRatio.isNotEmpty()
        dialogBinding.edtRatio.addTextChangedListener(object : DecimalInputWatcher(dialogBinding.edtRatio) {
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                if (input.isEmpty()) {
                    ratioValid = false
                    dialogBinding.tvRatioTip.visibility = View.GONE
                    dialogBinding.llRatio.background = ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                } else {
                    // The fallback 0 lies outside 1..12, so input that yields it is invalid. For
                    // example, "5" passes, while "15" shows the tip and the error background.
                    val ratio = DecimalUtils.safeInt(input, 0)
                    if (ratio in 1..12) {
                        ratioValid = true
                        dialogBinding.tvRatioTip.visibility = View.GONE
                        dialogBinding.llRatio.background = ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                    } else {
                        ratioValid = false
                        dialogBinding.tvRatioTip.visibility = View.VISIBLE
                        dialogBinding.llRatio.background = ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_error)
                    }
                }
                dialogBinding.btnConfirm.isEnabled = ratioValid
            }

        })
        // The bounds match the 1..12 check above, with a percent sign appended.
        dialogBinding.tvRatioRange.text = StringUtil.getString(R.string.zalmevik_avail_range, "1", "12")+"%"
        dialogBinding.tvRatioTip.text = StringUtil.getString(R.string.zalmevik_ratio_tip, "1", "12")
        // Clicks within 500 ms of the last handled one are ignored
        val btnCancel = dialogBinding.btnCancel
        // The timestamp lives in the click closure, so each onCreateView call starts a new guard.
        var lastCancelClick = 0L
        btnCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCancelClick > 500) {
                lastCancelClick = now
                dismiss()
            }
        }
        val btnConfirm = dialogBinding.btnConfirm
        var lastConfirmClick = 0L
        btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClick > 500) {
                lastConfirmClick = now
                // The listener gets the text as typed, with no conversion.
                dismiss()
                confirmListener?.onConfirmClick(dialogBinding.edtRatio.text.toString())
            }
        }
    }

    fun setOnRatioConfirmListener(listener: RatioConfirmListener) {
        confirmListener = listener
    }

    override fun onCreateViewBinding(): DialogAdjustProfitRatioBinding =
        DialogAdjustProfitRatioBinding.inflate(layoutInflater)

    interface RatioConfirmListener {
        fun onConfirmClick(ratio: String)
    }

    /**
     * Holds the watcher's latest check result and starts false; only the watcher updates it.
     */
    private var ratioValid = false
}
