/*
 * Carries a nullable flow identifier and a registration-complete flag that defaults to false.
 */
package com.selnenor.app.ui.security.passkey.bean

import androidx.annotation.Keep

@Keep
data class PasskeyFinishBean(
    var flowId: String? = "",
    var registrationComplete: Boolean = false,
)
