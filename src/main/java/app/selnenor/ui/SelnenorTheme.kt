/*
 * Refreshes the global selnenorColor palette each time SelnenorTheme composes, and gives its
 * content NoIndication as the click indication.
 */
package app.selnenor.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

var selnenorColor = realTimeColorPalette()
    private set

@Composable
fun SelnenorTheme(content: @Composable () -> Unit) {
    selnenorColor = realTimeColorPalette()
    CompositionLocalProvider(LocalIndication provides NoIndication, content)
}
