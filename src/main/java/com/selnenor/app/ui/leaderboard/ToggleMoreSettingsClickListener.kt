/*
 * Throttled click handler that expands or collapses the extra settings section. The selected state
 * of ivMoreSettings is the only state kept; the arrow image and the panel's visibility are both
 * derived from it on each click.
 */
package com.selnenor.app.ui.leaderboard

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import kotlin.jvm.internal.Ref

class ToggleMoreSettingsClickListener(val lastClickTime: Ref.LongRef, val interval: Int, val view: View, val activity: CopySettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val time = System.currentTimeMillis()
        if (time - lastClickTime.element > interval) {
            lastClickTime.element = time
            // The flag is flipped before it is read below, so the arrow and the panel reflect the
            // new state. Selected means expanded.
            activity.binding.ivMoreSettings.isSelected = !activity.binding.ivMoreSettings.isSelected
            activity.binding.ivArrow.setImageDrawable(
                ResourcesCompat.getDrawable(
                    activity.resources,
                    if (activity.binding.ivMoreSettings.isSelected) R.drawable.ic_basic_arrow_short_up else R.drawable.ic_basic_arrow_short_down, null
                )
            )
            // Collapsing uses GONE, so the hidden section takes no layout space.
            activity.binding.llMoreSettings.visibility = if (activity.binding.ivMoreSettings.isSelected) View.VISIBLE else View.GONE
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
