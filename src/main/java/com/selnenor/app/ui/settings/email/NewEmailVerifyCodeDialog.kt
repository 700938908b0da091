/*
 * A full-screen Compose dialog where the user enters a new email address and a numeric code, asks
 * for a code to be sent, and confirms it. Each UI event is emitted into a shared flow, collected
 * once the dialog is created, and handled by onIntent, which either replaces the single Compose
 * state value or starts a request in the dialog's lifecycle scope. Sending and verifying both
 * check the address format first and show a transparent loading dialog while the request runs. A
 * confirmed code shows a success toast and starts a logout.
 */
package com.selnenor.app.ui.settings.email

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.context.AppGlobals
import app.errorcode.errorCode
import app.errorcode.errorMsg
import app.errorcode.errorToast
import app.log.Toast2
import app.resource.getString
import com.selnenor.app.R
import com.selnenor.app.common.bean.SendEmailType
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.ui.login.LoginActivity
import com.selnenor.compose.FullScreenComposeDialog
import com.selnenor.compose.LittleCenterComposeDialog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 修改邮箱：新邮箱验证码弹窗
 */
class NewEmailVerifyCodeDialog(
    private val context: Context,
    private val requestId: String
) : FullScreenComposeDialog(context, themeResId = R.style.VerifyCodeDialogStandard) {

    /**
     * Each handler replaces the whole value with copy, so Compose recomposes the content. The text
     * fields start empty and sendVersion starts at zero.
     */
    private var state by mutableStateOf(NewEmailVerifyState("", "", "", "", 0))
    /**
     * Events are emitted with tryEmit, which never suspends. If the single extra slot is still
     * full, tryEmit returns false and the event is dropped. There is no replay, so events emitted
     * before collection starts are lost.
     */
    private val intentFlow = MutableSharedFlow<EmailChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val intents = intentFlow.asSharedFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is tied to the dialog's lifecycle scope and handles events one at a time,
        // in the order they were emitted.
        lifecycleScope.launch {
            intents.collect(::onIntent)
        }
    }

    override fun composeContent(): @Composable () -> Unit = {
        EmailChangeResultContent(state) { intentFlow.tryEmit(it) }
    }

    private fun onIntent(intent: EmailChangeEvent) {
        when (intent) {
            EmailChangeEvent.ClickBack -> dismiss()

            is EmailChangeEvent.InputEmailChange -> {
                // A blank address clears the error, and only a non-blank invalid one shows it. The
                // user is not flagged before they start typing.
                val errorMessage =
                    if (intent.newEmail.isNotBlank() && !StringUtil.checkEmailAddress(intent.newEmail)) {
                        getString(R.string.email_change_format_error)
                    } else {
                        ""
                    }
                state = state.copy(email = intent.newEmail, emailErrorMessage = errorMessage)
            }

            is EmailChangeEvent.InputCodeChange -> {
                // Typing in the code field clears any earlier code error.
                state = state.copy(verificationCode = intent.newCode, verifyCodeErrorMessage = "")
            }

            EmailChangeEvent.ClickSendCode -> {
                sendEmailCode()
            }

            EmailChangeEvent.ClickPaste -> {
                val clipboard =
                    AppGlobals.getAppContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        ?: return

                // Only the first clip item is read. A missing clip becomes an empty string and is
                // rejected below.
                val pasteText = clipboard.primaryClip?.getItemAt(0)?.text?.toString().orEmpty()
                if (pasteText.isBlank() || !pasteText.all(Char::isDigit)) {
                    state = state.copy(verifyCodeErrorMessage = getString(R.string.email_change_not_numeric_error))
                    return
                }

                // The collector is still inside this handler, so the new event waits in the
                // one-slot buffer and is handled next. It passes through the same path as typing,
                // which also clears the error. For example, a paste of "12345678" becomes
                // "123456".
                intentFlow.tryEmit(
                    EmailChangeEvent.InputCodeChange(
                        newCode = if (pasteText.length > 6) pasteText.take(6) else pasteText
                    )
                )
            }

            EmailChangeEvent.ClickConfirm -> {
                verifyEmailCode()
            }
        }
    }

    private fun logout() {
        lifecycleScope.launch {
            DialogUtils.showTransparentLoadingDialog()
            val result = UserHttpApi.suspendReqLogout()
            if (result.isSuccess) {
                // The login screen opens only if logout succeeds. The loading dialog is closed
                // either way, and then this dialog, whose scope the logout runs in.
                LoginActivity.startLogin(context, 2)
            }
            result.exceptionOrNull()?.errorToast()
            DialogUtils.cancelLoadingDialog()
            dismiss()
        }
    }

    private fun sendEmailCode() {
        // This repeats the format check from the input handler. The address may still be blank, or
        // its error may have been left on screen.
        if (state.email.isBlank() || !StringUtil.checkEmailAddress(state.email)) {
            state = state.copy(emailErrorMessage = getString(R.string.email_change_format_error))
            return
        }

        lifecycleScope.launch {
            DialogUtils.showTransparentLoadingDialog()
            val result = UserHttpApi.suspendSendEmailCode(
                requestId = requestId,
                email = state.email,
                emailType = SendEmailType.newEmail
            )
            if (result.isSuccess) {
                // sendVersion goes up only after a successful send. The content gets a new value
                // for each code sent.
                state = state.copy(sendVersion = state.sendVersion + 1)

            }
            // A failed send shows an error toast. The loading dialog is closed in both cases.
            result.exceptionOrNull()?.errorToast()
            DialogUtils.cancelLoadingDialog()
        }
    }

    private fun verifyEmailCode() {
        if (state.email.isBlank() || !StringUtil.checkEmailAddress(state.email)) {
            state = state.copy(emailErrorMessage = getString(R.string.email_change_format_error))
            return
        }

        lifecycleScope.launch {
            DialogUtils.showTransparentLoadingDialog()
            // The code is sent exactly as entered. Its length and digits are not checked here.
            UserHttpApi.suspendVerifyEmailCode(
                emailVerifyCode = state.verificationCode,
                requestId = requestId,
                email = state.email,
                emailType = SendEmailType.newEmail
            ).onSuccess {
                Toast2.success(R.string.depositSuccess)
                // Logging out runs in its own coroutine with its own loading dialog, and that
                // coroutine ends by dismissing this dialog.
                logout()
            }.onFailure {
                // Codes "30005" and "39302" put the server message under the code field. Code
                // "39300" opens a failure dialog whose confirm button closes this dialog. Any
                // other error is shown as a toast.
                when (it.errorCode()) {
                    "30005" -> {
                        state = state.copy(verifyCodeErrorMessage = it.errorMsg())
                    }

                    "39300" -> {
                        LittleCenterComposeDialog(
                            context,
                            LittleCenterComposeDialog.Args(
                                iconRes = R.drawable.ic_trade_result_fail,
                                mainTitleRes = R.string.email_change_update_fail_title,
                                subtitleRes = R.string.Errcode_39300,
                                confirmTipsRes = R.string.rebateOK,
                                confirmAction = {
                                    dismiss()
                                }
                            )
                        ).show()
                    }

                    "39302" -> {
                        state = state.copy(verifyCodeErrorMessage = it.errorMsg())
                    }

                    else -> it.errorToast()
                }
            }
            // This runs after either the success branch or the failure branch has finished.
            DialogUtils.cancelLoadingDialog()
        }
    }
}
