/*
 * Handles taps on the Smart Copy tab, mirroring the Customize tab handler. It reports each tap
 * that passes the time window, then acts only while the Smart tab is not selected. When modifying
 * an existing copy whose type is not SMART, it shows a bottom tip naming Smart Copy instead of
 * switching. A new copy, or a modified SMART copy, switches tabs.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import com.selnenor.app.common.util.DialogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import app.report.ScreenReporter
import kotlin.jvm.internal.Ref
import java.util.Locale

class SmartTabClickListener(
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
            // The event is reported even if the Smart tab is already selected.
            ScreenReporter.report("CopyTrading_Settings_SmartCopyTab_click", "copy_trading_settings", "SMART")
            if (!activity.isSmartTab) {
                if (activity.isModify) {// has copied, check user's copy type
                    // A null copyType counts as not SMART here, so a modified copy with no type
                    // shows the tip and stays on its tab.
                    if (activity.copySetModel.copyType?.uppercase(Locale.ROOT) != "SMART") {// the current copy mode cannot be switched
                        DialogUtils.showBottomTips(activity, StringUtil.getString(R.string.zalmevik_switch_tip, StringUtil.getString(R.string.zalmevik_smart_copy)))
                    } else {
                        activity.switchTab()
                    }
                } else {
                    activity.switchTab()
                }

            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
