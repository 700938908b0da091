// Stand-in for the custom-qr-generator library (not served by any registry): only the members this app calls.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.style.Neighbors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

/**
 * A QR code drawn to its bounds: the data is encoded with zxing, the three finder patterns are
 * drawn with the frame and ball shapes, every other dark module with the pixel shape.
 */
class QrCodeDrawable(data: QrData, private val options: QrVectorOptions) : Drawable() {

    /**
     * The error-correction level is fixed at M here, unlike the library, where the options choose
     * it.
     */
    private val matrix = Encoder.encode(data.encode(), ErrorCorrectionLevel.M).matrix
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = (options.dark as? QrVectorColor.Solid)?.color ?: android.graphics.Color.BLACK
    }

    override fun draw(canvas: Canvas) {
        val count = matrix.width
        val side = minOf(bounds.width(), bounds.height()).toFloat()
        val padding = side * options.padding
        val cell = (side - padding * 2) / count
        val left = bounds.left + padding
        val top = bounds.top + padding
        for (y in 0 until count) {
            for (x in 0 until count) {
                if (!isDark(x, y) || inFinder(x, y, count)) continue
                drawShape(canvas, options.darkPixel.createPath(cell, neighbors(x, y)), left + x * cell, top + y * cell)
            }
        }
        for ((fx, fy) in listOf(0 to 0, count - 7 to 0, 0 to count - 7)) {
            drawShape(canvas, options.frame.createPath(cell * 7, Neighbors()), left + fx * cell, top + fy * cell)
            drawShape(canvas, options.ball.createPath(cell * 3, Neighbors()), left + (fx + 2) * cell, top + (fy + 2) * cell)
        }
    }

    private fun drawShape(canvas: Canvas, path: android.graphics.Path, dx: Float, dy: Float) {
        canvas.save()
        canvas.translate(dx, dy)
        canvas.drawPath(path, paint)
        canvas.restore()
    }

    private fun isDark(x: Int, y: Int): Boolean =
        x in 0 until matrix.width && y in 0 until matrix.height && matrix.get(x, y).toInt() == 1

    private fun inFinder(x: Int, y: Int, count: Int): Boolean =
        (x < 7 && y < 7) || (x >= count - 7 && y < 7) || (x < 7 && y >= count - 7)

    private fun neighbors(x: Int, y: Int) = Neighbors(
        topLeft = isDark(x - 1, y - 1), topRight = isDark(x + 1, y - 1),
        left = isDark(x - 1, y), top = isDark(x, y - 1), right = isDark(x + 1, y),
        bottomLeft = isDark(x - 1, y + 1), bottom = isDark(x, y + 1), bottomRight = isDark(x + 1, y + 1),
    )

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
