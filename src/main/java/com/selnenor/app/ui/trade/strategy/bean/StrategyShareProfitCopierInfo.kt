/*
 * Holds one copier's avatar, name, profits, status and start time; every field defaults to null.
 */
package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

@Keep
data class StrategyShareProfitCopierInfo(
    val copierAvatar: String?= null,
    val copierName: String?= null,
    val profits: Double?= null,
    val status:String?= null,
    val startTime:Long?= null
)
