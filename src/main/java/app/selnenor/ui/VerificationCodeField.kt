/*
 * Draws a numeric code entry as a row of bordered cells over a text field whose own text is
 * transparent, while the caller owns the code string. Each digit is shown by its cell. Edits pass
 * a digit-only filter and a length cap before reaching onCodeChanged, and the caller must pass the
 * new value back as code. A blinking bar marks the next empty cell unless isError is set or
 * showVerticalBar is off.
 */
package app.selnenor.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun VerificationCodeField(
    code: String,
    onCodeChanged: (String) -> Unit,
    codeLength: Int = 6,
    isError: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    showVerticalBar: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The selection is pinned to the end of code on every recomposition, so new input lands after
    // the last digit and backspace removes the last one.
    BasicTextField(
        value = TextFieldValue(text = code, selection = TextRange(code.length)),
        onValueChange = { newValue ->
            if (newValue.text.all { it.isDigit() }) {
                onCodeChanged(
                    if (newValue.text.length > codeLength) {
                        // Overlong input is cut to its first codeLength digits, so pasting
                        // 12345678 with codeLength 6 reports 123456.
                        newValue.text.take(codeLength)
                    } else newValue.text
                )
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                onFocusChanged(focusState.isFocused)
            },
        textStyle = TextStyle(
            color = Color.Transparent
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        decorationBox = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // There is one cell per expected digit, and cells past the end of code stay blank.
                repeat(codeLength) { index ->
                    val char = when {
                        index < code.length -> code[index].toString()
                        else -> ""
                    }
                    val borderColor = when {
                        isError -> selnenorColor.redApp1
                        // The >= test also highlights the cell just after the last digit, so with
                        // code 12 cells 0, 1 and 2 get textT1 and the rest get greyL2. isError
                        // takes priority over both.
                        showVerticalBar && code.length >= index -> selnenorColor.textT1
                        else -> selnenorColor.greyL2
                    }

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .border(
                                width = 1.dp,
                                color = borderColor,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .clip(RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = char,
                            color = selnenorColor.textT1,
                            fontSize = 20.sp,
                            style = TextStyle(
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        )

                        // The cursor appears only in the first empty cell, so it vanishes once
                        // code reaches codeLength because no index equals that length.
                        if (code.length == index && !isError && showVerticalBar) {
                            BlinkingCursor()
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun BlinkingCursor() {
    var cursorVisible by remember { mutableStateOf(true) }

    // Keyed on Unit, the loop starts once when the cursor enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        while (true) {
            // Each 500 ms wait flips visibility, giving a one-second on-off cycle.
            delay(500)
            cursorVisible = !cursorVisible
        }
    }

    if (cursorVisible) {
        Text(
            text = "|",
            color = selnenorColor.textT1,
            fontSize = 20.sp,
            fontWeight = FontWeight.W500,
        )
    }
}
