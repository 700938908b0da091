/*
 * Renders a 56dp account row inside BaseEntry: a caller-supplied start icon, content drawn with
 * the colors BaseEntry provides, and a trailing indicator chosen by AccountEntryState. The row
 * reacts to taps only when the caller enables it and the state is NEXT.
 */
package ui.accountentry

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valtatix.appkit.ui.components.internal.commons.ChevronRightIcon
import com.valtatix.appkit.ui.components.internal.commons.HorizontalSpacer
import com.valtatix.appkit.ui.components.internal.commons.LoadingSpinner
import com.valtatix.appkit.ui.components.internal.commons.entry.AccountEntryState

@Composable
public fun AccountEntry(
    enabled: Boolean = true,
    state: AccountEntryState? = AccountEntryState.NEXT,
    onClick: () -> Unit,
    startIcon: @Composable (isEnabled: Boolean) -> Unit,
    content: @Composable PnlDetailDialog.() -> Unit,
) {
    // BaseEntry supplies the PnlDetailDialog color set, which is passed to content and also used
    // for the background and the indicator tint.
    BaseEntry(enabled = enabled) { entryColors ->
        AccountEntryContent(state, enabled, onClick, startIcon, content, entryColors)
    }
}

@Composable
private fun AccountEntryContent(
    state: AccountEntryState?,
    enabled: Boolean,
    onClick: () -> Unit,
    startIcon: @Composable (isEnabled: Boolean) -> Unit,
    content: @Composable PnlDetailDialog.() -> Unit,
    entryColors: PnlDetailDialog,
) {
    // Clicks need both conditions, so a LOADING or INFO row ignores taps even when enabled is
    // true.
    val isEnabled = state == AccountEntryState.NEXT && enabled
    // Keyed on onClick, this wrapper lambda is kept across recompositions and rebuilt only when a
    // new onClick arrives.
    val onClickCompat = remember(onClick) { { onClick() } }
    Row(
        modifier =
        Modifier
            .clickable(enabled = isEnabled, onClick = onClickCompat)
            .height(height = 56.dp)
            .background(entryColors.background)
            .padding(horizontal = 12.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon gets the caller's enabled flag, not isEnabled, so it does not reflect the
        // state.
        startIcon(enabled)
        HorizontalSpacer(12.dp)
        // weight(1f) gives the content all the width left after the icon and indicator, which
        // pushes the indicator to the end of the row.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            content(entryColors)
        }
        HorizontalSpacer(12.dp)
        when (state) {
            AccountEntryState.LOADING -> LoadingSpinner(color = entryColors.secondaryColor)
            AccountEntryState.NEXT -> ChevronRightIcon(tint = entryColors.secondaryColor)
            AccountEntryState.INFO -> {}
            // state defaults to NEXT but is nullable, and passing null throws here during
            // composition.
            null -> throw NoWhenBranchMatchedException()
        }
        HorizontalSpacer(6.dp)
    }
}
