/*
 * Reports a delete result as one flag that defaults to false.
 */
package com.selnenor.app.ui.security.passkey.bean

import androidx.annotation.Keep

@Keep
data class PasskeyDeleteBean(
    var success: Boolean = false,
)
