package app.earn.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.selnenor.ui.selnenorColor

/** Switch thumb: a small filled circle. */
internal val earnAssetSwitchThumbLambda: @Composable (BoxScope.(checked: Boolean) -> Unit) =
    { _: Boolean ->
        Box(
            modifier = Modifier
                .padding(3.dp)
                .size(18.dp)
                .clip(CircleShape)
                .background(selnenorColor.textT5),
        )
    }
