/*
 * Pairs a Long total with a list of product rows; both are nullable and default to zero and an
 * empty list.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class BrilaTiaBean(
    val total: Long? = 0L,
    val rows: List<BrilaTiaProductBean>? = emptyList()
)
