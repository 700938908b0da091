/*
 * Holds the form fields together with the separate front, back and video upload states.
 */
package com.selnenor.app.ui.settings.email

data class KycUploadState(
    val countryRegion: String,
    val stateProvince: String,
    val lastName: String,
    val firstName: String,
    val contactEmail: String,
    val frontDocumentUploadState: UploadState,
    val backDocumentUploadState: UploadState,
    val videoUploadState: UploadState,
)
