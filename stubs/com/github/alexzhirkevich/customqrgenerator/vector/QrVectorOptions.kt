// Stand-in for the custom-qr-generator library (not served by any registry): only the members this app calls.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Color
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.SquareFrame
import com.github.alexzhirkevich.customqrgenerator.vector.style.SquareShape

/** How a QR code is drawn: the quiet border (a fraction of the size), colours and shapes. */
class QrVectorOptions(
    val padding: Float,
    val dark: QrVectorColor,
    val frame: QrVectorFrameShape,
    val ball: QrVectorBallShape,
    val darkPixel: QrVectorPixelShape,
)

class QrVectorOptionsBuilderScope {
    var padding: Float = 0f
    internal val colors = QrVectorColorsBuilderScope()
    internal val shapes = QrVectorShapesBuilderScope()

    fun colors(block: QrVectorColorsBuilderScope.() -> Unit) = colors.block()

    fun shapes(block: QrVectorShapesBuilderScope.() -> Unit) = shapes.block()
}

class QrVectorColorsBuilderScope {
    var dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK)
}

class QrVectorShapesBuilderScope {
    var frame: QrVectorFrameShape = SquareFrame
    var ball: QrVectorBallShape = SquareShape
    var darkPixel: QrVectorPixelShape = SquareShape
}

/**
 * Only padding, the dark colour and the three shapes are kept here; the library's builder also
 * takes settings such as a background, a logo and the error-correction level.
 */
fun createQrVectorOptions(block: QrVectorOptionsBuilderScope.() -> Unit): QrVectorOptions {
    val scope = QrVectorOptionsBuilderScope().apply(block)
    return QrVectorOptions(scope.padding, scope.colors.dark, scope.shapes.frame, scope.shapes.ball, scope.shapes.darkPixel)
}
