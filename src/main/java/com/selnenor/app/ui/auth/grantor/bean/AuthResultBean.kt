/*
 * Result sent back to the caller: a numeric code, a message and an optional success payload.
 */
package com.selnenor.app.ui.auth.grantor.bean

import androidx.annotation.Keep

@Keep
data class AuthResultBean(
    var code: Int,
    var msg: String = "",
    var data: AuthBean? = null
)
