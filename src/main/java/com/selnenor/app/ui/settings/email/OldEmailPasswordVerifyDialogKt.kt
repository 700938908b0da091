/*
 * Builds a Compose screen that asks the user to re-enter their login password before an email
 * change. It shows a title, a tip, the masked email, a password field and a confirm button. State
 * arrives as a PasswordVerifyState, and every user action leaves as a NewPasswordEvent through
 * onEvent. The password field is a SelnenorTextInputLayout hosted in an AndroidView. Typing
 * reaches onEvent through a text watcher, and when new state comes back, updateInputLayout writes
 * it into the view with that watcher detached, so writing the state back raises no second input
 * event.
 */
package com.selnenor.app.ui.settings.email

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.foundation.background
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.TopBarNoTitle
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import app.util2.DensityUtils
import com.selnenor.app.R
import com.selnenor.app.ui.widget.input.anonymizeEmailAddress
import com.selnenor.app.ui.widget.input.SelnenorTextInputLayout
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
private fun PasswordContentArea(
    password: String,
    errorMessage: String,
    onPasswordChange: (String) -> Unit,
    onImeDone: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val focusDelay = 300.milliseconds
        LaunchedEffect(Unit) {
            delay(focusDelay)
        }
        Text(
            text = stringResource(R.string.withdraw_whitelist_security_verify),
            color = selnenorColor.textT1,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        SpacerY(8.dp)
        Text(
            text = stringResource(R.string.email_change_password_verify_tip),
            color = selnenorColor.textT2,
            fontSize = 14.sp,
            lineHeight = 18.sp
        )
        SpacerY(4.dp)
        // The masked email is remembered without keys, so it is computed once while this
        // composable stays in the composition.
        val anonymizedEmail = remember {
            anonymizeEmailAddress()
        }
        Text(
            text = stringResource(R.string.email) + ": " + anonymizedEmail,
            color = selnenorColor.textT1,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        SpacerY(24.dp)

        Text(
            text = stringResource(R.string.login_password),
            color = selnenorColor.textT2,
            fontSize = 12.sp
        )
        
        SpacerY(4.dp)
        
        // An error is shown whenever the error message is non-empty, and the same flag turns the
        // field border red.
        PasswordInputField(
            password = password,
            onPasswordChange = onPasswordChange,
            isError = errorMessage.isNotEmpty(),
            onDone = onImeDone
        )
        
        if (errorMessage.isNotEmpty()) {
            SpacerY(4.dp)
            Text(
                text = errorMessage,
                color = selnenorColor.redApp1,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 14.sp
            )
        }
    }
}

@Composable
private fun PasswordInputField(
    password: String,
    onPasswordChange: (String) -> Unit,
    isError: Boolean,
    onDone: () -> Unit
) {
    // The factory runs once per view instance to wire listeners, while update runs on every
    // recomposition to push the current password and error state into the view.
    AndroidView(
        factory = { context ->
            createPasswordInputLayout(onDone, onPasswordChange, context)
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        update = { view ->
            updateInputLayout(password, isError, view)
        }
    )
}

private fun createPasswordInputLayout(
    onDone: () -> Unit,
    onPasswordChange: (String) -> Unit,
    context: Context
): SelnenorTextInputLayout {
    return SelnenorTextInputLayout(context).apply {
        setInputType(SelnenorTextInputLayout.INPUT_TYPE_PASSWORD)
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Only the Done action is handled here, and every other editor action falls through to the
        // default handling.
        editText.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(
                onDone,
                view,
                actionId,
                event
            )
        }
        // The watcher is stored in the view's tag under R.id.edit_text so updateInputLayout can
        // find and detach it later.
        val watcher = OnTextChangedWatcher(onPasswordChange)
        editText.addTextChangedListener(watcher)
        setTag(R.id.edit_text, watcher)
        // Focus is requested in a posted message so it runs after the view is attached, not while
        // the factory is still building it.
        post { requestLayoutFocus(this) }
    }
}

private fun onEditorAction(
    onDone: () -> Unit,
    view: TextView?,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    // Returning true consumes Done so the keyboard does not also run its default handling, and
    // false leaves other actions alone.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        onDone()
        return true
    }
    return false
}

private fun requestLayoutFocus(view: SelnenorTextInputLayout) {
    view.requestInputFocus()
}

private fun updateInputLayout(
    password: String,
    isError: Boolean,
    view: SelnenorTextInputLayout
) {
    // Swap the text without notifying the watcher stored in the view's tag
    if (view.text != password) {
        // The text is only replaced when it differs from the state, so while the user types the
        // view already matches and the cursor is not reset.
        val watcher = view.getTag(R.id.edit_text) as? TextWatcher
        if (watcher != null) view.editText.removeTextChangedListener(watcher)
        // Setting text with the watcher removed keeps this programmatic write from calling
        // onPasswordChange and echoing a change event back to the caller.
        view.setText(password)
        if (watcher != null) view.editText.addTextChangedListener(watcher)
    }

    when {
        // The error case is checked first, so a red border wins even when the field holds text.
        isError -> {
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            // The radius is converted from 8dp to pixels by hand, so at a density of 3 it becomes
            // 24px.
            background.cornerRadius = 8f * view.context.resources.displayMetrics.density
            background.setStroke(
                DensityUtils.getToPxI(1),
                selnenorColor.redApp1.toArgb()
            )
            view.background = background
        }

        // Text that is not blank gets a 1px border in the primary text color. For example, "   "
        // counts as blank and falls to the default background.
        view.text.isNullOrBlank().not() -> {
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.cornerRadius = 8f * view.context.resources.displayMetrics.density
            background.setStroke(
                DensityUtils.getToPxI(1),
                selnenorColor.textT1.toArgb()
            )
            view.background = background
        }

        else -> {
            // An empty or blank field with no error uses the default rounded drawable.
            view.setBackgroundResource(R.drawable.edt_bg_normal_corner_8dp)
        }
    }
}

@Composable
private fun PasswordBottomArea(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(28.dp))
            .background(selnenorColor.textT1.copy(alpha = if (enabled) 1.0f else 0.2f))
            .debounceClickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.InformationConfirm),
            modifier = Modifier.padding(vertical = 15.dp),
            color = selnenorColor.textT5,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun PasswordVerificationComponent(
    state: PasswordVerifyState,
    onEvent: (NewPasswordEvent) -> Unit
) {
    SelnenorTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(selnenorColor.bgB1)
                .statusBarsPadding()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopBarNoTitle(onClickBack = { onEvent(NewPasswordEvent.NewPasswordClickBack) })

            val password = state.password
            val errorMessage = state.errorMessage

            PasswordContentArea(
                password = password,
                errorMessage = errorMessage,
                onPasswordChange = {
                    onEvent(NewPasswordEvent.NewPasswordInputChange(it))
                },
                onImeDone = {
                    onEvent(NewPasswordEvent.NewPasswordClickImeDone)
                }
            )

            SpacerY(32.dp)

            // The key on state recreates the derived value whenever a new state object arrives.
            // The button is enabled only when the password has a non-whitespace character, so ""
            // and "  " both leave it disabled.
            val canConfirm by remember(state) {
                derivedStateOf { state.password.isNotBlank() }
            }

            PasswordBottomArea(
                enabled = canConfirm,
                onClick = {
                    onEvent(NewPasswordEvent.NewPasswordClickConfirm)
                }
            )
        }
    }
}
