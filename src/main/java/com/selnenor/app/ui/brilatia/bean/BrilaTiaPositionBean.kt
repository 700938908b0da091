/*
 * Pages position items as a total count plus rows, empty by default.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class BrilaTiaPositionBean(
    val total: Long? = 0,
    val rows: List<BrilaTiaPositionItemBean>? = emptyList()
)
