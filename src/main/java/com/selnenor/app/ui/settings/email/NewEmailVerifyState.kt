/*
 * Bundles an email, a verification code, two error message strings and an integer version.
 */
package com.selnenor.app.ui.settings.email

data class NewEmailVerifyState(
    val email: String,
    val verificationCode: String,
    val emailErrorMessage: String,
    val verifyCodeErrorMessage: String,
    val sendVersion: Int
)
