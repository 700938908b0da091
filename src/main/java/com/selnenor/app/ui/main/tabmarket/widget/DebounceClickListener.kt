/*
 * Throttles taps on the delisting tag. A tap opens a CountDownPopup that is anchored to the tag
 * and given its delistingTime, but only when more than minIntervalMs has passed since the last
 * accepted tap.
 */
package com.selnenor.app.ui.main.tabmarket.widget

import android.content.Context
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.ui.widget.view.CountDownPopup

class DebounceClickListener(
    private var lastClickTime: Long,
    private val minIntervalMs: Long,
    private val clickedView: View,
    private val context: Context,
    private val tagView: DelistingTagView
) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)

        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastClickTime
        if (elapsedTime > minIntervalMs) {
            lastClickTime = currentTime

            CountDownPopup(context, tagView.delistingTime).show(tagView)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
