/*
 * RecyclerView that, whenever asked whether to intercept a touch, tells its parent not to
 * intercept the gesture.
 */
package com.selnenor.android.runtime.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 请求父布局不拦截触摸事件的RecyclerView实现类
 *
 */
class NoInterceptRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Runs on every intercept check, including the down event, so ancestors leave the whole
        // gesture to this list.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(e)
    }

}
