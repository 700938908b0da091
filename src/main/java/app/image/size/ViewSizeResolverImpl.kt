/*
 * Coil view size resolver that holds a view and a flag for subtracting padding.
 */
package app.image.size

import android.view.View
import coil.size.ViewSizeResolver

data class ViewSizeResolverImpl<T : View>(override val view: T, override val subtractPadding: Boolean) :
    ViewSizeResolver<T>
