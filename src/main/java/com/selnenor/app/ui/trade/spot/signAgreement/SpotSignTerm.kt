/*
 * Term with code and id; version defaults to 1, mutable status to 0.
 */
package com.selnenor.app.ui.trade.spot.signAgreement

import androidx.annotation.Keep

@Keep
data class SpotSignTerm(
    val code: String,
    val termId: Int,
    val version: Int = 1,
    var status: Int = 0
)
