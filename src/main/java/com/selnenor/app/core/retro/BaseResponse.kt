/*
 * Generic envelope with a status code, an optional message and one nullable payload.
 */
package com.selnenor.app.core.retro

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
    var code: Int =0,
    var msg: String? = null,
    var data: T? = null
)
