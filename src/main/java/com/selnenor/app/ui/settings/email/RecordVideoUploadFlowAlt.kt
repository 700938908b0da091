/*
 * Suspends while VideoUploader records and uploads a video under scene REBIND_EMAIL, with
 * finishVideoUpload receiving each uploading-state change. A successful result passes its
 * submitUrl and thumbnail to videoUploadSucceeded.
 */
package com.selnenor.app.ui.settings.email

import com.selnenor.app.common.util.VideoUploader

internal class RecordVideoUploadFlowAlt(
    private val dialog: KycUploadDialog,
) {
    suspend fun start() {
        val activity = dialog.activity
        VideoUploader
            .awaitRecordVideoUntilUploaded(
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
