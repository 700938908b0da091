/*
 * Draws a small pill-shaped label from one base color: a translucent fill, a translucent border
 * and the full color for the text. The caller supplies the color, while the text and the corner
 * shape default to resources. A preview renders it under the app theme.
 */
package zendesk.ui.android.conversations.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import zendesk.ui.android.R
import zendesk.ui.android.compose.theme.UiComposeAndroidTheme
import zendesk.ui.android.compose.utils.PreviewThemes
import zendesk.ui.android.compose.utils.floatResources

/**
 * The Int overload of RoundedCornerShape reads the integer resource as a percentage of the shorter
 * side, not as a dp radius.
 */
@Composable
fun EndedLabel(
    color: Color,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.zuia_end_conversation_pill_label),
    shape: Shape = RoundedCornerShape(
        integerResource(id = R.integer.zuia_ended_label_corner_radius)
    )
) {
    // copy keeps the RGB channels and replaces only alpha, so an alpha of 0.1 would give the same
    // hue at 10% opacity.
    val backgroundAlpha = floatResources(id = R.dimen.zuia_ended_label_background_alpha)
    val backgroundColor = color.copy(alpha = backgroundAlpha)
    val borderAlpha = floatResources(id = R.dimen.zuia_ended_label_border_alpha)
    val strokeColor = color.copy(alpha = borderAlpha)

    // Background and border come before padding, so they fill the padded area. With softWrap off,
    // a long line is cut with an ellipsis instead of wrapping. Each dimen's number is reused as
    // sp, so the label follows the user's font scale.
    Text(
        text,
        modifier = modifier
            .wrapContentSize()
            .background(backgroundColor, shape)
            .border(dimensionResource(id = R.dimen.zuia_ended_label_border_width), strokeColor, shape)
            .padding(
                vertical = dimensionResource(id = R.dimen.zuia_ended_label_padding_vertical),
                horizontal = dimensionResource(id = R.dimen.zuia_ended_label_padding_horizontal),
            )
            .testTag("ZUIEndedLabelTag"),
        color = color,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 2,
        style = TextStyle.Default.copy(
            fontSize = dimensionResource(id = R.dimen.zuia_ended_label_text_size).value.sp,
            fontWeight = FontWeight.W400,
            lineHeight = dimensionResource(id = R.dimen.zuia_ended_label_line_height).value.sp,
            letterSpacing = dimensionResource(id = R.dimen.zuia_ended_label_letter_spacing).value.sp,
        )
    )
}

/**
 * The theme and Surface provide the colorScheme that the label's color is taken from.
 */
@PreviewThemes
@Composable
private fun EndedLabelPreview() {
    UiComposeAndroidTheme {
        Surface {
            EndedLabel(
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
