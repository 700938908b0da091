/*
 * Moves the baseline by the font ascent times ratio on both measure and draw; ascent is negative,
 * so ascent -20 and ratio 0.5 raise text 10 pixels.
 */
package app.decimal

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class AscentScaleSpan(private val ratio: Float) : MetricAffectingSpan() {
    override fun updateDrawState(p: TextPaint?) {
        p ?: return
        p.baselineShift += ((p.ascent() * ratio).toInt())
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += ((paint.ascent() * ratio).toInt())
    }
}
