/*
 * Draws a disclaimer block: a divider line on top, then a row holding a tinted icon, a small
 * spacer and the disclaimer text. The text is measured separately with the same style, and that
 * height decides the icon's minimum width and its vertical offset. The caller supplies all colors,
 * and the default text comes from a string resource. A preview renders the block inside the app
 * theme with fixed colors.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import com.walletconnect.s57
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.utils.PreviewThemes

/**
 * Set on the icon so UI tests can find it.
 */
internal const val ZuicIcAiTag: String = "ZuicIcAiTag"

/**
 * Displays the AI-generated disclaimer.
 *
 * @param modifier The composable modifier.
 * @param textDisclaimer Disclaimer message to be displayed
 * @param textColor The color of the text
 * @param textStyle The style of the text
 * @param imageColor The color of the ai icon
 * @param borderColor The color of border
 *
 * @suppress
 */
@Composable
fun AiDisclaimer(
    textColor: Color,
    imageColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
    textDisclaimer: String = stringResource(R.string.zuia_generated_by_ai),
    textStyle: TextStyle = s57.a.c().b(),
) {
    Column(
        modifier = modifier,
    ) {
        // Used as the divider's height, so this dimension sets how much vertical space the border
        // line takes.
        val messageHeight = dimensionResource(R.dimen.zuic_ai_disclaimer_border_vertical_height)
        Divider(
            modifier =
                Modifier.height(height = messageHeight),
            color = borderColor,
        )
        Row(
            modifier =
                Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.zuic_ai_disclaimer_message_horizontal_padding),
                        vertical = dimensionResource(id = R.dimen.zuic_ai_disclaimer_message_vertical_padding),
                    ),
            verticalAlignment = Alignment.Top,
        ) {
            val textMeasurer = rememberTextMeasurer()
            // Pixel height of the disclaimer measured with default, unbounded constraints, so long
            // text is not wrapped to the row's width here. It is remembered for each textStyle and
            // measurer pair.
            val textHeight by
                remember(textStyle, textMeasurer) {
                    derivedStateOf {
                        textMeasurer.measure(
                            text = textDisclaimer,
                            style = textStyle.copy(textAlign = TextAlign.Center),
                        ).size.height
                    }
                }
            // Converts the pixel height to dp with the current density; the layout block below
            // converts it back to pixels.
            val newHeight = with(LocalDensity.current) { textHeight.toDp() }
            // The icon's minimum width is forced to half the measured text height, e.g. 20px for a
            // 40px line.
            Image(
                painter = painterResource(id = R.drawable.zuic_ic_ai_sparkles),
                contentDescription = null,
                modifier =
                    Modifier
                        .testTag(ZuicIcAiTag)
                        .layout { measurable, constraints ->
                            val placeable =
                                measurable.measure(
                                    constraints.copy(
                                        minWidth = newHeight.toPx().toInt() / 2,
                                    ),
                                )
                            // Center the icon relative to the text height
                            val verticalOffset = newHeight.toPx().toInt() / 2 - (placeable.height) / 2
                            // Reports the icon's own size, so the offset moves the drawing without
                            // growing the row. For example, text 40px tall and an icon 24px tall
                            // give an offset of 40/2 − 24/2 = 8px. An icon taller than the text
                            // gets a negative offset and shifts upward.
                            layout(placeable.width, placeable.height) {
                                // x is 0, so the icon stays at the row's start edge in both
                                // left-to-right and right-to-left layouts.
                                placeable.placeRelative(x = 0, y = verticalOffset)
                            }
                        },
                colorFilter = ColorFilter.tint(imageColor),
            )
            // Fixed gap between the icon and the text.
            Spacer(
                modifier = Modifier.width(width = dimensionResource(R.dimen.zuic_horizontal_spacing_xxsmall)),
            )
            // Uses textStyle unchanged; the centered copy above is used only for measuring.
            Text(text = textDisclaimer, color = textColor, style = textStyle)
        }
    }
}

/**
 * Wraps the disclaimer in the app theme with black text and icon, a gray border, and the default
 * text and style.
 */
@PreviewThemes
@Composable
private fun PreviewAiDisclaimer() {
    UiComposeAndroidTheme {
        AiDisclaimer(
            textColor = Color.Black,
            imageColor = Color.Black,
            borderColor = Color.Gray,
        )
    }
}
