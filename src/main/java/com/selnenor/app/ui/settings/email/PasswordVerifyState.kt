package com.selnenor.app.ui.settings.email

/**
 * State of a password verification.
 *
 * @property password     The password entered by the user.
 * @property errorMessage The error message belonging to the entered password.
 */
data class PasswordVerifyState(
    val password: String,
    val errorMessage: String,
)
