package com.selnenor.app.ui.leaderboard

import android.view.View
import app.resource.showBottomTips
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import kotlin.jvm.internal.Ref

class LeverageTipsClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: CopySettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        // If the clock moves backwards the difference goes negative, and clicks are dropped until
        // time passes the stored value.
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            showBottomTips(activity, R.string.copy_leverage_tips)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
