package com.selnenor.app.ui.settings.email

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.context.AppGlobals
import app.errorcode.errorMsg
import app.resource.getString
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.third.auth.AuthClientFactory
import com.selnenor.compose.FullScreenComposeDialog
import kotlinx.coroutines.launch

class GoogleVerifyCodeDialog(
    private val context: Context,
    private val requestId: String,
    internal val onVerifySuccess: () -> Unit = {},
    internal val onClickUnavailable: () -> Unit = {}
) : FullScreenComposeDialog(context, R.style.VerifyCodeDialogStandard) {

    // Assigning a new copy triggers recomposition.
    internal var state: VerifyState by mutableStateOf(VerifyState())

    override fun composeContent(): @Composable () -> Unit {
        return {
            GoogleVerificationComponent(
                code = state.inputCode,
                errorMessage = state.errorMessage,
                onCodeChanged = { state = state.copy(inputCode = it, errorMessage = "") },
                onBackClick = { dismiss() },
                onConfirmClick = { verify() },
                onGetGoogleAuthCodeClick = { AuthClientFactory.startAuthenticator(context) },
                onPasteClick = { pasteFromClipboard() },
                onClickUnavailable = onClickUnavailable
            )
        }
    }

    // Only numeric clipboard text is accepted, cut to at most six digits.
    private fun pasteFromClipboard() {
        val cm = AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val text = cm.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
        // An empty clipboard also shows the non-numeric error.
        if (text.isBlank() || text.any { !it.isDigit() }) {
            state = state.copy(errorMessage = getString(R.string.email_change_not_numeric_error))
        } else {
            // Longer digit strings keep the first six, e.g. "12345678" becomes "123456".
            val sub = if(text.length>6) text.take(6) else text
            state = state.copy(inputCode = sub, errorMessage = "")
        }
    }

    private fun verify() {
        // Codes that are not exactly six characters are ignored without any error message, so a
        // short pasted code stays in the field unsent.
        if (state.inputCode.length != 6) return
        lifecycleScope.launch {
            DialogUtils.showTransparentLoadingDialog()
            val result = UserHttpApi.suspendVerify2FA(requestId, state.inputCode)

            result.onSuccess {
                dismiss()
                onVerifySuccess()
            }

            // A failure keeps the dialog open and shows the server's error text under the code.
            result.exceptionOrNull()?.let { e ->
                state = state.copy(errorMessage = e.errorMsg())
            }

            // Reached for both success and failure results, so the loading overlay is closed
            // either way.
            DialogUtils.cancelLoadingDialog()
        }
    }


    data class VerifyState(
        val inputCode: String = "",
        val errorMessage: String = ""
    )
}
