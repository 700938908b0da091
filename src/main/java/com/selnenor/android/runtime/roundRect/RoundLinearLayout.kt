/*
 * Linear layout that creates a RoundedBackground delegate from its XML attributes and, when the
 * delegate's isWidthHeightEqual is set, measures itself as a square of its larger measured edge.
 */
package com.selnenor.android.runtime.roundRect

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.math.max
import app.ui.rounded.RoundedBackground

class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrSet, defStyle) {

    val delegate: RoundedBackground

    init {
        delegate = RoundedBackground(this, context, attrSet)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured normally first; with squaring on, both axes then get the larger measured
        // edge, e.g. 80x120 → 120x120.
        if (delegate.isWidthHeightEqual) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val maxEdge = max(measuredWidth.toDouble(), measuredHeight.toDouble()).toInt()
            val size = MeasureSpec.makeMeasureSpec(maxEdge, MeasureSpec.EXACTLY)
            // LinearLayout measures its children again under these exact specs, so weighted
            // children share out the square's size.
            super.onMeasure(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
