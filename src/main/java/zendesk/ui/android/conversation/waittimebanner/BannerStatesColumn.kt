/*
 * Renders a fixed set of wait time banners, one per banner state, stacked in a column so they can
 * be compared side by side. Every banner gets the same colors, a light theme flag and an empty
 * trailing lambda, so only the WaitTimeBannerType passed as type differs between them. Colors come
 * from MaterialTheme.colorScheme, except the animated avatar border, which is always Color.Green.
 */
package zendesk.ui.android.conversation.waittimebanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Must be called from a composable scope. Because it reads MaterialTheme, the colors follow
 * whatever theme encloses it, while isDarkTheme stays false regardless of that theme.
 */
@Composable
fun BannerStatesColumn() {
    // Stacks the four banners top to bottom with 20.dp between each pair and aligns them to the
    // start edge. The three Queued cases differ as follows: the first has high certainty, has not
    // contacted the script and sets no long wait values; the second keeps the same ResponseTime
    // arguments but sets hasContactedScript to true and puts 50 in both long wait fields; the
    // third has low certainty, a default ResponseTime() and 11 in both long wait fields. A new
    // state added here should reuse the same color arguments so that the comparison stays about
    // type alone.
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Assigned
        WaitTimeBanner(
            type = WaitTimeBannerType.Assigned,
            textColorOnMessageBubble = MaterialTheme.colorScheme.onBackground,
            textColorOnAgentMessageBubble = MaterialTheme.colorScheme.onBackground,
            avatarAnimatedBorderColor = Color.Green,
            avatarAnimatedGlowColor = MaterialTheme.colorScheme.onBackground,
            avatarAnimatedGlowBorderColor = MaterialTheme.colorScheme.onBackground,
            agentLabelBackgroundColor = MaterialTheme.colorScheme.surface,
            isDarkTheme = false,
            {},
        )
        // Queued, High Certainty
        WaitTimeBanner(
            type =
                WaitTimeBannerType.Queued(
                    hasHighCertainty = true,
                    responseTime = ResponseTime(1800000004532567453L, 9000000674532536754L),
                    hasContactedScript = false,
                ),
            textColorOnMessageBubble = MaterialTheme.colorScheme.onBackground,
            textColorOnAgentMessageBubble = MaterialTheme.colorScheme.onBackground,
            avatarAnimatedBorderColor = Color.Green,
            avatarAnimatedGlowColor = MaterialTheme.colorScheme.onBackground,
            avatarAnimatedGlowBorderColor = MaterialTheme.colorScheme.onBackground,
            agentLabelBackgroundColor = MaterialTheme.colorScheme.surface,
            isDarkTheme = false,
            {},
        )
        // Queued, High Certainty, Long Wait
        WaitTimeBanner(
            type =
                WaitTimeBannerType.Queued(
                    hasHighCertainty = true,
                    responseTime = ResponseTime(1800000004532567453L, 9000000674532536754L),
                    hasContactedScript = true,
                    longWaitMinTimeMinutes = 50,
                    longWaitMinTimeMinutesNumeral = 50,
                ),
            textColorOnMessageBubble = MaterialTheme.colorScheme.onBackground,
            textColorOnAgentMessageBubble = MaterialTheme.colorScheme.onBackground,
            avatarAnimatedBorderColor = Color.Green,
            avatarAnimatedGlowColor = MaterialTheme.colorScheme.onBackground,
            avatarAnimatedGlowBorderColor = MaterialTheme.colorScheme.onBackground,
            agentLabelBackgroundColor = MaterialTheme.colorScheme.surface,
            isDarkTheme = false,
            {},
        )
        // Queued, Low Certainty
        WaitTimeBanner(
            type =
                WaitTimeBannerType.Queued(
                    hasHighCertainty = false,
                    responseTime = ResponseTime(),
                    hasContactedScript = true,
                    longWaitMinTimeMinutes = 11,
                    longWaitMinTimeMinutesNumeral = 11,
                ),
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
