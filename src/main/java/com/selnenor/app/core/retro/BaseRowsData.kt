/*
 * Paged payload holding a total, an optional next token, a page defaulting to 1, and nullable
 * rows.
 */
package com.selnenor.app.core.retro

import androidx.annotation.Keep

@Keep
data class BaseRowsData<T>(
    val total: Int = 0,
    val nextToken: String? = null,
    val page: Int? = 1,
    val rows:List<T>? = null,
)
