/*
 * Reports a camera fallback to the manager's current callback, and does nothing when no callback
 * is set.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

class CameraFallbackNotifier(private val cameraManager: CameraXManager) {

    fun notifyCameraFallback() = cameraManager.cameraCallback?.get()?.onCameraFallback()
}
