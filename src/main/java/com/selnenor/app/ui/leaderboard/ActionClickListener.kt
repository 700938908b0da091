/*
 * Throttled click handler that opens the activity's copy-mode dialog. A click is acted on only
 * when more than interval milliseconds have passed since the time stored in lastClickTime, and
 * that stored time is then refreshed.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlin.jvm.internal.Ref

class ActionClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: CopySettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        // The test is strictly greater. With interval 500 and a last click at 1000, a click at
        // 1500 is ignored and a click at 1501 is handled.
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            activity.showCopyModeDialog()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
