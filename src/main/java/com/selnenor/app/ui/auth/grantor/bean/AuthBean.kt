/*
 * Success payload carrying code, state and an optional email.
 */
package com.selnenor.app.ui.auth.grantor.bean

import androidx.annotation.Keep

@Keep
data class AuthBean(
    var code: String?,
    var state: String?,
    var email: String? = ""
)
