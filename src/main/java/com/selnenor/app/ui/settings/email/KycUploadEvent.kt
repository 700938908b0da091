/*
 * Sealed set of user actions on a KYC upload form: data classes report edits to name, region and
 * contact fields, and objects mark button clicks.
 */
package com.selnenor.app.ui.settings.email

sealed interface KycUploadEvent {
    data class FirstNameChange(val value: String) : KycUploadEvent
    data class LastNameChange(val value: String) : KycUploadEvent
    data class CountryRegionChange(val value: String) : KycUploadEvent
    data class StateProvinceChange(val value: String) : KycUploadEvent
    data class ContactEmailChange(val value: String) : KycUploadEvent
    data object ClickBack : KycUploadEvent
    data object ClickViewTutorial : KycUploadEvent
    /**
     * Front and back are separate cases, so a handler can tell the two upload slots apart.
     */
    data object ClickUploadFront : KycUploadEvent
    data object ClickUploadBack : KycUploadEvent
    data object ClickUploadVideo : KycUploadEvent
    data object ClickSubmit : KycUploadEvent
}
