/*
 * Throttled click handler that lets the user pick the funding account. It opens the
 * select-available dialog with the current account type, and the dialog's confirm result flows
 * into AvailableTextCallback, which writes back into the activity.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikSelectAvailableDialog
import kotlin.jvm.internal.Ref

class ConfirmDialogClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: CopySettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            val copierInfo = activity.copierInfo
            // A null copierInfo or one that needs an upgrade makes the click do nothing. The
            // throttle timestamp has still been advanced.
            if (null != copierInfo && !copierInfo.shouldUpgrade()) {
                val dialog = ZalmeVikSelectAvailableDialog(activity, activity.isContractAccount)
                dialog.show()
                // The listener is attached after show(), so it only takes effect for confirms that
                // happen after this call.
                dialog.setOnConfirmClickListener(AvailableTextCallback(activity))
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
