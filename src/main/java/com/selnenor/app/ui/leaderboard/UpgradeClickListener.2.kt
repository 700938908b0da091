package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikSelectAvailableDialog
import kotlin.jvm.internal.Ref

class UpgradeClickListener(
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
            // A null copierInfo, or one that should upgrade, leaves the tap with no effect.
            activity.copierInfo?.let {
                if (!it.shouldUpgrade()) {
                    // The dialog starts from the current account choice; its confirm goes to
                    // ModeChangeListener.
                    val switchDialog = ZalmeVikSelectAvailableDialog(
                        activity,
                        activity.useZalmeVikAccount
                    )
                    switchDialog.show()
                    switchDialog.setOnConfirmClickListener(ModeChangeListener(activity))
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
