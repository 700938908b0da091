/*
 * Shows a centered error message with a tappable retry row beneath it. RetryError builds a
 * full-width column, draws the bold message, then hands the button to a private composable that
 * forwards taps to the caller's callback. The caller supplies the texts, colors and callback.
 * Sizes, spacing, line limits and the icon come from resources and theme constants. Two previews
 * render the component with short and long texts.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.theme.retryErrorButtonTextLineHeight
import zendesk.ui.compose.android.theme.retryErrorButtonTextSize
import zendesk.ui.compose.android.theme.retryErrorTextLineHeight
import zendesk.ui.compose.android.theme.retryErrorTextSize
import zendesk.ui.compose.android.utils.PreviewThemes

@Composable
fun RetryError(
    retryErrorText: String,
    retryButtonText: String,
    retryErrorTextColor: Color,
    retryButtonTextColor: Color,
    retryButtonIconColor: Color,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth runs before padding, so the column spans the whole width and its content is
    // inset by the large spacing on both sides.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.zuic_spacing_large)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // maxLines comes from an integer resource, so a long message is cut at that many lines
        // instead of pushing the retry row down indefinitely.
        Text(
            text = retryErrorText,
            color = retryErrorTextColor,
            fontWeight = FontWeight.Bold,
            fontSize = retryErrorTextSize,
            lineHeight = retryErrorTextLineHeight,
            textAlign = TextAlign.Center,
            maxLines = integerResource(id = R.integer.zuic_retry_error_text_maximum_line),
        )
        // The caller's modifier is applied only to the column; the button always starts from a
        // bare Modifier.
        RetryErrorButton(
            retryButtonText = retryButtonText,
            retryButtonTextColor = retryButtonTextColor,
            retryButtonIconColor = retryButtonIconColor,
            onRetryButtonClick = onRetryButtonClick,
        )
    }
}

@Composable
private fun RetryErrorButton(
    retryButtonText: String,
    retryButtonTextColor: Color,
    retryButtonIconColor: Color,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click handler sits on the whole row, so a tap on either the text or the icon runs
    // onRetryButtonClick.
    Row(
        modifier = modifier.clickable { onRetryButtonClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight with fill = false is measured after the unweighted spacer and icon, so long
        // text wraps and the icon keeps its size. Short text does not stretch to fill the row.
        Text(
            modifier = Modifier.weight(maxWeight, fill = false),
            text = retryButtonText,
            color = retryButtonTextColor,
            fontSize = retryErrorButtonTextSize,
            lineHeight = retryErrorButtonTextLineHeight,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_spacing_x_small)))
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // adjacent text.
        Icon(
            modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_load_more_icon_size)),
            painter = painterResource(id = R.drawable.zuic_tap_to_refresh_icon),
            contentDescription = null,
            tint = retryButtonIconColor,
        )
    }
}

@PreviewThemes
@Composable
private fun PreviewRetryError() {
    UiComposeAndroidTheme {
        RetryError(
            retryErrorText = "An error occurred while attempting to load this page.",
            retryButtonText = "Tap to refresh.",
            retryErrorTextColor = Color.Black,
            retryButtonTextColor = Color.Gray,
            retryButtonIconColor = Color.Red,
            onRetryButtonClick = {},
        )
    }
}

/**
 * The long strings exercise both the line cap on the message and the wrapping of weighted button
 * text beside the icon.
 */
@PreviewThemes
@Composable
private fun PreviewRetryErrorLongTexts() {
    UiComposeAndroidTheme {
        RetryError(
            retryErrorText = "An error occurred while attempting to load this page. It could be a result of insufficient access permissions or a server issue.",
            retryButtonText = "Something went wrong. Tap this red exclamation mark circle icon to retry.",
            retryErrorTextColor = Color.Black,
            retryButtonTextColor = Color.Gray,
            retryButtonIconColor = Color.Red,
            onRetryButtonClick = {},
        )
    }
}
