package com.selnenor.app.ui.settings.email

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.errorcode.errorMsg
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.compose.FullScreenComposeDialog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class VerifyOldPasswordDialog(private val hostActivity: Activity, private val requestId: String) :
    FullScreenComposeDialog(hostActivity, R.style.VerifyCodeDialogStandard) {

    private val initialState = PasswordVerifyState("", "")
    private var formState: PasswordVerifyState by mutableStateOf(initialState)

    // UI events are funneled through this flow and handled in onCreate
    private val mutableIntents = MutableSharedFlow<IEmailPasswordVerifyIntent>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND
    )
    private val intents: SharedFlow<IEmailPasswordVerifyIntent> = mutableIntents.asSharedFlow()

    override fun composeContent(): @Composable () -> Unit {
        return {
            // tryEmit never suspends; with one buffer slot, an event is dropped when the slot is
            // still full, and events sent before onCreate starts collecting are lost because the
            // flow keeps no replay.
            val onEvent: (IEmailPasswordVerifyIntent) -> Unit = { event -> mutableIntents.tryEmit(event) }
            PasswordVerificationComponent(formState = formState, onEvent = onEvent)
        }
    }

    private fun onIntent(newPasswordEvent: IEmailPasswordVerifyIntent) {
        when (newPasswordEvent) {
            IEmailPasswordVerifyIntent.NewPasswordClickBack -> {
                dismiss()
            }

            is IEmailPasswordVerifyIntent.NewPasswordInputChange -> {
                // Editing the password clears any earlier error message.
                formState = formState.copy(
                    password = newPasswordEvent.newPassword, errorMessage = ""
                )
            }

            IEmailPasswordVerifyIntent.NewPasswordClickConfirm -> {
                verifyOldPassword()
            }

            IEmailPasswordVerifyIntent.NewPasswordClickImeDone -> {
                if (formState.password.isNotBlank()) {
                    verifyOldPassword()
                }
            }
        }
    }

    private fun verifyOldPassword() {
        // Confirm reaches here without its own check, so a blank password never sends a request.
        if (formState.password.isBlank()) return
        lifecycleScope.launch {
            DialogUtils.showTransparentLoadingDialog()
            val resultResponseEntity =
                UserHttpApi.suspendVerifyOldPassword(requestId, formState.password)
            resultResponseEntity.onSuccess {
                dismiss()
                // The result dialog is built on the host activity because this dialog is already
                // dismissed.
                val resultDialog = EmailChangeResultDialog(hostActivity, requestId)
                resultDialog.show()
            }.onFailure {
                // On failure the typed password is kept and only the error text changes.
                formState = formState.copy(errorMessage = it.errorMsg())
            }
            DialogUtils.cancelLoadingDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Events are handled one at a time; verifyOldPassword launches its own coroutine, so
            // the network call does not hold up later events.
            intents.collect(::onIntent)
        }
    }
}
