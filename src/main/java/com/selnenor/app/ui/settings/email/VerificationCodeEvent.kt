package com.selnenor.app.ui.settings.email

sealed interface VerificationCodeEvent {
    data class InputCodeChange(val newCode: String) : VerificationCodeEvent

    data object ClickConfirm : VerificationCodeEvent

    /**
     * Paste carries no text, unlike InputCodeChange, so the handler must obtain the code itself.
     */
    data object ClickPaste : VerificationCodeEvent

    data object ClickSend : VerificationCodeEvent

    data object ClickClickHere : VerificationCodeEvent

    data object ClickBack : VerificationCodeEvent
}
