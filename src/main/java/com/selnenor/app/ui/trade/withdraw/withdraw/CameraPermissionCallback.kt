/*
 * Handles the result of a camera permission request. On grant it opens a barcode scan through the
 * given launcher, with CaptureActivity as the scan screen. On denial it shows the permission alert
 * dialog.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.selnenor.app.ui.common.CaptureActivity
import com.selnenor.app.common.util.DialogUtils
import app.file.PermissionListener
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Permission callback for camera access in withdrawal address scanning.
 * Launches the CaptureActivity when permission is granted.
 */
internal class CameraPermissionCallback(
    private val launcher: ActivityResultLauncher<ScanOptions>,
    private val context: Context
) : PermissionListener {
    override fun onGranted() {
        val options = ScanOptions().apply {
            setCaptureActivity(CaptureActivity::class.java)
        }
        launcher.launch(options)
    }

    /**
     * The denied permission list and the never flag are ignored, so every denial shows the same
     * dialog.
     */
    override fun onDenied(permission: List<String>, never: Boolean) {
        DialogUtils.showPermissionAlertDialog(context)
    }
}
