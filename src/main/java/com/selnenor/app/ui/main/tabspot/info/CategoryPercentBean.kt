/*
 * Pairs a total string with rows, which default to an empty list.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class CategoryPercentBean(
    val total: String = "",
    val rows: List<CategoryPercentRowBean> = emptyList()
)
