package zendesk.ui.android.conversation.waittimebanner

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Shows [WaitTimeBanner] in the Cleared state inside a [Surface].
 */
@Composable
fun SurfaceWrappedClearedBanner() {
    // Surface supplies the theme's background and content colour behind ClearedBannerColumn.
    Surface {
        ClearedBannerColumn()
    }
}
