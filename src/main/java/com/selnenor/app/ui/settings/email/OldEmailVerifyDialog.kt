/*
 * Shows a full-screen dialog that checks the user's current email with a code of up to six digits,
 * then moves on to the next rebinding step. Events from the composable go through a one-slot
 * shared flow. They are collected in onCreate and handled in order by onIntent. All screen data
 * lives in one EmailVerifyState held in Compose state and replaced by copy on each change. A
 * verified code, or the "click here" event, ends in checkEmailAvailability, which either hands
 * control to the OldEmailCallback or opens NewEmailVerifyCodeDialog.
 */
package com.selnenor.app.ui.settings.email

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import app.context.AppGlobals
import app.errorcode.errorMsg
import app.errorcode.errorToast
import app.log.Toast2
import app.resource.getString
import com.selnenor.app.R
import com.selnenor.app.common.bean.SendEmailType
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.manager.user.UserManager
import com.selnenor.compose.FullScreenComposeDialog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OldEmailVerifyDialog(
    private val context: Activity,
    private val rebindInitConfig: SecurityFlowConfig,
    private val sideEffect: OldEmailCallback
) : FullScreenComposeDialog(context, R.style.VerifyCodeDialogStandard) {

    /**
     * Starts with an empty code, no error and no code sent yet.
     */
    private val initialState = EmailVerifyState("", "", 0)
    private val stateHolder = mutableStateOf(initialState)
    /**
     * tryEmit never suspends: when the single extra slot is full it returns false and the event is
     * lost. Events emitted before collection starts are not kept, since the flow has no replay.
     */
    private val intentFlow = MutableSharedFlow<VerificationCodeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    private val intentSharedFlow: SharedFlow<VerificationCodeEvent> = intentFlow.asSharedFlow()

    /**
     * Reads and writes go through the Compose state, so each assignment lets composeContent
     * recompose with the new values.
     */
    private var state: EmailVerifyState
        get() = stateHolder.value
        set(newState) { stateHolder.value = newState }

    private fun submitVerifyCode() {
        lifecycleScope.launch {
            DialogUtils.showTransparentLoadingDialog()
            // An empty string is sent as the email when the user info has none.
            val result = UserHttpApi.suspendVerifyEmailCode(
                state.inputCode, rebindInitConfig.requestId, UserManager.getInstance().getUserInfo().email ?: "",
                SendEmailType.OldEmail
            )
            // Success moves on as a verified code; a failure shows its message inline, and the
            // loading dialog is closed in both cases.
            if (result.isSuccess) {
                checkEmailAvailability(true)
            }
            result.exceptionOrNull()?.let {
                state = state.copy(errorMessage = it.errorMsg())
            }
            DialogUtils.cancelLoadingDialog()
        }
    }

    override fun composeContent(): @Composable () -> Unit = {
        val onIntent: (VerificationCodeEvent) -> Unit =
            remember(this) { { event: VerificationCodeEvent -> intentFlow.tryEmit(event) } }
        EmailVerificationComponent(state = stateHolder.value, onEvent = onIntent)
    }

    fun notifyEmailAvailable(available: Boolean) {
        // Every outcome callback handed to the side effect just dismisses this dialog.
        sideEffect.oldEmailAvailable(available, { dismiss() }, { dismiss() }, { dismiss() }, { dismiss() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts before the first send, and a code is sent automatically once on
        // create.
        lifecycleScope.launch {
            intentSharedFlow.collect { onIntent(it) }
        }
        sendEmailCode()
    }

    private fun onIntent(intent: VerificationCodeEvent) {
        when (intent) {
            VerificationCodeEvent.VerificationCodeClickConfirm -> submitVerifyCode()
            is VerificationCodeEvent.VerificationCodeInputChange -> {
                // Input longer than six characters is ignored and the previous code stays; an
                // accepted change clears any error.
                if (intent.newCode.length <= 6) {
                    state = state.copy(inputCode = intent.newCode, errorMessage = "")
                }
            }
            VerificationCodeEvent.VerificationCodeClickSend -> sendEmailCode()
            VerificationCodeEvent.VerificationCodeClickPaste -> pasteFromClipboard()
            VerificationCodeEvent.VerificationCodeClickBack -> dismiss()
            VerificationCodeEvent.VerificationCodeClickHere -> {
                checkEmailAvailability(false)
                ChangeEmailTracker.reportEmailCodeUnavailableClick()
            }
        }
    }

    private fun pasteFromClipboard() {
        // Without a clipboard service, pasting does nothing.
        val cm = AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return
        val clip = cm.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
        // For example, "12345678" becomes "123456", while "12a4" or an empty clip shows the
        // not-numeric error. The result is emitted as an input change, so it takes the same path
        // as typing.
        if (!clip.isBlank() && clip.all { it.isDigit() }) {
            val code = if (clip.length > 6) clip.take(6) else clip
            intentFlow.tryEmit(VerificationCodeEvent.VerificationCodeInputChange(code))
        } else {
            state = state.copy(errorMessage = getString(R.string.email_change_not_numeric_error))
        }
    }

    fun checkEmailAvailability(loseAll: Boolean) {
        // With assets, loseAll is passed on to the callback as is. Otherwise true opens the
        // new-email dialog with the same requestId and closes this one, and false reports the
        // email as unavailable.
        if (rebindInitConfig.hasAsset) {
            notifyEmailAvailable(loseAll)
            return
        }
        if (loseAll) {
            NewEmailVerifyCodeDialog(context, rebindInitConfig.requestId).show()
            dismiss()
        } else {
            notifyEmailAvailable(false)
        }
    }

    fun sendEmailCode() {
        lifecycleScope.launch {
            val result = UserHttpApi.suspendSendEmailCode(
                rebindInitConfig.requestId,
                UserManager.getInstance().getUserInfo().email ?: "",
                SendEmailType.OldEmail
            )
            if (result.isSuccess) {
                val currentState = state
                // Bumping the counter, e.g. from 0 to 1, gives each successful send a distinct
                // state even when nothing else changes.
                state = currentState.copy(sendVersion = currentState.sendVersion + 1)
                // The success toast follows the state update after a 300 ms pause.
                delay(300)
                Toast2.with(this@OldEmailVerifyDialog).success(R.string.withdraw_whitelist_code_sent)
            }
            // Send failures are shown as a toast rather than as the inline error.
            result.exceptionOrNull()?.let { it.errorToast() }
        }
    }
}
