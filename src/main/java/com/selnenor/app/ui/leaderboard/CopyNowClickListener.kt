/*
 * Handles the confirm button on the copy settings screen, with the same time-window check as the
 * other listeners. When the activity is modifying an existing copy, a SMART copy just closes the
 * screen and any other type submits the customized settings. For a new copy, it reports the click
 * and then submits either a quick smart copy or the customized settings, depending on the selected
 * tab.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import app.report.ScreenReporter
import kotlin.jvm.internal.Ref
import java.util.Locale

class CopyNowClickListener(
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
            if (activity.isModify) {// already copying
                // Uppercasing with Locale.ROOT makes the match case-insensitive and independent of
                // the device locale. A null copyType makes this comparison false, so it falls
                // through to submitCustomize.
                if (activity.copySetModel.copyType?.uppercase(Locale.ROOT) == "SMART") {
                    activity.finish()
                } else {
                    activity.submitCustomize()
                }
            } else {
                // This click event is reported only for a new copy, not when modifying one.
                ScreenReporter.report("CopyTrading_Settings_CopyNow_click", "copy_trading_settings", "copy_now")
                if (activity.isSmartTab) {// smart selected
                    activity.submitQuickCopy()
                } else {
                    activity.submitCustomize()
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
