/*
 * Lets the user choose between passkey and email (or 2FA) verification. Each choice dismisses the
 * dialog first and then reports it to verifyCallback, 1 for passkey and 0 for email. Closing
 * dismisses without calling the callback.
 */
package com.selnenor.app.ui.security.passkey.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogPasskeyVerifyBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class PasskeyVerifyDialog(
    context: Context,
    private val verifyCallback: (method: Int) -> Unit, // 0: email， 1: passkey
) : SingleBindingDialog<DialogPasskeyVerifyBinding>(context) {
    override fun getViewBinding(): DialogPasskeyVerifyBinding = DialogPasskeyVerifyBinding.inflate(LayoutInflater.from(context))

    override fun onCreateView(root: View) {
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.btnVerifyEmail.text =
            if (UserManager.instance.userInfo.totp == 1) {
                context.getString(R.string.passkey_verify_2fa)
            } else {
                context.getString(R.string.passkey_verify_email)
            }
        binding.btnVerifyPasskey.setOnClickListener(::onPasskeyClick)
        binding.btnVerifyEmail.setOnClickListener(::onEmailClick)
    }

    fun onCloseClick(v: View) {
        dismiss()
    }

    fun onPasskeyClick(v: View) {
        dismiss()
        verifyCallback.invoke(1)
    }

    fun onEmailClick(v: View) {
        dismiss()
        verifyCallback.invoke(0)
    }
}
