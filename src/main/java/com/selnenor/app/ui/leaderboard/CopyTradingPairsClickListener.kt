/*
 * Throttled click handler that opens the trading-pairs screen with the activity's current symbols.
 * It uses the same shared-timestamp throttle as the other listeners here.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.ui.leaderboard.copier.CopyTradingPairsActivity
import kotlin.jvm.internal.Ref

class CopyTradingPairsClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: CopySettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            val result = activity.symbols
            // A null or empty symbol list opens nothing, yet the timestamp update above still
            // blocks clicks within the next interval.
            if (!result.isNullOrEmpty()) {
                // The symbols are handed over as a newly built ArrayList rather than as the
                // activity's own list object.
                CopyTradingPairsActivity.start(activity.mContext, ArrayList(result))
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
