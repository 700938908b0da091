/*
 * Throttled click handler for the submit or upgrade action, shared by both settings screens. On
 * CopySettingActivity it picks which submit method to call; on SmartCopySettingActivity it may
 * open the account-select dialog instead of submitting.
 */
package com.selnenor.app.ui.leaderboard

import android.app.Activity
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikSelectAvailableDialog
import kotlin.jvm.internal.Ref

/**
 * Used by CopySettingActivity and SmartCopySettingActivity; each screen keeps its own handling.
 */
class UpgradeClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: Activity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            // The smart screen is checked first. Any other Activity type does nothing beyond the
            // timestamp update.
            if (activity is SmartCopySettingActivity) {
                onSmartCopyClick(activity)
            } else if (activity is CopySettingActivity) {
            val copierInfo = activity.copierInfo
            // Only a loaded copier that needs an upgrade calls submitCopy. A null copierInfo, like
            // a false shouldUpgrade, goes to submitMultiCopySet.
            if (null != copierInfo && copierInfo.shouldUpgrade()) {
                activity.submitCopy()
            } else {
                activity.submitMultiCopySet()
            }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Nothing happens when copierInfo is null or needs an upgrade. Otherwise the account-select
     * dialog opens with the current account type, and its confirm result is routed to
     * ModeChangeListener.
     */
    private fun onSmartCopyClick(activity: SmartCopySettingActivity) {
            activity.copierInfo?.let {
                if (!it.shouldUpgrade()) {
                    val switchDialog = ZalmeVikSelectAvailableDialog(
                        activity,
                        activity.isContract
                    )
                    switchDialog.show()
                    // The confirm listener is attached after show(), so it covers confirms made
                    // after this call.
                    switchDialog.setOnConfirmClickListener(ModeChangeListener(activity))
                }
            }
    }
}
