/*
 * Coil size resolver that hands back the same fixed size every time.
 */
package app.image.size

import coil.size.Size
import coil.size.SizeResolver

internal data class SizeResolverImpl(private val size: Size) : SizeResolver {

    override suspend fun size(): Size = size
}
