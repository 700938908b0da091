/*
 * Factory for Coil view size resolvers, which subtract padding unless told otherwise.
 */
package app.image.size

import android.view.View
import coil.size.ViewSizeResolver

@JvmOverloads
fun <T : View> create(
    view: T,
    subtractPadding: Boolean = true
): ViewSizeResolver<T> = ViewSizeResolverImpl(view, subtractPadding)
