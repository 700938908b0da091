/*
 * Seek-bar adapter for the leverage slider. Each integer position it reports is divided by 100,
 * formatted, written into the leverage input, and the cursor is then moved to the end.
 */
package com.selnenor.app.ui.leaderboard

import app.util.DecimalUtils.formatDouble
import com.selnenor.app.ui.widget.seekbar.MultiplierSeekbarAdapter

class LeverageSeekListener(data: List<Double>, val activity: CopySettingActivity) :
    MultiplierSeekbarAdapter(
        data, 100, 20.0
    ) {

    override  fun isBubbleShowAlways(): Boolean {
        return false
    }

    override fun onValueChanged(value: Int) {
        // The divisor is a Double, so the division keeps fractions. A value of 250 gives 2.5
        // before formatDouble is applied.
        activity.binding.editSpecificLeverage.setText(formatDouble(value / (100).toDouble(), 2))
        // The selection is placed after setText, because the text length is only correct once the
        // new text is set.
        activity.binding.editSpecificLeverage.setSelection(activity.binding.editSpecificLeverage.text.length)
    }
}
