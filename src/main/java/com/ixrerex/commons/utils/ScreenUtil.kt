/*
 * Converts sizes between dp, sp and pixels using the display metrics of the given context.
 */
package com.ixrerex.commons.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.dpToPx(c: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        c.resources.displayMetrics
    ).roundToInt()
}

fun Int.pxToDp(c: Context): Int {
    // densityDpi / 160 is the dp scale, e.g. 300 px at 480 dpi gives 100 dp; the result is
    // truncated, while dpToPx rounds.
    return (this / (c.resources.displayMetrics.densityDpi / 160f)).toInt()
}

fun Float.spToPx(c: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        c.resources.displayMetrics)
}
