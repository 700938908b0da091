package com.selnenor.android.runtime.roundRect

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import kotlin.math.max
import app.ui.rounded.RoundedBackground

class RoundRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrSet, defStyle) {

    val delegate: RoundedBackground

    init {
        delegate = RoundedBackground(this, context, attrSet)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure does not change width or height, which still hold the last laid-out
        // size. With squaring on, the larger edge is forced on both axes, e.g. 80x120 → 120x120.
        if (delegate.isWidthHeightEqual && width > 0 && height > 0) {
            val maxEdge = max(width.toDouble(), height.toDouble()).toInt()
            val size = MeasureSpec.makeMeasureSpec(maxEdge, MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
