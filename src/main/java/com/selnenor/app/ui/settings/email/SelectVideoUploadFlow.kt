/*
 * Lets the user pick an existing video through VideoUploader under scene REBIND_EMAIL and suspends
 * until it is uploaded. finishVideoUpload receives the uploading-state changes, and success passes
 * the submitUrl and thumbnail on.
 */
package com.selnenor.app.ui.settings.email

import com.selnenor.app.common.util.VideoUploader

internal class SelectVideoUploadFlow(
    private val dialog: KycUploadDialog,
) {
    suspend fun start() {
        val activity = dialog.activity
        VideoUploader
            .awaitSelectVideoUntilUploaded(
                activity = activity,
                scene = "REBIND_EMAIL",
                onUploadingChange = dialog::finishVideoUpload,
            ).onSuccess { dialog.videoUploadSucceeded(it.submitUrl, it.thumbnail) }
            .onFailure {
                // Marks the video upload as failed before the error is shown.
                dialog.videoUploadFailed()
                dialog.showError(it)
            }
    }
}
