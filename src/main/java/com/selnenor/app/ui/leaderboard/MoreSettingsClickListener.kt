/*
 * Shows or hides the More Settings panel in the customize section, after the usual time-window
 * check. It reports the click, flips the panel's visibility, and picks the up or down arrow icon
 * from the new state. It then passes that same state to showOrGone.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import app.util2.showOrGone
import app.report.ScreenReporter
import kotlin.jvm.internal.Ref

class MoreSettingsClickListener(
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
            ScreenReporter.report("CopyTrading_Settings_MoreSettings_click", "copy_trading_settings", "more_settings")
            // Setting isVisible to false makes the view GONE, so the hidden panel takes no layout
            // space.
            activity.binding.llCustomize.llMoreSettings.isVisible = !activity.binding.llCustomize.llMoreSettings.isVisible
            // This reads visibility after the flip, so an open panel shows the up arrow and a
            // closed one shows the down arrow.
            activity.binding.llCustomize.ivArrow.setImageDrawable(ResourcesCompat.getDrawable(activity.resources, if (activity.binding.llCustomize.llMoreSettings.isVisible) R.drawable.ic_basic_arrow_short_up else R.drawable.ic_basic_arrow_short_down, null))
            activity.binding.llCustomize.llMoreSettings.showOrGone(activity.binding.llCustomize.llMoreSettings.isVisible)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
