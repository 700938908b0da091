/*
 * Holds a term id and version; @Keep preserves it under shrinking.
 */
package com.selnenor.app.ui.trade.spot.signAgreement

import androidx.annotation.Keep

@Keep
data class SpotSignPost(
    val termId: Int,
    val version: Int
)
