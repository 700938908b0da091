/*
 * Loads a remote or local image through Coil's AsyncImage and reports its load state through
 * optional callbacks. SelnenorImage builds an ImageRequest with crossfade enabled and optional
 * placeholder and error drawables, then hands every painter state change to onImageStateChanged.
 * That function turns each state into calls on the listener, error and failure callbacks.
 * SelnenorCircleImage clips the modifier to a circle and delegates to SelnenorImage, leaving
 * alignment, alpha, color filter and filter quality at their defaults.
 */
package app.selnenor.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

@Composable
fun SelnenorCircleImage(
    model: String?,
    modifier: Modifier = Modifier,
    desc: String? = null,
    placeHolder: Int = 0,
    errorHolder: Int = 0,
    scale: ContentScale = ContentScale.Fit,
    onLoadListener: ((Boolean) -> Unit)? = null,
    onLoadError: (() -> Unit)? = null,
    onLoadFailure: ((Throwable) -> Unit)? = null
) {
    // The arguments after the named modifier are still positional. They compile only because
    // modifier sits third in SelnenorImage too, so reordering SelnenorImage's parameters breaks this
    // call.
    SelnenorImage(
        model,
        desc,
        modifier = modifier
            .clip(CircleShape),
        placeHolder,
        errorHolder,
        scale,
        onLoadListener = onLoadListener,
        onLoadError = onLoadError,
        onLoadFailure = onLoadFailure
    )

}

@Composable
fun SelnenorImage(
    model: String?,
    desc: String? = null,
    modifier: Modifier = Modifier,
    placeHolder: Int = 0,
    errorHolder: Int = 0,
    scale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    onLoadListener: ((Boolean) -> Unit)? = null,
    onLoadError: (() -> Unit)? = null,
    onLoadFailure: ((Throwable) -> Unit)? = null
) {
    val context = LocalContext.current

    val builder = ImageRequest.Builder(context).data(model).crossfade(true)
    // A value of 0 means no resource, so placeHolder = 0 leaves the request without a placeholder
    // and nothing is drawn while loading.
    if (placeHolder != 0) {
        builder.placeholder(placeHolder)
    }
    if (errorHolder != 0) {
        builder.error(errorHolder)
    }

    // The builder and request are created again in the composable body on each recomposition.
    val request = builder.build()
    AsyncImage(
        model = request,
        contentDescription = desc,
        modifier = modifier,
        contentScale = scale,
        onState = { state ->
            onImageStateChanged(onLoadListener, onLoadError, onLoadFailure, state)
        },
        alignment = alignment,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}

private fun onImageStateChanged(
    onLoadListener: ((Boolean) -> Unit)?,
    onLoadError: (() -> Unit)?,
    onLoadFailure: ((Throwable) -> Unit)?,
    state: AsyncImagePainter.State
) {
    // onLoadListener receives true only for Loading and false for every other state, so it can
    // drive a spinner. Error additionally fires onLoadError and then onLoadFailure.
    when (state) {
        is AsyncImagePainter.State.Loading -> {
            onLoadListener?.invoke(true)
        }
        is AsyncImagePainter.State.Success -> {
            onLoadListener?.invoke(false)
        }
        is AsyncImagePainter.State.Error -> {
            onLoadListener?.invoke(false)
            onLoadError?.invoke()
            // The failure callback receives Coil's throwable from the error result, after the
            // listener has already been told loading ended.
            onLoadFailure?.invoke(state.result.throwable)
        }
        is AsyncImagePainter.State.Empty -> {
            onLoadListener?.invoke(false)
        }
    }
}
