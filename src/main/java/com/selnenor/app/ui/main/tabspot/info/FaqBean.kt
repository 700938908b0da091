/*
 * Holds one FAQ entry's title, body and order; every field has a default, so it can be built with
 * no arguments.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class FaqBean(
    val title: String = "",
    val content: String = "",
    val order: Int = 1,
)
