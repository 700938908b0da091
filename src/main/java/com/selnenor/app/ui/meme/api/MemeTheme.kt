/*
 * Holds a theme and a logo string, each defaulting to empty rather than null.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class MemeTheme(
    val theme: String = "",
    val logo: String = ""
)
