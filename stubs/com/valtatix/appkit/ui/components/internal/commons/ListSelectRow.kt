// Stand-in for the wallet-connect AppKit SDK's UI kit (not served by any registry): only the members this app calls.
package com.valtatix.appkit.ui.components.internal.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One row of a wallet list: an image, the text and an optional label at the end; the whole row is clickable.
 */
@Composable
fun ListSelectRow(
    imageContent: @Composable () -> Unit,
    text: String,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    isEnabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(contentPadding)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        imageContent()
        Spacer(Modifier.width(12.dp))
        Text(text = text, modifier = Modifier.weight(1f), fontSize = 16.sp)
        label?.invoke()
    }
}

/**
 * A small rounded label; greyed out when not enabled.
 */
@Composable
fun TextLabel(text: String, isEnabled: Boolean = true) {
    val color = if (isEnabled) Color(0xFF47A1FF) else Color(0xFF9EA9A9)
    Box(
        modifier = Modifier
            .background(color.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
    ) {
        Text(text = text, color = color, fontSize = 10.sp)
    }
}
