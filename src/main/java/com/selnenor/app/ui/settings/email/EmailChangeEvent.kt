/*
 * Sealed set of user actions on the email-change screen: text edits carry the new email or code,
 * and button clicks carry no data.
 */
package com.selnenor.app.ui.settings.email

sealed interface EmailChangeEvent {
    data class InputEmailChange(val newEmail: String) : EmailChangeEvent
    data class InputCodeChange(val newCode: String) : EmailChangeEvent
    data object ClickSendCode : EmailChangeEvent
    data object ClickPaste : EmailChangeEvent
    data object ClickConfirm : EmailChangeEvent
    data object ClickBack : EmailChangeEvent
}
