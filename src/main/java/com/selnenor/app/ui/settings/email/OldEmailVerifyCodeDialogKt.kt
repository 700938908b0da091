/*
 * Builds an email verification screen from a passed-in EmailVerifyState and reports every user
 * action to the caller as a VerificationCodeEvent; the screen keeps only a resend countdown and an
 * input focus requester of its own. EmailVerificationComponent routes the state downward.
 * inputCode goes to the code field and to the confirm button's enabled check, errorMessage sets
 * the field's error styling and the red message, and sendVersion restarts the countdown. Each time
 * the operation area enters composition, focus is requested on the input after a short delay.
 */
package com.selnenor.app.ui.settings.email

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.AutoSizeText
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.TopBarNoTitle
import app.selnenor.ui.VerificationCodeField
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import app.resource.getString
import com.selnenor.app.R
import com.selnenor.app.ui.widget.input.anonymizeEmailAddress
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * 底下区域
 */
@Composable
private fun BottomArea(
    modifier: Modifier = Modifier,
    code: String,
    onClick: () -> Unit,
    onLinkClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The confirm button is clickable and fully opaque only when the code has exactly six
        // characters. For example, "12345" gives 0.2 alpha and no click, and "123456" gives full
        // colour and an active click.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(
                    color = selnenorColor.textT1.copy(if (code.length == 6) 1f else 0.2f)
                )
                .debounceClickable(
                    enabled = code.length == 6,
                    onClick = onClick
                ), contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.InformationConfirm),
                modifier = Modifier.padding(vertical = 15.dp),
                color = selnenorColor.textT5,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        SpacerY(16.dp)
        // A plain prompt with a trailing space is followed by a clickable span. "Click here" is
        // only the annotation tag, not a URL: tapping the span calls onLinkClick, and the visible
        // link text comes from a string resource.
        val annotatedString = buildAnnotatedString {
            append(stringResource(R.string.email_change_code_not_received) + " ")
            val link = LinkAnnotation.Clickable(
                "Click here",
                styles = TextLinkStyles(style = SpanStyle(color = selnenorColor.greenApp1)),
                linkInteractionListener = { onLinkClick() }
            )
            withLink(link) { append(stringResource(R.string.email_change_click_here)) }
        }
        Text(
            text = annotatedString,
            style = TextStyle(
                color = selnenorColor.textT2,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
            )
        )
    }
}

/**
 * Shows a resend label that counts down beside an always-available paste action. Sending is
 * blocked until the countdown reaches zero.
 */
@Composable
fun CountDownPasteTips(
    sendVersion: Int,
    onSend: () -> Unit,
    onPaste: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The countdown is remembered across recompositions but is not keyed to sendVersion. The
        // LaunchedEffect below is what resets it to 60.
        var countdown by remember { mutableIntStateOf(60) }
        // The effect is keyed on sendVersion, so a new value cancels the running loop and starts
        // again from 60. The loop takes one step per second until 0, so a full run is 60 steps.
        // Leaving composition cancels the loop.
        LaunchedEffect(sendVersion) {
            countdown = 60
            while (countdown > 0) {
                delay(1.seconds)
                countdown -= 1
            }
        }
        // The label is re-derived whenever sendVersion or countdown changes. While counting,
        // sendVersion 1 uses the "code sent" string and any other value uses the send-again
        // string, both with seconds appended. For example, sendVersion 2 with countdown 45 gives
        // the send-again text plus " (45s)". At 0 the plain send-again text is shown without
        // seconds.
        val countdownText = remember(sendVersion, countdown) {
            derivedStateOf {
                if (countdown > 0) {
                    if (sendVersion == 1) getString(R.string.withdraw_whitelist_code_sent) + " (${countdown}s)"
                    else getString(R.string.loginSendAgain) + " (${countdown}s)"
                } else {
                    getString(R.string.loginSendAgain)
                }
            }
        }
        // clickable is enabled only when countdown <= 0, so onSend cannot fire during a countdown,
        // and the colour changes at the same point. weight(1f) gives the label the leftover row
        // width, which keeps the paste text at its natural size.
        AutoSizeText(
            countdownText.value, 14.sp,
            color = if (countdown > 0) selnenorColor.textT2 else selnenorColor.textT1,
            fontWeight = FontWeight.W500,
            lineHeight = 18.sp,
            modifier = Modifier
                .weight(1f)
                .clickable(countdown <= 0, onClick = onSend)
        )
        // Paste goes through debounceClickable with no enabled condition, so it works during the
        // countdown as well.
        Text(
            text = stringResource(R.string.loginPaste), color = selnenorColor.greenApp1,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 18.sp,
            modifier = Modifier.debounceClickable(onClick = onPaste)
        )
    }
}

/**
 * Holds no state of its own. Each callback is wrapped into a distinct VerificationCodeEvent and
 * passed to onEvent, so the caller owns all the data and decides how to respond.
 */
@Composable
fun EmailVerificationComponent(
    state: EmailVerifyState,
    onEvent: (VerificationCodeEvent) -> Unit,
) {
    SelnenorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(selnenorColor.bgB1)
                .statusBarsPadding()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopBarNoTitle(onClickBack = { onEvent(VerificationCodeEvent.VerificationCodeClickBack) })
            SpacerY(16.dp)
            EmailVerifyOperationArea(
                inputCode = state.inputCode,
                errorMessage = state.errorMessage,
                sendVersion = state.sendVersion,
                onInputChange = { onEvent(VerificationCodeEvent.VerificationCodeInputChange(it)) },
                onSend = { onEvent(VerificationCodeEvent.VerificationCodeClickSend) },
                onPaste = { onEvent(VerificationCodeEvent.VerificationCodeClickPaste) },
            )
            SpacerY(32.dp)
            // Receives the raw inputCode rather than a flag, because BottomArea itself decides
            // whether the confirm button is enabled from the code length.
            BottomArea(
                code = state.inputCode,
                onClick = { onEvent(VerificationCodeEvent.VerificationCodeClickConfirm) },
                onLinkClick = { onEvent(VerificationCodeEvent.VerificationCodeClickHere) },
            )
        }
    }
}

@Composable
fun EmailVerifyOperationArea(
    inputCode: String,
    errorMessage: String,
    sendVersion: Int,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
    onPaste: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This same requester is passed down to VerificationCodeField, which is what lets the
        // effect below move focus into the code input.
        val inputKeyboardFocusRequester = remember { FocusRequester() }
        // Keyed on Unit, so this runs once each time the area enters composition. Focus is
        // requested 300 ms after that, not immediately.
        LaunchedEffect(Unit) {
            delay(300.milliseconds)
            inputKeyboardFocusRequester.requestFocus()
        }
        //标题
        Text(
            text = stringResource(R.string.withdraw_whitelist_security_verify),
            color = selnenorColor.textT1,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
        )
        SpacerY(8.dp)
        Text(
            text = stringResource(R.string.withdraw_whitelist_email_verify_tip),
            color = selnenorColor.textT2,
            fontSize = 14.sp,
            lineHeight = 18.sp,
        )
        SpacerY(4.dp)
        // Remembered with no keys, so the masked address is computed once for this composition and
        // does not change on recomposition.
        val email = remember { anonymizeEmailAddress() }
        val annotatedString = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
                append(stringResource(R.string.withdraw_whitelist_email_auth))
            }
            withStyle(SpanStyle(fontWeight = FontWeight.W500)) {
                // The masked email is passed as the format argument of the send-to string and set
                // at medium weight. The "email auth" label before it is bold.
                append(" " + stringResource(R.string.withdraw_whitelist_send_to, email))
            }
        }
        Text(
            text = annotatedString,
            color = selnenorColor.textT1,
            fontSize = 14.sp,
            lineHeight = 18.sp,
        )
        SpacerY(24.dp)
        // The same non-empty check drives both the field's isError styling and the red message
        // shown below it, so the two always appear together. An empty errorMessage shows neither.
        val hasError = errorMessage.isNotEmpty()
        //验证码输入框
        VerificationCodeInput(inputCode, onInputChange, hasError, inputKeyboardFocusRequester)
        if (errorMessage.isNotEmpty()) {
            SpacerY(8.dp)
            Text(
                text = errorMessage,
                color = selnenorColor.redApp1,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 18.sp,
            )
        }
        SpacerY(24.dp)
        CountDownPasteTips(sendVersion, onSend, onPaste)
    }
}

@Composable
fun VerificationCodeInput(
    code: String,
    onInputChange: (String) -> Unit,
    hasError: Boolean,
    inputKeyboardFocusRequester: FocusRequester,
) {
    // Forwards each edit through onInputChange without storing it here, so the shown code only
    // changes when the caller supplies a new code value. The field's height is fixed at 64 dp.
    VerificationCodeField(
        code,
        modifier = Modifier.height(64.dp),
        onCodeChanged = onInputChange,
        isError = hasError,
        focusRequester = inputKeyboardFocusRequester,
    )
}
