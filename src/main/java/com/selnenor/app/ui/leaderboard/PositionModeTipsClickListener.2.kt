package com.selnenor.app.ui.leaderboard

import android.view.View
import app.resource.ColorUtil
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import kotlin.jvm.internal.Ref

class PositionModeTipsClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Int,
    private val view: View,
    private val activity: SmartCopySettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val curTime = System.currentTimeMillis()
        // Ignores repeat taps within interval ms so the position-mode tip is not stacked.
        if (curTime - lastClickTime.element > interval) {
            lastClickTime.element = curTime
            ColorUtil.showBottomTips(activity, R.string.copy_position_mode_tips)
        }
        // Always runs, matching the Enter call even when the tap is dropped.
        NBSActionInstrumentation.onClickEventExit()
    }
}
