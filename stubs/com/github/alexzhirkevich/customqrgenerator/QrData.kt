// Stand-in for the custom-qr-generator library (not served by any registry): only the members this app calls.
package com.github.alexzhirkevich.customqrgenerator

/** What a QR code holds, as the text that is encoded. */
sealed interface QrData {
    fun encode(): String

    data class Text(val value: String) : QrData {
        override fun encode(): String = value
    }
}
