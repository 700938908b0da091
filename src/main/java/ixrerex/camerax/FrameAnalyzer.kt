/*
 * Converts each image-analysis frame into NV21 bytes plus per-frame metadata and passes the result
 * to a weakly held callback. The metadata starts from a deep copy of the manager's shared
 * frameMetadata, so per-frame edits leave the shared object unchanged. The copy then gets exposure
 * values, the proxy's size and rotation, a wall-clock timestamp and the current flash state.
 */
package ixrerex.camerax

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.camerax.utils.getNv21Bytes
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import java.lang.ref.WeakReference

class FrameAnalyzer(private val cameraManager: CameraXManager, cameraCallback: CameraCallbackInterface) : ImageAnalysis.Analyzer {

    /**
     * Held weakly, so the analyzer does not keep the callback alive. Once the callback is
     * collected, frames are converted but not delivered.
     */
    private val cameraCallbackRef = WeakReference(cameraCallback)

    override fun analyze(imageProxy: ImageProxy) {
        val frameMetadata = cameraManager.frameMetadata.deepCopy()
        val iso: Int
        // Uses the same lock as CaptureResultHandler for the ISO read.
        synchronized(cameraManager.imageAnalysisCaptureCallback) {
            iso = cameraManager.imageAnalysisCaptureCallback.iso
        }
        frameMetadata.setIso(iso)
        frameMetadata.setShutterSpeed(cameraManager.imageAnalysisCaptureCallback.shutterSpeed())
        frameMetadata.setAperture(cameraManager.imageAnalysisCaptureCallback.aperture())
        frameMetadata.size.setWidth(imageProxy.width)
        frameMetadata.size.setHeight(imageProxy.height)
        frameMetadata.setRotation(imageProxy.imageInfo.rotationDegrees)
        frameMetadata.setTimestamp(System.currentTimeMillis())
        frameMetadata.setFlashOn(cameraManager.isFlashOn)

        // Times the NV21 flattening for the verbose log line.
        val ts = System.currentTimeMillis()
        val imageBytes = imageProxy.getNv21Bytes()
        Log.v("CameraXManager", "Flattening YUV bytes took ${System.currentTimeMillis() - ts} ms")

        cameraCallbackRef.get()?.onPreviewFrame(Frame(imageBytes, frameMetadata))
        // Closed after delivery so image analysis can supply the next frame.
        imageProxy.close()
    }
}
