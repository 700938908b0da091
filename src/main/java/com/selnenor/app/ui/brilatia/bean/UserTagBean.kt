/*
 * Pairs a tag with a display name; both are nullable and default to empty.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class UserTagBean(
    val tag: String? = "",
    val displayName: String? = ""
)
