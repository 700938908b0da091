/*
 * Reloads the settings screen's data when tapped. The time check against lastClickTime drops
 * repeat taps within interval milliseconds, so quick double taps do not trigger several
 * refreshData calls.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlin.jvm.internal.Ref

class RefreshClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Int,
    private val view: View,
    private val activity: SmartCopySettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val curTime = System.currentTimeMillis()
        if (curTime - lastClickTime.element > interval) {
            lastClickTime.element = curTime
            activity.refreshData()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
