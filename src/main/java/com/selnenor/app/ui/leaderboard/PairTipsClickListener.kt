/*
 * Throttled click handler that shows a bottom tip about copy trading pairs. It works with any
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
class PairTipsClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: Activity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        // The comparison uses wall-clock time. Clicks closer together than interval, or exactly
        // interval apart, are dropped without touching lastClickTime.
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            showBottomTips(activity, activity.getString(R.string.copy_trading_pair_tips))
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
