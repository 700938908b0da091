/*
 * Reusable Compose pieces: single-line text that shrinks its font until it fits, plain spacers and
 * filled boxes, a label–value row, a back-arrow bar, text with one underlined clickable span, and
 * a click modifier that drops rapid repeat taps. StartEndTextItem puts its value in AutoSizeText,
 * and both TopBarNoTitle and UnderlinedClickableText route their clicks through debounceClickable.
 * Number.fsp turns a number into an sp size that cancels the system font scale.
 */
package app.selnenor.ui

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.context.DrawableIds
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Composable
fun AutoSizeText(
    text: String,
    maxSize: TextUnit,
    color: Color,
    minSize: TextUnit = 11.sp,
    fontWeight: FontWeight? = FontWeight.W400,
    lineHeight: TextUnit = TextUnit.Unspecified,
    modifier: Modifier = Modifier
) {
    // Starts at maxSize and only ever shrinks. remember has no key, so a later change to text or
    // maxSize does not restore the larger size.
    var displaySize by remember { mutableStateOf(maxSize) }
    // Shrinks the font by 10% on each width overflow, but never below minSize
    val onTextLayout: (TextLayoutResult) -> Unit = { textLayoutResult ->
        if (textLayoutResult.didOverflowWidth) {
            // Each shrink changes state, which recomposes and measures again, so it repeats until
            // the text fits or hits minSize. Example: 14sp becomes 12.6, then 11.34, then 11 with
            // the default minSize. At 11 the same value is written again, so no further
            // recomposition follows.
            displaySize = (displaySize * 0.9f).let { if (it >= minSize) it else minSize }
        }
    }

    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = displaySize,
        fontWeight = fontWeight,
        softWrap = false,
        maxLines = 1,
        onTextLayout = onTextLayout,
        lineHeight = lineHeight
    )
}


@Composable
@NonRestartableComposable
fun Line(
    modifier: Modifier,
    color: Color = selnenorColor.greyL2
) {
    // Draws nothing but the fill. Its size comes only from the caller's modifier.
    Box(modifier = modifier.background(color = color))
}

@Composable
@NonRestartableComposable
fun SpacerX(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
@NonRestartableComposable
fun SpacerY(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun StartEndTextItem(
    startContent: String,
    endContent: String,
    startColor: Color = selnenorColor.textT2,
    endColor: Color = selnenorColor.textT1,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier
) {
    // The label keeps its natural width. The weighted Box takes whatever width is left,
    // right-aligns the value and lets it shrink to fit that space.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = startContent,
            color = startColor,
            fontSize = fontSize
        )
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            AutoSizeText(
                text = endContent,
                color = endColor,
                maxSize = fontSize,
                fontWeight = FontWeight.W500
            )
        }
    }
}

@Composable
fun TopBarNoTitle(
    modifier: Modifier = Modifier,
    onClickBack: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(start = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The 24dp icon sits vertically centred in the 50dp bar, inset 16dp from the start.
        // Repeated back taps are debounced.
        Image(
            painterResource(id = DrawableIds.ic_basic_arrow_long_left),
            contentDescription = "Back",
            modifier = Modifier
                .size(24.dp)
                .debounceClickable(onClick = onClickBack)
                .align(Alignment.CenterStart)
        )
    }
}


@Composable
fun UnderlinedClickableText(
    fullText: String,
    underlinedText: String,
    textColor: Color = selnenorColor.textT1,
    linkColor: Color = textColor,
    fontSize: TextUnit = 12.sp,
    onClick: () -> Unit = {},
    onLinkClick: () -> Unit = {}
) {
    // Keyed on the texts and link colour only, so the string is rebuilt only when one of those
    // changes.
    val annotatedString = remember(fullText, underlinedText, linkColor) {
        buildAnnotatedString {
            // Only the first match is linked. Example: fullText "Read the terms" with
            // underlinedText "terms" gives startIndex 9 and endIndex 14. The result is "Read the "
            // as plain text, "terms" as the link, and an empty tail. An empty underlinedText
            // matches at 0, which yields an empty link followed by the whole text.
            val startIndex = fullText.indexOf(underlinedText)
            val endIndex = startIndex + underlinedText.length

            if (startIndex >= 0) {
                append(fullText.substring(0, startIndex))

                val link = LinkAnnotation.Clickable(
                    tag = "underlined_link",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = linkColor,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                ) {
                    onLinkClick()
                }

                withLink(link) {
                    append(underlinedText)
                }

                append(fullText.substring(endIndex))
            } else {
                // indexOf returned -1, so the text is shown with no link.
                append(fullText)
            }
        }
    }

    // The whole text also takes a debounced onClick, separate from the link's onLinkClick.
    Text(
        text = annotatedString,
        fontSize = fontSize,
        color = textColor,
        lineHeight = 18.sp,
        modifier = Modifier.debounceClickable(onClick = onClick)
    )
}

/**
 * Each call site gets its own lastClickTime because of composed. The starting value of 0 means the
 * first click always passes.
 */
fun Modifier.debounceClickable(
    duration: Duration = 0.5.seconds,
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed {
    var lastClickTime by remember { mutableLongStateOf(0L) }

    clickable(
        enabled = enabled,
        onClickLabel = label,
        role = role,
        onClick = {
            // Only accept a click once more than [duration] has passed since the last accepted one
            val now = System.currentTimeMillis()
            val interval = (now - lastClickTime).milliseconds
            if (interval > duration) {
                // Only accepted clicks move the timestamp. With the default 0.5s, clicks at 0ms
                // and 300ms give one call; a third at 600ms is accepted. A gap of exactly 500ms is
                // still rejected, because the check is strictly greater-than.
                lastClickTime = now
                onClick()
            }
        }
    )
}


@Suppress("ktlint:standard:property-naming")
val Number.fsp: TextUnit
    get() {
        // Reads the system configuration on every access. A font scale of 0 falls back to 1, so
        // the division below is never by zero.
        val fontScale = Resources.getSystem().configuration.fontScale.takeIf { it != 0f } ?: 1f
        // The sp unit is multiplied by the font scale when drawn, so dividing here keeps the
        // visible size fixed. Example: 14.fsp at scale 1.3 is about 10.77sp, which renders like
        // 14sp at scale 1.
        return (this.toFloat() / fontScale).sp
    }
