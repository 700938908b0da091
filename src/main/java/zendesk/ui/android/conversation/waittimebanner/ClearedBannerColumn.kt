/*
 * Renders a single wait time banner in the Cleared state inside a column, using the same colors,
 * light theme flag and empty trailing lambda as the banners in BannerStatesColumn.
 */
package zendesk.ui.android.conversation.waittimebanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ClearedBannerColumn() {
    // With only one child, the 20.dp spacing has no visible effect; it keeps the layout the same
    // as BannerStatesColumn.
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Cleared takes no arguments, unlike Queued.
        WaitTimeBanner(
            type = WaitTimeBannerType.Cleared,
            textColorOnMessageBubble = MaterialTheme.colorScheme.onBackground,
            textColorOnAgentMessageBubble = MaterialTheme.colorScheme.onBackground,
            avatarAnimatedBorderColor = Color.Green,
            avatarAnimatedGlowColor = MaterialTheme.colorScheme.onBackground,
            avatarAnimatedGlowBorderColor = MaterialTheme.colorScheme.onBackground,
            agentLabelBackgroundColor = MaterialTheme.colorScheme.surface,
            isDarkTheme = false,
            {},
        )
    }
}
