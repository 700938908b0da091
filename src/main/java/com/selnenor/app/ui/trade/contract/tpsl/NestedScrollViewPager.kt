package com.selnenor.app.ui.trade.contract.tpsl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Pager of the TP/SL list dialog. With a wrap_content height it takes the height of its tallest
 * page, so it can sit inside a scrolling dialog; the pages' own lists scroll nested in it.
 */
class NestedScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Measure each page unbounded and keep the tallest, capped by the given limit.
            var maxHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                maxHeight = maxOf(maxHeight, child.measuredHeight)
            }
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                maxHeight = minOf(maxHeight, MeasureSpec.getSize(heightMeasureSpec))
            }
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // A page that can still scroll keeps the gesture inside the pager.
        val page: View? = currentPage()
        return page?.canScrollVertically(direction) ?: super.canScrollVertically(direction)
    }

    private fun currentPage(): View? {
        val center = scrollX + width / 2
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if ((child.layoutParams as? LayoutParams)?.isDecor == true) continue
            if (center >= child.left && center < child.right) return child
        }
        return null
    }
}
