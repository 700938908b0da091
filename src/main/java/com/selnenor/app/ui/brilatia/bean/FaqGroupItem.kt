/*
 * Holds two nullable strings and isExpanded, the only mutable field, which starts false.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class FaqGroupItem(
    val q: String? = "",
    val a: String? = "",
    var isExpanded: Boolean = false
)
