/*
 * Sets a font resource on a text view, but only past a version check.
 */
package app.util2

import android.widget.TextView
import app.util.BuildInfo

fun TextView.setFontResource(fontId: Int) {
    if (BuildInfo.AT_LEAST_26) {
        val font = resources.getFont(fontId)
        typeface = font
    }
}
