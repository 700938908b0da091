/*
 * Draws one QR pixel as a circle, with a half-height rectangle toward each filled top or bottom
 * neighbor, so vertically adjacent modules join up.
 */
package qr.shapes

import android.graphics.Path
import com.github.alexzhirkevich.customqrgenerator.style.Neighbors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape

class RoundedShape(
    val radius : Float
) : QrVectorPixelShape {

    override fun createPath(size: Float, neighbors: Neighbors) : Path {
        val half = size / 2f
        // r is the side inset: radius 0.7 with size 10 gives r = 3, rectangles 4 wide and a circle
        // of radius 2.
        val r = (size * (1 - radius.coerceIn(0f, 1f))).coerceAtMost(half)

        return Path().apply {
            if (neighbors.top){
                addRect((r), 0f, (size - r), half, Path.Direction.CW)
            } else {
                addCircle(half, half, (half - r), Path.Direction.CW)
            }

            if (neighbors.bottom){
                addRect((r), half, (size - r), size, Path.Direction.CW)
            } else {
                addCircle(half, half, (half - r), Path.Direction.CW)
            }
        }
    }
}
