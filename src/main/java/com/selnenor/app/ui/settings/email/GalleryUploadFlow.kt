/*
 * Runs one gallery photo upload through PhotoUploadHelper under scene REBIND_EMAIL. Each
 * uploading-state change and the final outcome go back to the dialog together with the caller's
 * KycUploadCallback.
 */
package com.selnenor.app.ui.settings.email

import com.selnenor.app.common.util.PhotoUploadHelper

internal class GalleryUploadFlow(
    private val dialog: KycUploadDialog,
    private val callback: KycUploadDialog.KycUploadCallback,
) {
    /**
     * Suspends until the chosen image is uploaded or fails. On success, its submitUrl and
     * thumbnail reach uploadSucceeded.
     */
    suspend fun start() {
        val activity = dialog.activity
        PhotoUploadHelper
            .awaitOpenGalleryUntilUploaded(
                activity = activity,
                scene = "REBIND_EMAIL",
                cropCallback = GalleryCropForwarder(dialog),
                onUploadingChange = { uploading -> dialog.onPhotoUploadingChange(uploading, callback) },
            ).onSuccess { dialog.uploadSucceeded(it.submitUrl, it.thumbnail, callback) }
            .onFailure {
                // Resets the upload through the callback before the error is shown.
                dialog.resetUpload(callback)
                dialog.showError(it)
            }
    }
}
