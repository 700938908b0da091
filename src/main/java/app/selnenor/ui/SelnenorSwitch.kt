/*
 * Draws a toggle switch whose look comes from the caller's track and thumb slots, while this code
 * owns the motion and the tap. A progress value from 0 to 1 animates whenever checked changes and
 * drives the thumb's horizontal offset, and a tap asks the caller to flip the state.
 */
package app.selnenor.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

/**
 * Passes the negation of the current state, so the caller decides whether to accept it; a null
 * callback makes taps do nothing.
 */
fun invokeToggle(function: ((Boolean) -> Unit)?, checked: Boolean) {
    function?.invoke(!checked)
}

@Composable
fun SelnenorSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    width: Dp = 40.dp,
    height: Dp = 24.dp,
    thumbSize: Dp = 18.dp,
    thumbPadding: Dp = 3.dp,
    durationMillis: Int = 200,
    trackContent: @Composable BoxScope.(checked: Boolean) -> Unit,
    thumbContent: @Composable BoxScope.(checked: Boolean) -> Unit
) {
    // Seeded from the initial state so the first frame shows the thumb already in place, not
    // animating from off.
    val progress = remember { Animatable(if (checked) 1f else 0f) }
    LaunchedEffect(checked) {
        progress.animateTo(
            targetValue = if (checked) 1f else 0f,
            animationSpec = tween(durationMillis = durationMillis)
        )
    }

    // With the defaults this is 40 - 18 - 2*3 = 16dp, so the thumb sits at 3dp when off and 19dp
    // when on.
    val travel = width - thumbSize - thumbPadding * 2
    // Reading progress inside the offset lambda means each animation frame only re-places the
    // thumb instead of recomposing.
    fun thumbOffset(density: Density): IntOffset {
        val px = with(density) { thumbPadding.toPx() + travel.toPx() * progress.value }
        return IntOffset(px.roundToInt(), 0)
    }

    // The debounce window is set to the animation duration.
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .debounceClickable(
                duration = durationMillis.milliseconds,
                enabled = enabled,
                onClick = {
                    invokeToggle(
                        onCheckedChange,
                        checked
                    )
                }
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // 轨道（外部通过 trackContent 自定义绘制）
        trackContent(checked)

        // 滑块
        Box(
            modifier = Modifier
                .offset { thumbOffset(this) },
            contentAlignment = Alignment.TopStart
        ) {
            thumbContent(checked)
        }
    }
}
