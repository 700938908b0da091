/*
 * Holds one PnL chart point: a nullable value and its time. @Keep stops shrinking from renaming or
 * removing it.
 */
package com.selnenor.app.ui.trade.strategy.profile

import androidx.annotation.Keep

@Keep
data class PnlValueVO(
    val pnlValue: Double?,
    val pnlTime: Long,
)
