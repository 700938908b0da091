package com.selnenor.android.runtime.roundRect

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.max
import app.ui.rounded.RoundedBackground

class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrSet, defStyle) {

    val delegate: RoundedBackground

    init {
        delegate = RoundedBackground(this, context, attrSet)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Squaring needs a prior layout (nonzero width and height). It then uses the larger of
        // those edges exactly on both axes: 80x120 gives 120x120.
        if (delegate.isWidthHeightEqual && width > 0 && height > 0) {
            val maxEdge = max(width.toDouble(), height.toDouble()).toInt()
            val size = MeasureSpec.makeMeasureSpec(maxEdge, MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
