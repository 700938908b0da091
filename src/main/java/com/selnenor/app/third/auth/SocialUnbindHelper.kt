/*
 * Unlinks a social account after asking for a verification code. startUnBind shows a code-entry
 * dialog, and a non-null code calls unbind, which closes that dialog, shows a loading dialog and
 * sends bindStatus with the code to the unbind endpoint. The dialog field keeps the shown dialog
 * only so unbind can dismiss it, and callback fires only after a successful response.
 */
package com.selnenor.app.third.auth

import android.content.Context
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.setting.item.SocialBindStatus
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper.VerifyCodeInputDialog
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper.VerifyCodeDialogBuilder

class SocialUnbindHelper(private val context: Context, private val bindStatus: SocialBindStatus, private val callback: () -> Unit) {

    private var dialog: VerifyCodeInputDialog? = null

    private fun unbind(verificationCode: String) {
        // The code dialog is closed before the request so it does not stay behind the loading
        // dialog, and the field is cleared so a later unbind has nothing stale to dismiss.
        dialog?.dismiss()
        dialog = null
        ActivityUtils.showLoadingDialog(context)
        UserHttpApi.unbindSocialAccount(bindStatus, verificationCode, object : ResultCallback<String> {
            // On failure only the loading dialog is closed and callback is not invoked.
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(context)
            }

            override fun onSuccess(data: String) {
                ActivityUtils.cancelLoadingDialog(context)
                callback()
            }
        })
    }

    fun startUnBind() {
        // The return value of showDialog is stored so that unbind can close this same dialog.
        dialog = VerifyCodeDialogBuilder(context).setInputType("google")
                .setInputCallback { _, _, verifyCode ->
                    if (verifyCode != null) {
                        unbind(verifyCode)
                    }
                }
                .build().showDialog()
    }
}
