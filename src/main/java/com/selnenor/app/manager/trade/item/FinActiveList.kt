/*
 * Pairs a total count with FinActiveOrderBean rows, defaulting to zero and empty.
 */
package com.selnenor.app.manager.trade.item

import androidx.annotation.Keep

@Keep
data class FinActiveList(
    val total: Int = 0,
    val rows: List<FinActiveOrderBean> = listOf()
)
