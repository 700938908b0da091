// Stand-in for the custom-qr-generator library (not served by any registry): only the members this app calls.
package com.github.alexzhirkevich.customqrgenerator.encoder

/**
 * A square grid of QR modules. Reading or writing outside the grid throws IndexOutOfBoundsException.
 */
class QrCodeMatrix(val size: Int) {

    enum class PixelType { DarkPixel, LightPixel }

    private val types = Array(size * size) { PixelType.LightPixel }

    operator fun get(i: Int, j: Int): PixelType {
        checkIndex(i, j)
        return types[i * size + j]
    }

    operator fun set(i: Int, j: Int, type: PixelType) {
        checkIndex(i, j)
        types[i * size + j] = type
    }

    private fun checkIndex(i: Int, j: Int) {
        if (i !in 0 until size || j !in 0 until size) {
            throw IndexOutOfBoundsException("($i, $j) is outside a $size x $size matrix")
        }
    }
}
