/*
 * Toggles the agreement checkbox on the smart copy settings screen. A click counts only if more
 * than interval milliseconds have passed since the time held in lastClickTime. It then flips the
 * activity's agreeChecked flag, swaps the checkbox icon to match, and asks the activity to refresh
 * its UI.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import kotlin.jvm.internal.Ref

class CheckClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Int,
    private val view: View,
    private val activity: SmartCopySettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val curTime = System.currentTimeMillis()
        // The gap must be strictly greater, so with interval 500 and a last click at 1000, a click
        // at 1500 is ignored and one at 1501 is accepted.
        if (curTime - lastClickTime.element > interval) {
            lastClickTime.element = curTime
            // toggled only when the state is known
            activity.agreeChecked = activity.agreeChecked?.let { !it }
            // A null agreeChecked is not equal to true, so it shows the unchecked icon.
            activity.binding.ivCheck.setImageDrawable(ResourcesCompat.getDrawable(activity.resources, if (activity.agreeChecked == true) R.drawable.ic_basic_check_square_checked_fill else R.drawable.ic_basic_check_square_uncheck, null))
            // This runs after the flag changes, so refreshUI reads the new state.
            activity.refreshUI()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
