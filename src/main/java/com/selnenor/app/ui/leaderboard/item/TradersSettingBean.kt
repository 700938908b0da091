/*
 * Describes one trader's copy settings and limits; every field except copierStoppedCopy may be
 * null, so readers must handle absent values.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

/**
 * copierStoppedCopy is the only mutable field and starts as false.
 */
@Keep
data class TradersSettingBean(
    val traderId: Int? = null,
    val avatar: String? = null,
    val traderNickName: String? = null,
    val traderType: String? = null,
    val copyTradingTypes: List<ZalmeVikType>? = null, //跟单类型
    val minCopyInvestments: List<CopyAmount>? = null, //最小投入
    val maxCopyInvestments: List<CopyAmount>? = null, //最大投入
    var copierStoppedCopy: Boolean = false
)
