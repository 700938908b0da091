/*
 * Draws a full-width, centered line of notice text in Compose, with its padding, typography and
 * text alpha all read from resources. The caller's color keeps its hue, but its alpha is replaced
 * by a resource value. The whole box is exposed to accessibility as a single node described by the
 * text. A preview shows it inside the app theme.
 */
package zendesk.ui.android.common.noticemessage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import zendesk.ui.android.R
import zendesk.ui.android.compose.theme.UiComposeAndroidTheme
import zendesk.ui.android.compose.utils.PreviewThemes
import zendesk.ui.android.compose.utils.floatResources

/**
 * The caller's modifier is applied first, so its settings sit ahead of the width, semantics,
 * padding and test tag added inside.
 */
@Composable
internal fun NoticeMessage(text: String, color: Color, modifier: Modifier = Modifier) {
    // mergeDescendants makes screen readers treat the box and its Text as one element. The test
    // tag lets UI tests locate the box.
    Box(
        modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { contentDescription = text }
            .padding(
                vertical = dimensionResource(R.dimen.zuia_activity_message_container_padding_vertical),
            )
            .testTag("ZUINoticeMessageTitleTag"),
        contentAlignment = Alignment.Center,
    ) {
        // floatResources turns the alpha integer resource into a float. Each dimension's raw value
        // is reused as an sp unit, so a 14 dimension becomes 14sp.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zuia_activity_message_padding_horizontal),
                vertical = dimensionResource(R.dimen.zuia_activity_message_text_padding_vertical),
            ),
            color = color.copy(
                alpha = floatResources(R.integer.zuia_activity_message_text_alpha),
            ),
            textAlign = TextAlign.Center,
            style = TextStyle.Default.copy(
                fontSize = dimensionResource(R.dimen.zuia_activity_message_text_size).value.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = dimensionResource(R.dimen.zuia_activity_message_letter_spacing).value.sp,
                lineHeight = dimensionResource(R.dimen.zuia_activity_message_line_height).value.sp,
            ),
        )
    }
}

@PreviewThemes
@Composable
private fun NoticeMessagePreview() {
    // The theme and Surface give colorResource and the background the same setting as real
    // screens.
    UiComposeAndroidTheme {
        Surface {
            NoticeMessage(
                text = "This is a notice message",
                color = colorResource(R.color.colorOnBackground),
            )
        }
    }
}
