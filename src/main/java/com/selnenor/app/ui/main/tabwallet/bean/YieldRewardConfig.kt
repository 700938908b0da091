/*
 * Pairs an integer status with the aprPr string, defaulting to zero and empty.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep

@Keep
data class YieldRewardConfig(
    val status: Int = 0,
    val aprPr: String = ""
)
