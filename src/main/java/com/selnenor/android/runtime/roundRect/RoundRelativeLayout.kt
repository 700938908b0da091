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
        // super.onMeasure sets measuredWidth and measuredHeight for this pass.
        // With squaring on, the larger edge is forced on both axes, e.g. 80x120 → 120x120.
        if (delegate.isWidthHeightEqual && measuredWidth > 0 && measuredHeight > 0) {
            val maxEdge = max(measuredWidth.toDouble(), measuredHeight.toDouble()).toInt()
            val size = MeasureSpec.makeMeasureSpec(maxEdge, MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
