/*
 * Nullable count and string list, defaulting to zero and an empty list.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class Avatars(
    val total: Int? = 0,
    val rows: MutableList<String>? = mutableListOf()
)
