/*
 * Computes byte offsets of an image's crop origin within its planes, and the crop size two images
 * share by taking the smallest width and height among the rectangles compared.
 */
package app.image

import android.graphics.Rect
import androidx.camera.core.ImageProxy
import kotlin.math.min

fun ImageProxy.offset(index: Int) = planes[index].offset(this, index)

/**
 * Byte offset of [image]'s crop origin in this plane; the chroma planes (index > 0) of YUV_420_888
 * are subsampled by two in each direction.
 */
fun ImageProxy.PlaneProxy.offset(image: ImageProxy, index: Int): Int {
    val shift = if (index > 0) 1 else 0
    // For a chroma plane with crop top 10 and left 6, this gives 5 * rowStride + 3 * pixelStride.
    return (image.cropRect.top shr shift) * rowStride + (image.cropRect.left shr shift) * pixelStride
}

fun ImageProxy.calculateSize(dst: ImageProxy): Pair<Int, Int> {
    // Yields the crop size both images can hold; crop widths 640 and 480 give 480.
    return minWidth(cropRect, dst.cropRect) to minHeight(cropRect, dst.cropRect)
}

fun ImageProxy.minHeight(vararg other: Rect)
        = minHeight(cropRect.height(), *other)

fun ImageProxy.minWidth(vararg other: Rect) =
    minWidth(cropRect.width(), *other)

fun minHeight(value: Int, vararg other: Rect): Int {
    var smallest: Int = value
    for (r in other) {
        smallest = min(smallest, r.height())
    }
    return smallest
}

fun minWidth(value: Int, vararg other: Rect): Int {
    var smallest: Int = value
    for (r in other) {
        smallest = min(smallest, r.width())
    }
    return smallest
}
