/*
 * Throttled click handler that shows a bottom tip explaining copy leverage. It works with any
 * Activity passed in and reads the tip text from that activity's resources.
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
class LeverageTipsClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: Activity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        // The caller owns lastClickTime. A caller that passes one LongRef to several listeners
        // makes them throttle one another, because each handled click rewrites it.
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            showBottomTips(activity, activity.getString(R.string.copy_leverage_tips))
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
