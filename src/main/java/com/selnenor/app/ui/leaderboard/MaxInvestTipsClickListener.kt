/*
 * Throttled click handler that shows a bottom tip about the maximum investment. It works with any
 * Activity passed in and reads the string from that activity's resources.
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
class MaxInvestTipsClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: Activity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        // Only a gap strictly over interval counts. Rejected clicks still enter and exit the
        // instrumentation bracket but leave the timestamp unchanged.
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            showBottomTips(activity, activity.getString(R.string.copy_max_invest_tips))
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
