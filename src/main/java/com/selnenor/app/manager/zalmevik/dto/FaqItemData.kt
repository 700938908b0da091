/*
 * Holds one item with a type, an order number, a title and content.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

@Keep
data class FaqItemData(
    val type: String = "",
    val orderNo: Int = 0,
    val title: String = "",
    val content: String = ""
)
