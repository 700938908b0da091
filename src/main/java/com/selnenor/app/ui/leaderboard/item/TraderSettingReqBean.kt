/*
 * Pairs a list of trader ids to cancel with a list of trader upgrades.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class TraderSettingReqBean(
    val cancelTraders: List<Int>,
    val upgradeTraders: List<UpgradeTraderBean>
)
