/*
 * Opens the copy trading pairs screen with the activity's symbols, once the click passes the
 * time-window check. If the symbol list is empty, nothing opens.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.ui.leaderboard.copier.CopyTradingPairsActivity
import kotlin.jvm.internal.Ref

class CopyPairsClickListener(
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
            // An empty list becomes null, so the start call below is skipped.
            val symbols = activity.symbols.let { if (it.isEmpty()) null else it }
            // The symbols are passed to start as a new ArrayList.
            symbols?.let { CopyTradingPairsActivity.start(activity, ArrayList(it)) }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
