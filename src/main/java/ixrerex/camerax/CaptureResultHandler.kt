/*
 * Turns a finished still capture into a JPEG Frame with exposure and orientation metadata and
 * hands it to the manager's callback. ISO is read under a lock on the shared capture callback
 * object, while shutter speed and aperture are read outside that lock. Any exception while the
 * frame is built is logged and reported as a null frame, and so is any capture error.
 */
package ixrerex.camerax

import android.graphics.ImageFormat
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.camerax.utils.getSinglePlaneByteArray
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log

class CaptureResultHandler(private val cameraManager: CameraXManager) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        try {
            val size = Size(imageProxy.width, imageProxy.height)
            val iso: Int
            // Locks the same object that FrameAnalyzer locks when it reads ISO.
            synchronized(cameraManager.imageAnalysisCaptureCallback) {
                iso = cameraManager.imageAnalysisCaptureCallback.iso
            }
            val shutterSpeed = cameraManager.imageAnalysisCaptureCallback.shutterSpeed()
            val aperture = cameraManager.imageAnalysisCaptureCallback.aperture()
            val rotation = imageProxy.imageInfo.rotationDegrees
            val orientation = cameraManager.frameMetadata.orientation
            val isPortrait = cameraManager.frameMetadata.isPortrait
            // Wall-clock time at delivery, not a timestamp taken from imageInfo.
            val timestamp = System.currentTimeMillis()
            val metadata = Frame.Metadata(size, rotation, iso, shutterSpeed, aperture, orientation, isPortrait, ImageFormat.JPEG, timestamp)
            cameraManager.cameraCallback?.get()?.onCaptureFrame(Frame(imageProxy.getSinglePlaneByteArray(), metadata))

        } catch (e: Exception) {
            Log.printStackTrace(e)
            cameraManager.cameraCallback?.get()?.onCaptureFrame(null)
        }
        // Runs after the try/catch, so the proxy is closed whether or not the frame was built.
        imageProxy.close()
    }

    override fun onError(exception: ImageCaptureException) {
        Log.printStackTrace(exception)
        cameraManager.cameraCallback?.get()?.onCaptureFrame(null)
    }
}
