/*
 * RecyclerView for a scrolling parent that keeps the touch stream while it can scroll in the drag
 * direction and hands it back at its top or bottom edge. onInterceptTouchEvent measures the total
 * offset from the down point against a 20-pixel slop, while onTouchEvent compares each move with
 * the previous one. Both handlers record downY and lastY on down and release the parent's
 * interception on up or cancel. The nested-scroll overrides pass straight to RecyclerView.
 */
package com.selnenor.app.ui.trade.contract.tpsl

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NestedScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    //认为起始点
    private var downY = 0f
    /**
     * downY anchors the total drag in onInterceptTouchEvent; lastY gives the per-move delta in
     * onTouchEvent.
     */
    private var lastY = 0f

    //touchSlop是滑动的最小距离
    private val touchSlop = 20f

    init {
        isNestedScrollingEnabled = true
    }

    /**
     * 子View在移动之前先掉用的方法，给父View预留一些事件，给我们分发了一些事件处理，
     * dy>0 向上滑动 dy<0向下滑动
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val canScrollUp: Boolean = canScrollVertically(-1)
        val canScrollDown: Boolean = canScrollVertically(1)
        if (!canScrollUp && dy < 0 || !canScrollDown && dy > 0) {
            return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
    ): Boolean {
        return super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    //事件传递
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each gesture starts with the parent blocked, so the list gets the first moves.
                downY = e.y
                lastY = e.y
                //禁止父View对touch事件的拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive offsetY means the finger moved down since the down event.
                val offsetY = e.y - downY

                val canScrollUp: Boolean = canScrollVertically(-1)
                val canScrollDown: Boolean = canScrollVertically(1)
                // At the top with the finger down 30 px, offsetY 30 exceeds the slop, so the
                // parent may intercept and this returns false; dragging up 30 px there keeps the
                // parent blocked.
                if (canScrollUp || offsetY <= touchSlop) {
                    if (canScrollDown || offsetY >= -touchSlop) {
                        if (abs(offsetY) > touchSlop) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }


    override fun onTouchEvent(e: MotionEvent): Boolean {
        var isIntercept = true
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = e.y
                lastY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta is measured against the previous move, so a reversal at an edge is
                // caught on the next event.
                val offsetY = e.y - lastY
                lastY = e.y
                val canScrollUp: Boolean = canScrollVertically(-1)
                val canScrollDown: Boolean = canScrollVertically(1)
                // Dragging down at the top or up at the bottom releases the parent and skips
                // RecyclerView's own handling.
                if (!canScrollUp && offsetY > 0 || !canScrollDown && offsetY < 0) {
                    isIntercept = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        if (isIntercept) {
            return super.onTouchEvent(e)
        }
        // This is reached only when isIntercept is false, so the event is reported as not
        // consumed.
        return isIntercept
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return super.startNestedScroll(axes, type)
    }
}
