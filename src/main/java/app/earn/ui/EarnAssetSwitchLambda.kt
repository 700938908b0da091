/*
 * Draws a switch track as a rounded greyL2 box with a full-size radial gradient image layered on
 * top. The caller supplies the checked flag, and only the image's opacity changes. The grey shows
 * through when the switch is off, and the gradient covers it when the switch is on.
 */
package app.earn.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selnenor.app.R
import app.selnenor.ui.selnenorColor

/**
 * Switch track: the gradient background fades in while the switch is checked.
 */
internal val earnAssetSwitchLambda: @Composable (BoxScope.(checked: Boolean) -> Unit) =
    { checked: Boolean ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(44.dp))
                .background(selnenorColor.greyL2),
            contentAlignment = Alignment.TopStart,
        ) {
            // animateFloatAsState keeps the current alpha across recompositions and moves it
            // toward 1 or 0 over 200 ms each time checked flips, so toggling during a fade starts
            // from the present value.
            val bgAlpha = animateFloatAsState(
                targetValue = if (checked) 1f else 0f,
                animationSpec = tween(200),
            )
            // bgAlpha.value is read inside the graphicsLayer block, so each frame redraws without
            // recomposing, and Crop fills the box, which the 44 dp clip then rounds.
            Image(
                painter = painterResource(id = R.drawable.ic_switch_radial_gradient_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = bgAlpha.value },
                contentScale = ContentScale.Crop,
            )
        }
    }
