package com.selnenor.android.runtime.roundRect

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.max
import app.ui.rounded.RoundedBackground

open class RoundConstraintLayout : ConstraintLayout {

    val delegate: RoundedBackground

    @JvmOverloads
    constructor(context: Context, attrSet: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrSet,
        defStyle
    ) {
        delegate = RoundedBackground(this, context, attrSet)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // width and height are the last laid-out size, so squaring only applies once the view has
        // been laid out. Both axes then get the larger edge, e.g. 80x120 → 120x120.
        if (delegate.isWidthHeightEqual && width > 0 && height > 0) {
            val maxEdge = max(width.toDouble(), height.toDouble()).toInt()
            val size = MeasureSpec.makeMeasureSpec(maxEdge, MeasureSpec.EXACTLY)
            super.onMeasure(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
