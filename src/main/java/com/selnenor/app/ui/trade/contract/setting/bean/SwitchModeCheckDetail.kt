/*
 * Outcomes of the order/position check and the debt check for a mode switch; both default to not
 * passed.
 */
package com.selnenor.app.ui.trade.contract.setting.bean

import androidx.annotation.Keep

@Keep
data class SwitchModeCheckDetail(
    val contractOrderPositionCheckPassed: Boolean = false,
    val contractDebtCheckPassed: Boolean = false
)
