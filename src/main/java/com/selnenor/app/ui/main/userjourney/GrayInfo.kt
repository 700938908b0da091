/*
 * Holds a nullable access flag, unset by default, and a link string defaulting to empty.
 */
package com.selnenor.app.ui.main.userjourney

import androidx.annotation.Keep

@Keep
data class GrayInfo(
    val access: Boolean? = null,
    val link: String = ""
)
