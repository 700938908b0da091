/*
 * Adapts the picker's CropCallback so that a crop requested during the gallery photo flow is
 * handled by the dialog. Every argument, including the nullable existingPaths list, passes through
 * unchanged, and the dialog's return value is returned.
 */
package com.selnenor.app.ui.settings.email

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import java.util.ArrayList
import picker.CropCallback

/** Forwards the gallery flow's crop callback onto the dialog's [KycUploadDialog.onStartCrop] helper. */
internal class GalleryCropForwarder(
    private val dialog: KycUploadDialog,
) : CropCallback {
    override fun onStartCrop(
        activity: Activity,
        rawUri: Uri,
        outputUri: Uri,
        existingPaths: ArrayList<String>?,
        intentLauncher: ActivityResultLauncher<Intent>,
    ) = dialog.onStartCrop(activity, rawUri, outputUri, existingPaths, intentLauncher)
}
