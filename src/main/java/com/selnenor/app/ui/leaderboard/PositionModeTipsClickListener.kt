/*
 * Throttled click handler that shows a bottom tip about position mode. It works with any Activity
 * passed in and reads the string from that activity's resources.
 */
package com.selnenor.app.ui.leaderboard

import android.app.Activity
import android.view.View
import com.selnenor.app.common.util.DialogUtils.showBottomTips
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import kotlin.jvm.internal.Ref

/**
 * Used by both CopySettingActivity and SmartCopySettingActivity.
 */
class PositionModeTipsClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: Activity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        // The timestamp is stored only on a handled click, so each ignored click inside the window
        // does not extend the window.
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            showBottomTips(activity, activity.getString(R.string.copy_position_mode_tips))
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
