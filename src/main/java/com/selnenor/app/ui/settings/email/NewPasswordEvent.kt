/*
 * Models the closed set of user actions on the new-password screen; only the text input change
 * carries data.
 */
package com.selnenor.app.ui.settings.email

/**
 * Reset Password Page Operation Events
 */
sealed interface NewPasswordEvent {
    data class NewPasswordInputChange(val newPassword: String) : NewPasswordEvent
    data object NewPasswordClickConfirm : NewPasswordEvent
    /**
     * The keyboard done action is its own case, separate from the confirm click.
     */
    data object NewPasswordClickImeDone : NewPasswordEvent
    data object NewPasswordClickBack : NewPasswordEvent
}
