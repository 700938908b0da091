package com.selnenor.app.ui.trade.view

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Spans for masked amounts.
 */
object SpanUtils {

    /**
     * [text] drawn [shiftDp] dp lower than its baseline, so a row of asterisks, which sit near the
     * top of a line, shows at the height of the digits it hides. Only drawing moves; the line
     * height stays.
     */
    @JvmStatic
    fun createCenterSpan(text: String, shiftDp: Int): CharSequence {
        val shift = (shiftDp * Resources.getSystem().displayMetrics.density).toInt()
        val span = SpannableString(text)
        span.setSpan(object : MetricAffectingSpan() {
            override fun updateMeasureState(textPaint: TextPaint) {}

            override fun updateDrawState(tp: TextPaint) {
                tp.baselineShift += shift
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
