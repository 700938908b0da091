/*
 * Acts on the camera permission result. When granted, it launches the barcode scanner through the
 * given launcher with CaptureActivity as the capture screen. When denied, it shows the app's
 * permission alert, whether or not never-ask-again was chosen.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.file.PermissionListener
import com.journeyapps.barcodescanner.ScanOptions
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.ui.common.CaptureActivity

class ScanPermissionCallback(
    private val mScanLauncher: ActivityResultLauncher<ScanOptions>,
    private val mContext: Context,
) :
    PermissionListener {
    override fun onGranted() {
        val options = ScanOptions()
        options.setCaptureActivity(CaptureActivity::class.java)
        mScanLauncher.launch(options)
    }

    override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
        DialogUtils.showPermissionAlertDialog(mContext)
    }
}
