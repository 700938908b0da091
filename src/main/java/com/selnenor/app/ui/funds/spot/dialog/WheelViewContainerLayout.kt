/*
 * Keeps ancestor ViewGroups from taking touch gestures away from its children. On down, and on any
 * move past the touch slop, it asks the parent chain not to intercept; on up or cancel it clears
 * that request. It returns false for all four of these actions, so those events go on to the child
 * views.
 */
package com.selnenor.app.ui.funds.spot.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

class WheelViewContainerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Device-scaled distance in pixels that a move must exceed before the disallow request is
     * repeated.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // The request is made already on down, so an ancestor cannot claim the gesture
                // before any move is seen.
                parent?.requestDisallowInterceptTouchEvent(true)
                return false  // 让子View处理事件
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                if (dx > touchSlop || dy > touchSlop) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                return false  // 让子View处理事件
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clears the request at the end of the gesture so ancestors may intercept touches
                // again.
                parent?.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
