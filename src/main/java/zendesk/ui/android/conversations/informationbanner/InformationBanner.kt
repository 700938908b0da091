/*
 * Shows a one-line notice in Compose by passing the text, color and modifier straight to
 * NoticeMessage. A private preview draws it for each theme in PreviewThemes, using a color
 * resource for the text.
 */
package zendesk.ui.android.conversations.informationbanner

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import zendesk.ui.android.R
import zendesk.ui.android.common.noticemessage.NoticeMessage
import zendesk.ui.android.compose.theme.UiComposeAndroidTheme
import zendesk.ui.android.compose.utils.PreviewThemes

@Composable
fun InformationBanner(
    text: String,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    // Passes every argument through unchanged, so all layout and styling come from NoticeMessage.
    NoticeMessage(
        text = text,
        textColor = textColor,
        modifier = modifier
    )
}

@PreviewThemes
@Composable
private fun InformationBannerPreview() {
    UiComposeAndroidTheme {
        // Surface puts a background behind the banner in each previewed theme.
        Surface {
            InformationBanner(
                text = "This is a information banner message",
                textColor = colorResource(id = R.color.colorOnBackground)
            )
        }
    }
}
