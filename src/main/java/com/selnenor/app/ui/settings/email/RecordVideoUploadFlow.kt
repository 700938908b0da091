/*
 * Records a video through VideoUploader under scene REBIND_EMAIL and suspends until the upload
 * ends. Uploading-state changes go to finishVideoUpload, and success passes the submitUrl and
 * thumbnail to the dialog.
 */
package com.selnenor.app.ui.settings.email

import com.selnenor.app.common.util.VideoUploader

internal class RecordVideoUploadFlow(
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
