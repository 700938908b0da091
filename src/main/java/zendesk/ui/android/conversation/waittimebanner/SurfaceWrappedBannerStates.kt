package zendesk.ui.android.conversation.waittimebanner

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Shows [WaitTimeBanner] in its Assigned and Queued states inside a [Surface].
 */
@Composable
fun SurfaceWrappedBannerStates() {
    // Surface supplies the theme's background and content colour behind BannerStatesColumn.
    Surface {
        BannerStatesColumn()
    }
}
