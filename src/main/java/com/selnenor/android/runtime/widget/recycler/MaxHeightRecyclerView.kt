/*
 * RecyclerView that grows with its content but never grows taller than maxHeight. The cap is read
 * from android:maxHeight or set in code, onMeasure applies it, and setMaxHeight triggers a new
 * layout.
 */
package com.selnenor.android.runtime.widget.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.app.R

class MaxHeightRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Int.MAX_VALUE means no cap has been set.
     */
    private var maxHeight: Int = Int.MAX_VALUE

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.MaxHeightRecyclerView)
            maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_android_maxHeight, maxHeight)
            a.recycle()
        }
    }

    private fun getAdapterItemCount(): Int {
        return adapter?.itemCount ?: 0
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // 大于10条数据且设置了最大高度时，直接按最大高度测量
        if (getAdapterItemCount() > 10 && maxHeight != Int.MAX_VALUE) {
            // Skips measuring the content: with that many rows the list is taken to reach the cap,
            // so AT_MOST maxHeight is used directly.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
        } else {
            // 先测量一次内容高度，再用不超过最大高度的值重新测量
            super.onMeasure(widthSpec, 0)
            // A spec of 0 is UNSPECIFIED, so the first pass gives the full content height. For
            // example, 800 px of content with maxHeight 600 is remeasured AT_MOST 600. Neither
            // branch uses the caller's heightSpec.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(
                    measuredHeight.coerceAtMost(maxHeight), MeasureSpec.AT_MOST))
        }
    }

    /**
     * 设置最大高度
     */
    fun setMaxHeight(maxHeight: Int) {
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight
            requestLayout()
        }
    }

}
