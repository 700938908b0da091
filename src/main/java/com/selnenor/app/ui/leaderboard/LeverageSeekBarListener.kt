/*
 * Connects a multiplier seek bar to the specific leverage field in the customize section. Each
 * value change is written into that field as text.
 */
package com.selnenor.app.ui.leaderboard

import app.util.DecimalUtils
import com.selnenor.app.ui.widget.seekbar.MultiplierSeekbarAdapter

class LeverageSeekBarListener(
    l: List<Double>,
    private val activity: SmartCopySettingActivity
) : MultiplierSeekbarAdapter(l, 100, 20.0) {
    override fun onValueChanged(value: Int) {
        // The raw value is divided by 100.0 before formatting to two decimals, so 250 becomes 2.5.
        activity.binding.llCustomize.editSpecificLeverage.setText(DecimalUtils.formatDouble(value / 100.0, 2))
        // This puts the cursor after the newly set text.
        activity.binding.llCustomize.editSpecificLeverage.setSelection(activity.binding.llCustomize.editSpecificLeverage.text.length)
    }

    override fun isBubbleShowAlways(): Boolean {
        return false
    }
}
