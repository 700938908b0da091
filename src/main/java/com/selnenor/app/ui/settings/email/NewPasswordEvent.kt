package com.selnenor.app.ui.settings.email

/**
 * Reset Password Page Operation Events
 */
sealed interface NewPasswordEvent {
    data class InputPasswordChange(val newPassword: String) : NewPasswordEvent
    data object ClickConfirm : NewPasswordEvent
    /**
     * Keyboard done is kept separate from tapping the confirm button.
     */
    data object ClickImeDone : NewPasswordEvent
    data object ClickBack : NewPasswordEvent
}
