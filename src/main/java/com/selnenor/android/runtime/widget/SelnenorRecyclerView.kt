package com.selnenor.android.runtime.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SelnenorRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var maxHeight: Int = 0

    init {
        attrs?.let {
            val arr = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.maxHeight))
            // If android:maxHeight is absent or 0, the parent's height spec is used unchanged.
            maxHeight = arr.getDimensionPixelSize(0, maxHeight)
            arr.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's spec is replaced entirely. An EXACTLY 300 parent with maxHeight 500 becomes
        // AT_MOST 500.
        val newHeightSpec =
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            else heightSpec

        super.onMeasure(widthSpec, newHeightSpec)
    }

}
