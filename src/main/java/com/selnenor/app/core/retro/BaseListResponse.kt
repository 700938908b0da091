/*
 * Generic envelope with a status code, an optional message and a nullable list payload.
 */
package com.selnenor.app.core.retro

import androidx.annotation.Keep

@Keep
data class BaseListResponse<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: List<T>? = null
)
