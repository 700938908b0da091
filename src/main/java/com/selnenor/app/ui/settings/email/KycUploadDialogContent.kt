/*
 * Composable that lays out a supplied text field inside a full-size box, with 16 dp padding on
 * each side and vertical centering at the start edge.
 */
package com.selnenor.app.ui.settings.email

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun KycUploadDialogContent(
    innerTextField: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The caller's field is the only child, so its own size and styling decide how it fills
        // the padded area.
        innerTextField()
    }
}
