/*
 * Shows a full-screen dialog that collects a six-character authenticator code and checks it
 * against one request through a suspend HTTP call. GoogleVerifyCodeDialog keeps a VerifyState in
 * Compose state. composeContent passes its fields and callbacks into GoogleVerificationComponent,
 * which stacks ContentArea (title, code field, error text, authenticator and paste links) above
 * BottomArea (confirm button and unavailable link). Typing and pasting replace the state with a
 * new copy, which recomposes the screen, and the confirm button is clickable only at exactly six
 * characters. verify shows a loading dialog and calls the API, then either dismisses and reports
 * success or stores the error text.
 */
package com.selnenor.app.ui.settings.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.TopBarNoTitle
import app.selnenor.ui.VerificationCodeField
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import app.resource.getString
import com.selnenor.app.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.context.AppGlobals
import app.errorcode.errorMsg
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.third.auth.AuthClientFactory
import com.selnenor.compose.FullScreenComposeDialog
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: the code and error text come from the caller, and every user action
 * leaves through one of the callbacks, so the caller decides what typing, pasting or verifying
 * changes.
 */
@Composable
fun GoogleVerificationComponent(
    code: String,
    errorMessage: String,
    onCodeChange: (String) -> Unit,
    onBack: () -> Unit,
    onVerify: () -> Unit,
    onOpenAuthenticator: () -> Unit,
    onPaste: () -> Unit,
    onUnavailable: () -> Unit
) {
    SelnenorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(selnenorColor.bgB1)
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopBarNoTitle(onClickBack = { onBack() })
            SpacerY(16.dp)
            ContentArea(
                code = code, errorMessage = errorMessage, onCodeChange = onCodeChange,
                onOpenAuthenticator = onOpenAuthenticator, onPaste = onPaste
            )
            SpacerY(32.dp)
            BottomArea(
                code = code,
                onVerify = onVerify,
                onUnavailable = onUnavailable
            )
        }
    }
}

@Composable
fun ContentArea(
    code: String,
    errorMessage: String,
    onCodeChange: (String) -> Unit,
    onOpenAuthenticator: () -> Unit,
    onPaste: () -> Unit
) {

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps one FocusRequester across recompositions, so the one passed to the field
        // is the same one the effect below focuses.
        val focusRequester = remember { FocusRequester() }
        // Focus the code field shortly after the first composition
        LaunchedEffect(Unit) {
            // If this composable leaves composition within these 300 ms, the effect is cancelled
            // and focus is never requested.
            delay(300.toDuration(DurationUnit.MILLISECONDS))
            focusRequester.requestFocus()
        }
        Text(
            stringResource(R.string.settingsGa),
            color = selnenorColor.textT1,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        SpacerY(8.dp)

        Text(
            text = stringResource(R.string.email_change_2fa_google_subtitle),
            color = selnenorColor.textT2,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp,
        )
        SpacerY(24.dp)

        // The error styling is derived only from a non-empty errorMessage, and the dialog clears
        // that message on every code change, so typing removes the red state at once.
        VerificationCodeField(
            code = code,
            onCodeChanged = onCodeChange,
            isError = errorMessage.isNotEmpty(),
            focusRequester = focusRequester,
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
        )

        // An empty string means no error, so both the 8 dp spacer and the message are left out and
        // the layout shifts up.
        if (errorMessage.isNotEmpty()) {
            SpacerY(height = 8.dp)
            Text(
                text = errorMessage,
                color = selnenorColor.redApp1,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 18.sp,
            )
        }

        SpacerY(24.dp)
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box aligns its content TopStart, but this modifier overrides it, so the link
            // sits at the right edge of the full-width row.
            Text(
                text = stringResource(R.string.open_authenticator),
                color = selnenorColor.textT1,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .debounceClickable(onClick = onOpenAuthenticator)
            )
        }
        SpacerY(16.dp)
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.loginPaste),
                color = selnenorColor.greenApp1,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .debounceClickable(onClick = onPaste)
            )
        }
    }
}

@Composable
private fun BottomArea(
    modifier: Modifier = Modifier,
    code: String,
    onVerify: () -> Unit,
    onUnavailable: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = modifier.fillMaxWidth()
    ) {
        // Opacity and clickability use the same length test: "12345" gives alpha 0.2 and a click
        // does nothing, while "123456" gives full opacity and calls onVerify. Only the length is
        // checked here, not whether the characters are digits.
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(28.dp))
                .background(selnenorColor.textT1.copy(alpha = if (code.length == 6) 1f else 0.2f))
                .debounceClickable(enabled = code.length == 6, onClick = onVerify),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.InformationConfirm),
                color = selnenorColor.textT5,
                modifier = Modifier.padding(vertical = 15.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        SpacerY(16.dp)

        // Builds the prompt text plus one trailing space, then a green "click here" span. Only
        // that span is a link, and tapping it calls onUnavailable; the tag is a fixed label.
        val annotatedText = buildAnnotatedString {
            append("${getString(R.string.email_change_google_2fa_unavailable)} ")
            withLink(
                link = LinkAnnotation.Clickable(
                    tag = "Click here",
                    styles = TextLinkStyles(SpanStyle(color = selnenorColor.greenApp1)),
                    linkInteractionListener = {
                        onUnavailable()
                    }
                )
            ) {
                append(getString(R.string.email_change_click_here))
            }
        }
        Text(
            annotatedText,
            style = TextStyle(
                color = selnenorColor.textT2,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500
            )
        )
    }
}

/**
 * requestId names the request that the entered code is checked against. Both callbacks default to
 * doing nothing, so callers may omit them.
 */
class GoogleVerifyCodeDialog(
    private val context: Context,
    private val requestId: String,
    internal val onVerifySuccess: () -> Unit = {},
    internal val onClickUnavailable: () -> Unit = {}
) : FullScreenComposeDialog(context, R.style.VerifyCodeDialogStandard) {

    // Because the state is backed by mutableStateOf, each reassignment recomposes the content
    // lambda. VerifyState is immutable, so every change replaces the whole object through copy.
    internal var state: VerifyState by mutableStateOf(VerifyState())

    override fun composeContent(): @Composable () -> Unit {
        return {
            // Every change to the code also wipes the current error, including a change made right
            // after a failed verify.
            GoogleVerificationComponent(
                code = state.inputCode,
                errorMessage = state.errorMessage,
                onCodeChange = { state = state.copy(inputCode = it, errorMessage = "") },
                onBack = { dismiss() },
                onVerify = { verify() },
                onOpenAuthenticator = { AuthClientFactory.startAuthenticator(context) },
                onPaste = { pasteFromClipboard() },
                onUnavailable = onClickUnavailable
            )
        }
    }

    // Only numeric clipboard text is accepted, cut to at most six digits.
    private fun pasteFromClipboard() {
        // If the clipboard service is missing or of another type, the method returns without
        // touching the state or showing an error.
        val cm = AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A missing clip, a missing first item or a null text all become "", which the blank check
        // below reports as the not-numeric error.
        val text = cm.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
        // A single non-digit rejects the whole paste: "12 34" and "abc" both set the error and
        // keep the old code.
        if (text.isBlank() || text.any { !it.isDigit() }) {
            state = state.copy(errorMessage = getString(R.string.email_change_not_numeric_error))
        } else {
            // Longer numbers are cut from the front: "98765432" becomes "987654". Shorter ones are
            // kept as they are, so "123" fills the field but leaves the confirm button disabled.
            val sub = if(text.length>6) text.take(6) else text
            state = state.copy(inputCode = sub, errorMessage = "")
        }
    }

    private fun verify() {
        // The same six-character rule as the button, so a call that bypasses the button still
        // cannot send a short code.
        if (state.inputCode.length != 6) return
        // The request runs in the dialog's lifecycleScope, so it is tied to the dialog's lifecycle
        // rather than to the composition.
        lifecycleScope.launch {
            DialogUtils.showTransparentLoadingDialog()
            // The code is read from the state at this moment; edits made while the request is in
            // flight are not sent.
            val result = UserHttpApi.suspendVerify2FA(requestId, state.inputCode)

            // The dialog is dismissed before onVerifySuccess runs, so the success callback acts
            // with this dialog already closed.
            result.onSuccess {
                dismiss()
                onVerifySuccess()
            }

            // On failure the code stays in the field and only the error text is set, which shows
            // the red field and message until the next edit.
            result.exceptionOrNull()?.let { e ->
                state = state.copy(errorMessage = e.errorMsg())
            }

            // Runs after the success and failure branches alike, so the loading dialog is closed
            // once the result has been handled.
            DialogUtils.cancelLoadingDialog()
        }
    }


    // Both fields default to empty; an empty errorMessage is how the UI knows there is no error to
    // show.
    data class VerifyState(
        val inputCode: String = "",
        val errorMessage: String = ""
    )
}
