/*
 * Converts a square ZXing ByteMatrix into a QrCodeMatrix of the same size, mapping cells whose
 * byte is exactly 1 to dark and every other value to light.
 */
package app.qrcode

import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix
import com.google.zxing.qrcode.encoder.ByteMatrix

fun ByteMatrix.toQrMatrix(): QrCodeMatrix {
    // Non-square input throws IllegalStateException.
    if (width != height) {
        error("Non-square qr byte matrix")
    }

    return QrCodeMatrix(width).apply {
        for (x in 0 until width) {
            for (y in 0 until width) {
                set(
                    x, y, if (this@toQrMatrix[x, y] == 1.toByte())
                        QrCodeMatrix.PixelType.DarkPixel
                    else
                        QrCodeMatrix.PixelType.LightPixel
                )
            }
        }
    }
}
