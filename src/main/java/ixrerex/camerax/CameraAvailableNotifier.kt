/*
 * Reports camera availability and flash support to the manager's current callback, and does
 * nothing when no callback is set.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

class CameraAvailableNotifier(private val cameraManager: CameraXManager) {

    fun notifyCameraAvailable() = cameraManager.cameraCallback?.get()?.onCameraAvailable(cameraManager.isFlashSupported())
}
