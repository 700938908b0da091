/*
 * Adds one lazy-list item for the all-wallets entry. allWallets wraps WalletConnectAll, which
 * draws a ListSelectRow.
 */
package app.wallet.select

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.valtatix.appkit.ui.components.internal.commons.ListSelectRow
import com.valtatix.appkit.ui.components.internal.commons.TextLabel

fun LazyListScope.allWallets(
    text: String,
    isAllWalletsVisible: Boolean = true,
    onClick: () -> Unit
) {
    item {
        WalletConnectAll(text, isAllWalletsVisible, onClick)
    }
}

@Composable
internal fun WalletConnectAll(
    text: String,
    isAllWalletsVisible: Boolean = true,
    onClick: () -> Unit
) {
    // The row title is fixed, and the text parameter only feeds the TextLabel, whose visibility
    // flag is passed along unchanged.
    ListSelectRow(
        imageContent = { },
        text = "All wallets",
        contentPadding = PaddingValues(vertical = 4.dp),
        label = { TextLabel(text, isAllWalletsVisible) },
        onClick = onClick
    )
}
