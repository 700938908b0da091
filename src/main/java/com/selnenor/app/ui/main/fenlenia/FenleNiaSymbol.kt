/*
 * Plain data holder for a coin, a symbol and an activity id, where only activityId is non-null.
 */
package com.selnenor.app.ui.main.fenlenia

import androidx.annotation.Keep

@Keep
data class FenleNiaSymbol(
    val coin: Int?,
    val symbol: String?,
    val activityId: Int,
)
