package com.selnenor.app.ui.settings.email

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lambdas held as fields, so every caller gets the same instance rather than a new one per call.
 */
internal object EmailVerifyComposables {
    // Decoration box for the code text field: fills the space and centres the field vertically.
    internal val lambda1: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // A decoration box must call innerTextField exactly once, because it draws the
            // editable text and cursor.
            innerTextField()
        }
    }
}
