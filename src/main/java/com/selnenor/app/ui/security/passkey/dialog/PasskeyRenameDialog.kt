/*
 * Lets the user rename a passkey credential. The name field is capped at 40 characters, and a
 * counter shows the current length. Every text change recomputes the counter and whether confirm
 * is allowed: it is allowed only when the text is non-empty, differs from the current name and no
 * request is in flight. Submitting sends the credential id, user code and new name through
 * PasskeyNetworkModel. On success it toasts, notifies the caller and closes. On failure it shows
 * the error and turns confirm back on.
 */
package com.selnenor.app.ui.security.passkey.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import app.log.Toast2
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogPasskeyRenameBinding
import com.selnenor.app.ui.security.passkey.bean.CredentialInfoBean
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import lending.LendingUtils

class PasskeyRenameDialog(context: Context, val data: CredentialInfoBean, val onSuccess: () -> Unit) : SingleBindingDialog<DialogPasskeyRenameBinding>(context) {

    companion object {
        private const val MAX_INPUT_LENGTH = 40
    }

    /**
     * Shared by the text watcher and submitRename, so that typing during a pending request cannot
     * turn the button back on.
     */
    private var isSubmitting = false

    override fun onCreateView(root: View) {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        setupInput()

        binding.btnConfirm.setOnClickListener {
            submitRename()
        }
    }

    override fun getViewBinding(): DialogPasskeyRenameBinding {
        return DialogPasskeyRenameBinding.inflate(LayoutInflater.from(context))
    }

    private fun setupInput() {
        binding.etDisplayName.filters = arrayOf(InputFilter.LengthFilter(MAX_INPUT_LENGTH))
        binding.etDisplayName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateCounterAndButton()
            }
        })

        // Initial setup
        binding.etDisplayName.setText(data.displayName ?: "")
    }

    private fun updateCounterAndButton() {
        val text = binding.etDisplayName.text ?: ""
        val len: Int = text.length
        // For example, 12 typed characters shows "12/40".
        binding.txtConvertAll.text = String.format("%s/%s", len, MAX_INPUT_LENGTH)

        // True when confirm should stay off: the text is empty or identical to the stored display
        // name.
        val isChanged = TextUtils.isEmpty(text) || TextUtils.equals(text, data.displayName)

        if (isChanged || isSubmitting) {
            LendingUtils.run { binding.btnConfirm.changeState(false, 0.3f) }
        } else {
            LendingUtils.run { binding.btnConfirm.changeState(true) }
        }
    }

    fun submitRename() {
        // The name is sent exactly as typed, with no trimming. A null credId or userCode is sent
        // as an empty string.
        val newName = binding.etDisplayName.text?.toString() ?: ""
        isSubmitting = true
        // The flag and button are set before the request, so repeat taps or edits cannot submit
        // twice.
        LendingUtils.run { binding.btnConfirm.changeState(false, 0.3f) }

        PasskeyNetworkModel.renameDisplayName(
            data.credId ?: "",
            data.userCode ?: "",
            newName,
            {
                // The caller's onSuccess runs before the dialog is dismissed.
                Toast2.success(context.getString(R.string.passkey_rename_success))
                onSuccess()
                dismiss()
            },
            {
                Toast2.with(this).error(it.errorMsg)
                // Clearing the flag lets later text changes decide the button state again. The
                // button itself is turned back on directly.
                isSubmitting = false
                LendingUtils.run { binding.btnConfirm.changeState(true) }
            }
        )
    }
}
