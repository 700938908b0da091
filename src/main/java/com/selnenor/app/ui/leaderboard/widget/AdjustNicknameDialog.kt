/*
 * Shows a dialog for editing a nickname with a live character count, accepting 1 to 20 characters,
 * and hands the entered text to a listener on confirm. onCreateView attaches the focus handler,
 * fills the field and count, and sets the initial button state. It then attaches a text watcher
 * that recolours the count, switches the frame between focus and error looks, toggles the tip, and
 * enables confirm only for an accepted length. Cancel and confirm both dismiss the dialog, and
 * confirm also notifies the listener.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogAdjustNicknameBinding

/**
 * 修改接单员昵称
 */
class AdjustNicknameDialog(context: Context, private val nickname: String) :
    ViewBindingDialog<DialogAdjustNicknameBinding>(context) {
    /**
     * Null until setOnNicknameConfirmListener is called, and until then confirm only dismisses the
     * dialog.
     */
    private var nicknameListener: OnNicknameConfirmListener? = null

    override fun onCreateViewBinding(): DialogAdjustNicknameBinding {
        return DialogAdjustNicknameBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        // nickname focus change
        dialogBinding.edtNickname.setOnFocusChangeListener { v, hasFocus ->
            this@AdjustNicknameDialog.onNicknameFocusChanged(v, hasFocus)
        }
        // The text is set before the watcher is attached, so the watcher does not run for it.
        // Count and button state are therefore set directly below, and this initial check looks
        // only at emptiness.
        dialogBinding.edtNickname.setText(nickname)
        dialogBinding.tvCount.text = if (nickname.isEmpty()) "0" else nickname.length.toString()
        dialogBinding.btnConfirm.isEnabled = nickname.isNotEmpty()
        // nickname text changed
        dialogBinding.edtNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Length is String.length, counting UTF-16 units. Twenty are accepted, while a
                // 21st turns the count red, shows the tip and disables confirm. An empty field
                // disables confirm but shows no error.
                if (s.isNullOrEmpty()) {
                    dialogBinding.edtNickname.hint = context.getString(R.string.zalmevik_enter_nickname)
                    dialogBinding.tvCount.setTextColor(context.getColor(R.color.text_h3))
                    dialogBinding.llNickanme.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                    dialogBinding.tvNicknameTip.isVisible = false
                    dialogBinding.btnConfirm.isEnabled = false
                } else if (s.length > 20) {
                    dialogBinding.tvCount.setTextColor(context.getColor(R.color.red_main))
                    dialogBinding.llNickanme.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_error)
                    dialogBinding.tvNicknameTip.isVisible = true
                    dialogBinding.btnConfirm.isEnabled = false
                } else {
                    dialogBinding.tvCount.setTextColor(context.getColor(R.color.text_h3))
                    dialogBinding.llNickanme.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
                    dialogBinding.tvNicknameTip.isVisible = false
                    dialogBinding.btnConfirm.isEnabled = true
                }
                // The count is refreshed after the branch on every edit, including when the field
                // is empty.
                dialogBinding.tvCount.text = if (s.isNullOrEmpty()) "0" else s.length.toString()
            }
        })
        //confirm
        val btnConfirm: View = dialogBinding.btnConfirm
        // This timestamp lives in the confirm listener's closure, separate from cancel's, and
        // starting at 0 lets the first click through.
        var lastConfirmClickTime = 0L
        btnConfirm.setOnClickListener {
            // ignore clicks within 500 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastConfirmClickTime > 500) {
                lastConfirmClickTime = currentTimeMillis
                // Dismisses first, then reads the field text to pass to the listener.
                dismiss()
                nicknameListener?.onNicknameClick(dialogBinding.edtNickname.text.toString())
            }
        }
        // cancel
        val btnCancel: View = dialogBinding.btnCancel
        var lastCancelClickTime = 0L
        btnCancel.setOnClickListener {
            // ignore clicks within 500 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastCancelClickTime > 500) {
                lastCancelClickTime = currentTimeMillis
                dismiss()
            }
        }
    }

    /**
     * Gaining focus clears the hint and sets the focus frame. Losing focus restores the hint and
     * the default frame whatever the length check found, so an error frame is replaced while the
     * tip stays visible.
     */
    private fun onNicknameFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            dialogBinding.edtNickname.hint = ""
            dialogBinding.llNickanme.background =
                ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_focus)
        } else {
            dialogBinding.edtNickname.hint = context.getString(R.string.zalmevik_enter_nickname)
            dialogBinding.llNickanme.background =
                ContextCompat.getDrawable(context, R.drawable.bg_copy_trade_input_default)
        }
    }

    /**
     * Replaces any earlier listener, so only the latest one is notified.
     */
    fun setOnNicknameConfirmListener(listener: OnNicknameConfirmListener) {
        nicknameListener = listener
    }

    interface OnNicknameConfirmListener {
        /**
         * Receives the field text exactly as typed, without trimming.
         */
        fun onNicknameClick(nickname: String)
    }
}
