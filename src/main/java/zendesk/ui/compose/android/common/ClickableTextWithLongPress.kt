/*
 * Renders styled text that reports a tap as a character offset and a long press as a plain
 * callback. Each text layout is stored in remembered state by onTextLayout. The tap handler reads
 * that layout to turn the touch point into an offset.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun LongClickableText(
    text: AnnotatedString,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onLongClick: () -> Unit,
) {
    // Stays null until the first layout pass, and any tap before then is ignored.
    var layoutResult by remember {
        mutableStateOf<TextLayoutResult?>(
            null
        )
    }

    Text(
        text = text,
        modifier = modifier
            .pointerInput(Unit) {
                // Reading layoutResult through the state delegate at tap time lets this long-lived
                // detector use the newest layout rather than the one from its start.
                detectTapGestures(
                    onLongPress = { pressOffset ->
                        onLongClick()
                    },
                    onTap = { pressOffset ->
                        layoutResult?.let { layoutResult ->

                            val offset = layoutResult.getOffsetForPosition(pressOffset)
                            // The offset is the character index nearest the touch, counted from 0,
                            // so a tap on the third character passes 2.
                            onClick(offset)
                        }
                    }
                )
            },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = {
            layoutResult = it
        },
        style = style,
    )
}
