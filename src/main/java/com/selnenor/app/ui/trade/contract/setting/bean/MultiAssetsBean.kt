/*
 * Mode-switch result for a user: an overall success flag plus detailed check outcomes, which
 * default to failed.
 */
package com.selnenor.app.ui.trade.contract.setting.bean

import androidx.annotation.Keep

@Keep
data class MultiAssetsBean(
    val userId: Int = 0,
    val switchModeSuccess: Boolean = false,
    val switchModeCheckDetail: SwitchModeCheckDetail = SwitchModeCheckDetail()
)
