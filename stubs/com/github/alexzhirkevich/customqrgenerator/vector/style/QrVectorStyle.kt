// Stand-in for the custom-qr-generator library (not served by any registry): only the members this app calls.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Path
import com.github.alexzhirkevich.customqrgenerator.style.Neighbors

/** A module shape: the path of one element drawn in a square of [size] pixels. */
interface QrVectorShapeModifier {
    fun createPath(size: Float, neighbors: Neighbors): Path
}

/** The 7x7 frame of a finder pattern. */
interface QrVectorFrameShape : QrVectorShapeModifier

/** The 3x3 ball inside a finder pattern. */
interface QrVectorBallShape : QrVectorShapeModifier

/** One dark data module. */
interface QrVectorPixelShape : QrVectorShapeModifier

/** The colour an element is filled with. */
sealed interface QrVectorColor {
    data class Solid(val color: Int) : QrVectorColor
}

/** A plain square, the shape of every element that is given none. */
internal object SquareShape : QrVectorFrameShape, QrVectorBallShape, QrVectorPixelShape {
    override fun createPath(size: Float, neighbors: Neighbors): Path =
        Path().apply { addRect(0f, 0f, size, size, Path.Direction.CW) }
}

/** The default finder frame: a square ring one module wide. */
internal object SquareFrame : QrVectorFrameShape {
    override fun createPath(size: Float, neighbors: Neighbors): Path = Path().apply {
        val width = size / 7f
        addRect(0f, 0f, size, size, Path.Direction.CW)
        addRect(width, width, size - width, size - width, Path.Direction.CCW)
    }
}
