/*
 * A RecyclerView whose height is capped by android:maxHeight, applied by rewriting the height
 * MeasureSpec before the normal measure.
 */
package com.selnenor.android.runtime.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SelnenorRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * In px; 0, the default when no attrs are given, means no cap.
     */
    private var maxHeight: Int = 0

    init {
        attrs?.let {
            val arr = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.maxHeight))
            // Index 0 is maxHeight, the only attribute requested.
            maxHeight = arr.getDimensionPixelSize(0, maxHeight)
            arr.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's spec is capped at maxHeight. An EXACTLY 300 parent with maxHeight 500 stays
        // EXACTLY 300; an UNSPECIFIED parent becomes AT_MOST 500.
        val newHeightSpec =
            if (maxHeight > 0) {
                val mode = MeasureSpec.getMode(heightSpec)
                // AT_MOST, rather than EXACTLY, lets the content measure shorter than the cap.
                if (mode == MeasureSpec.UNSPECIFIED) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                else MeasureSpec.makeMeasureSpec(minOf(maxHeight, MeasureSpec.getSize(heightSpec)), mode)
            }
            else heightSpec

        super.onMeasure(widthSpec, newHeightSpec)
    }

}
