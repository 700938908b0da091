package com.selnenor.app.ui.settings.email

sealed interface VerificationCodeEvent {
    data class VerificationCodeInputChange(val newCode: String) : VerificationCodeEvent

    data object VerificationCodeClickConfirm : VerificationCodeEvent

    /**
     * Paste carries no text, unlike VerificationCodeInputChange, so the handler must obtain the code itself.
     */
    data object VerificationCodeClickPaste : VerificationCodeEvent

    data object VerificationCodeClickSend : VerificationCodeEvent

    data object VerificationCodeClickHere : VerificationCodeEvent

    data object VerificationCodeClickBack : VerificationCodeEvent
}
