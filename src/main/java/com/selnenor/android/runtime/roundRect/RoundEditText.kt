package com.selnenor.android.runtime.roundRect

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.max
import app.ui.rounded.RoundedBackground

class RoundEditText @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatEditText(context, attrSet, defStyle) {

    val delegate: RoundedBackground

    init {
        delegate = RoundedBackground(this, context, attrSet)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass uses the given specs because width and height are still 0. Later passes
        // force both sides to the larger previous edge, e.g. 80x120 measures 120x120.
        if (delegate.isWidthHeightEqual && width > 0 && height > 0) {
            val maxEdge = max(width.toDouble(), height.toDouble()).toInt()
            val size = MeasureSpec.makeMeasureSpec(maxEdge, MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
