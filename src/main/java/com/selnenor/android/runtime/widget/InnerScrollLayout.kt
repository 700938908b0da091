/*
 * Keeps an enclosing scroll container from taking gestures that start inside this layout. It asks
 * the parent not to intercept on DOWN, asks again on MOVE once past the touch slop, and releases
 * that request on UP or CANCEL.
 */
package com.selnenor.android.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

/**
 * 内层滚动容器基类：在嵌套滚动场景下，按下及滑动超过阈值时请求父容器不拦截触摸事件，
 * 使内部滚动区域接收手势；在 ACTION_UP / ACTION_CANCEL 时恢复父容器拦截。
 *
 * 用法：将需要避免被外层滚动/拦截的子 View 包在此容器内即可。
 */
open class InnerScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
    }

    /**
     * Each handled case returns false, so this layout never intercepts for itself and touches go
     * on to its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时记录坐标并请求父容器不拦截，确保能收到后续完整手势（含 UP）
                downX = ev.getX()
                downY = ev.getY()
                getParent()?.requestDisallowInterceptTouchEvent(true)
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.getX() - downX)
                val dy = abs(ev.getY() - downY)
                // Movement on either axis past the slop qualifies, so a drag in any direction
                // keeps the parent blocked.
                if (dx > touchSlop || dy > touchSlop) {
                    getParent()?.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 结束时释放对父容器的不拦截请求，恢复父容器正常拦截/传递
                getParent()?.requestDisallowInterceptTouchEvent(false)
                return false
            }

            else -> return super.onInterceptTouchEvent(ev)
        }
    }
}
