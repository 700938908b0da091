// Stand-in for the custom-qr-generator library (not served by any registry): only the members this app calls.
package com.github.alexzhirkevich.customqrgenerator.style

/**
 * Whether each of the eight modules around a QR module has the same colour as it.
 */
data class Neighbors(
    val topLeft: Boolean = false,
    val topRight: Boolean = false,
    val left: Boolean = false,
    val top: Boolean = false,
    val right: Boolean = false,
    val bottomLeft: Boolean = false,
    val bottom: Boolean = false,
    val bottomRight: Boolean = false,
)
