/*
 * Throttled click handler that shows the trader-sync explanation as a bottom tip. Unlike the
 * single-string tip listeners, it passes a separate title and content string to
 * DialogUtils.showBottomTips.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import kotlin.jvm.internal.Ref

class SyncDialogTipsClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: CopySettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        // The time since the last click must exceed interval. Otherwise only the instrumentation
        // enter and exit calls run.
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            DialogUtils.showBottomTips(
                activity,
                activity.getString(R.string.kol_trader_sync_dialog_title),
                activity.getString(R.string.kol_trader_sync_dialog_content)
            )
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
