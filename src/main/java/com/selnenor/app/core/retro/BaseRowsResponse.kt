/*
 * Envelope whose data is a paged BaseRowsData along with a code and a message.
 */
package com.selnenor.app.core.retro

import androidx.annotation.Keep

@Keep
data class BaseRowsResponse<T>(
    var code: Int =0,
    var msg: String? = null,
    var data: BaseRowsData<T>? = null
)
