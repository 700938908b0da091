package com.selnenor.app.ui.trade.withdraw.withdraw

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.selnenor.app.ui.common.CaptureActivity
import com.walletconnect.bd3
import com.walletconnect.ka8
import com.walletconnect.kna

/**
 * Permission callback for camera access in withdrawal address scanning.
 * Launches the CaptureActivity when permission is granted.
 */
internal class CameraPermissionCallback(
    private val launcher: ActivityResultLauncher<kna>,
    private val context: Context
) : ka8 {
    /**
     * Runs once camera permission is granted. It opens CaptureActivity, and the result returns to
     * the launcher registered in WithdrawOutsideView.
     */
    override fun a() {
        val options = kna().apply {
            f(CaptureActivity::class.java)
        }
        launcher.launch(options)
    }

    /**
     * Every denial goes to the same handler, whether it is permanent or not.
     */
    override fun b(permission: List<String>, never: Boolean) {
        bd3.f(context)
    }
}
