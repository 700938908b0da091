/*
 * Passes the manager's camera settings to its current callback when the preview is available, and
 * does nothing when no callback is set.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

class PreviewAvailableNotifier(private val cameraManager: CameraXManager) {

    fun notifyPreviewAvailable() = cameraManager.cameraCallback?.get()?.onPreviewAvailable(cameraManager.cameraSettings)
}
