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
        // width and height are from the previous layout, not this pass. With squaring on, the
        // larger one is applied exactly to both axes: 80x120 measures 120x120.
        if (delegate.isWidthHeightEqual && width > 0 && height > 0) {
            val maxEdge = max(width.toDouble(), height.toDouble()).toInt()
            val size = MeasureSpec.makeMeasureSpec(maxEdge, MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
