package com.selnenor.android.runtime.roundRect

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import kotlin.math.max
import app.ui.rounded.RoundedBackground

class RoundButton @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialButton(context, attrSet, defStyle) {


    val delegate: RoundedBackground

    init {
        delegate = RoundedBackground(this, context, attrSet)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // width and height hold the previous layout size, so the first pass measures normally.
        // After that the square side is the larger edge, e.g. 80x120 becomes 120x120.
        if (delegate.isWidthHeightEqual && width > 0 && height > 0) {
            val maxEdge = max(width.toDouble(), height.toDouble()).toInt()
            val size = MeasureSpec.makeMeasureSpec(maxEdge, MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
