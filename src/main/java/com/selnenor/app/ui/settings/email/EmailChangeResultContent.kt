/*
 * Draws the new-address step as one column: top bar, title, address field with its error, code
 * input with its error, then either a single send link or the countdown and paste row. A bottom
 * confirm area closes the column. Every interaction becomes an EmailChangeEvent passed to onEvent.
 * The only state these composables keep is the code input's FocusRequester, so the screen always
 * shows what NewEmailVerifyState holds. NewEmailField and ErrorText are private helpers that only
 * the main composable uses.
 */
package com.selnenor.app.ui.settings.email

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.TopBarNoTitle
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import com.selnenor.app.R

/**
 * New e-mail step of the rebind: the new address, its code and confirm. Stateless: it renders
 * NewEmailVerifyState and reports every action as an EmailChangeEvent. Until a first code is sent
 * (sendVersion 0) the send action stands alone; after that the resend countdown and paste show.
 */
@Composable
fun EmailChangeResultContent(
    state: NewEmailVerifyState,
    onEvent: (EmailChangeEvent) -> Unit,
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
            TopBarNoTitle(onClickBack = { onEvent(EmailChangeEvent.ClickBack) })
            SpacerY(16.dp)
            // weight(1f) gives the form all the height left after the top bar, which keeps
            // KycBottomArea pinned to the bottom of the screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.withdraw_whitelist_security_verify),
                    color = selnenorColor.textT1,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W700,
                )
                SpacerY(24.dp)
                // The error flag comes from the same message that ErrorText shows below, so the
                // red border and the red text always appear together.
                NewEmailField(
                    email = state.email,
                    hasError = state.emailErrorMessage.isNotEmpty(),
                    onEmailChange = { onEvent(EmailChangeEvent.InputEmailChange(it)) },
                )
                ErrorText(state.emailErrorMessage)
                SpacerY(24.dp)
                // remember keeps one FocusRequester across recompositions. A fresh instance on
                // each pass would not be the one attached to the code input.
                val focusRequester = remember { FocusRequester() }
                // Positional arguments in order: the current code, the change callback, the error
                // flag and the focus requester.
                VerificationCodeInput(
                    state.verificationCode,
                    { onEvent(EmailChangeEvent.InputCodeChange(it)) },
                    state.verifyCodeErrorMessage.isNotEmpty(),
                    focusRequester,
                )
                ErrorText(state.verifyCodeErrorMessage)
                SpacerY(24.dp)
                // The sendVersion value itself is passed on, not just the fact that it is
                // positive.
                if (state.sendVersion > 0) {
                    CountDownPasteTips(
                        sendVersion = state.sendVersion,
                        onSend = { onEvent(EmailChangeEvent.ClickSendCode) },
                        onPaste = { onEvent(EmailChangeEvent.ClickPaste) },
                    )
                } else {
                    // Emits the same ClickSendCode event as the countdown row's onSend. Only the
                    // presentation before the first send differs.
                    Text(
                        text = stringResource(R.string.loginSendAgain),
                        color = selnenorColor.greenApp1,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 18.sp,
                        modifier = Modifier.debounceClickable(onClick = { onEvent(EmailChangeEvent.ClickSendCode) }),
                    )
                }
            }
            // Confirm needs an address and a full six-digit code.
            KycBottomArea(
                enabled = state.email.isNotBlank() && state.verificationCode.length == 6,
                onClick = { onEvent(EmailChangeEvent.ClickConfirm) },
            )
        }
    }
}

@Composable
private fun NewEmailField(email: String, hasError: Boolean, onEmailChange: (String) -> Unit) {
    Text(
        text = stringResource(R.string.email),
        color = selnenorColor.textT1,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
    )
    SpacerY(8.dp)
    BasicTextField(
        value = email,
        onValueChange = { onEmailChange(it.trim()) },
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, if (hasError) selnenorColor.redApp1 else selnenorColor.greyL2, RoundedCornerShape(8.dp)),
        textStyle = TextStyle(color = selnenorColor.textT1, fontSize = 14.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        singleLine = true,
        cursorBrush = SolidColor(selnenorColor.textT1),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // decorationBox must call innerTextField exactly once. The Box around it supplies
                // the 12dp side padding and vertical centring.
                innerTextField()
            }
        },
    )
}

@Composable
private fun ErrorText(message: String) {
    // An empty message renders nothing, not even the 8dp spacer, so no gap is left below the
    // field.
    if (message.isNotEmpty()) {
        SpacerY(8.dp)
        Text(
            text = message,
            color = selnenorColor.redApp1,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 18.sp,
        )
    }
}
