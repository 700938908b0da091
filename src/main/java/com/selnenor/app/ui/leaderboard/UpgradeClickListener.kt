package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlin.jvm.internal.Ref

class UpgradeClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: CopySettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            val copierInfo = activity.copierInfo
            // Null copierInfo counts as no upgrade and takes submitMultiCopySet. Only non-null
            // info reporting shouldUpgrade calls submitCopy.
            if (null != copierInfo && copierInfo.shouldUpgrade()) {
                activity.submitCopy()
            } else {
                activity.submitMultiCopySet()
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
