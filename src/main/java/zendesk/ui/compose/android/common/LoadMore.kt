/*
 * Shows the footer of a paged list, where the caller's LoadMoreStatus picks between nothing, a
 * spinner and a tappable retry row. LoadMore owns the status check and the full-width centered
 * Box. It hands the failure case to the private LoadMoreError, passing on the retry text, both
 * colors and the onClick callback. No state is kept here, so the caller must change the status,
 * for example back to LOADING after a retry click, for the display to change.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.LoadMoreStatus
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.loadMoreFailedTextSize
import zendesk.ui.compose.android.theme.loadMoreTextLineHeight
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.utils.PreviewThemes

@Composable
fun LoadMore(
    failedRetryText: String,
    status: LoadMoreStatus,
    progressIndicatorColor: Color,
    failedRetryTextColor: Color,
    failedRetryIconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    progressIndicatorSize: Dp = dimensionResource(id = R.dimen.zuic_load_more_indicator_size)
) {
    // With NONE nothing is emitted, not even the Box, so the footer takes no space in the list.
    if (status != LoadMoreStatus.NONE) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier.fillMaxWidth()
        ) {
            // Any status other than LOADING or FAILED falls to the empty else branch and leaves
            // only an empty full-width Box.
            when (status) {
                LoadMoreStatus.LOADING -> {
                    // Padding is applied before size, so the spinner keeps progressIndicatorSize
                    // and gains the large horizontal and medium vertical spacing around it, the
                    // same spacing the error row uses.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.zuic_spacing_large),
                                vertical = dimensionResource(id = R.dimen.zuic_spacing_medium)
                            )
                            .size(progressIndicatorSize),
                        color = progressIndicatorColor
                    )
                }
                LoadMoreStatus.FAILED -> {
                    // The caller's modifier stays on the outer Box and is not passed down, so
                    // LoadMoreError always uses its default Modifier.
                    LoadMoreError(
                        failedRetryText = failedRetryText,
                        failedRetryTextColor = failedRetryTextColor,
                        failedRetryIconColor = failedRetryIconColor,
                        onClick = onClick
                    )
                }
                else -> {
                }
            }
        }
    }
}

@Composable
private fun LoadMoreError(
    failedRetryText: String,
    failedRetryTextColor: Color,
    failedRetryIconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding in the chain, so the whole padded full-width row reacts to a
    // tap, not only the text and icon.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.zuic_spacing_large),
                vertical = dimensionResource(id = R.dimen.zuic_spacing_medium)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets the text take at most the width left after the spacer and
        // icon without stretching when short, so long text wraps centered instead of pushing the
        // icon off the row.
        Text(
            text = failedRetryText,
            modifier = Modifier.weight(maxWeight, fill = false),
            color = failedRetryTextColor,
            fontSize = loadMoreFailedTextSize,
            textAlign = TextAlign.Center,
            lineHeight = loadMoreTextLineHeight
        )
        // Keeps a fixed extra-small gap between the text and the icon at every text length.
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_spacing_x_small)))

        // The icon gets a content description from a string resource, so screen readers announce
        // the retry action.
        Icon(
            painter = painterResource(id = R.drawable.zuic_tap_to_refresh_icon),
            contentDescription = stringResource(R.string.zuia_connection_refresh_button_accessibility_label),
            tint = failedRetryIconColor,
            modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_load_more_icon_size))
        )
    }
}

/**
 * Each preview wraps LoadMore in the theme and ScreenContent with fixed colors and a no-op
 * onClick, and this one shows the short failure row.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreFailed() {
    UiComposeAndroidTheme {
        ScreenContent {
            LoadMore(
                failedRetryText = "Connection error",
                status = LoadMoreStatus.FAILED,
                progressIndicatorColor = Color.Blue,
                failedRetryTextColor = Color.DarkGray,
                failedRetryIconColor = Color.LightGray,
                onClick = {}
            )
        }
    }
}

/**
 * A very long message shows the weighted text wrapping while the icon stays visible at the row's
 * end.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreFailedLongText() {
    UiComposeAndroidTheme {
        ScreenContent {
            LoadMore(
                failedRetryText = "There is a very very very very very very very very very very very very very very very very very very very very very very very very very very very long message",
                status = LoadMoreStatus.FAILED,
                progressIndicatorColor = Color.Blue,
                failedRetryTextColor = Color.DarkGray,
                failedRetryIconColor = Color.LightGray,
                onClick = {}
            )
        }
    }
}

/**
 * Shows the LOADING state, where the retry text and its colors are passed but not drawn.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreLoading() {
    UiComposeAndroidTheme {
        ScreenContent {
            LoadMore(
                failedRetryText = "Connection error",
                status = LoadMoreStatus.LOADING,
                progressIndicatorColor = Color.Blue,
                failedRetryTextColor = Color.DarkGray,
                failedRetryIconColor = Color.LightGray,
                onClick = {}
            )
        }
    }
}
