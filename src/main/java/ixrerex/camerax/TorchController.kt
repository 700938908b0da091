/*
 * Wraps a CameraX Camera to switch the torch and to read, check and set the auto-exposure and
 * auto-white-balance locks. setTorch() asks the camera to change the torch. Once that request's
 * future completes on the given executor, onTorchStateUpdated() copies the camera's actual torch
 * state into torchOn. The AE/AWB members go through Camera2 capture request options and
 * characteristics, and they treat a missing camera or any exception as false.
 */
package ixrerex.camerax

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import androidx.camera.core.Camera
import com.google.common.util.concurrent.ListenableFuture
import com.ixrerex.commons.log.Log
import java.util.concurrent.Executor

internal class TorchController(
    @JvmField val camera: Camera?,
) : CameraHandle {

    @JvmField
    var torchOn = false

    override fun setTorch(on: Boolean, executor: Executor) {
        // Without a flash unit nothing is requested and torchOn is forced to false.
        if (camera!!.cameraInfo?.hasFlashUnit() != true) {
            torchOn = false
            return
        }
        camera.cameraControl?.enableTorch(on)?.also {
            it.addListener(
                { onTorchStateUpdated(it, this) },
                executor
            )
        }
    }

    override val isAeAwbLocked: Boolean
        get() = try {
            val control = camera?.cameraControl?.let { v.Camera2CameraControl.from(it) }
            // Both locks must be set in the current request options; an unset key counts as not
            // locked.
            val aeLocked = control?.captureRequestOptions?.getCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK) ?: false
            val awbLocked = control?.captureRequestOptions?.getCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK) ?: false
            aeLocked && awbLocked
        } catch (ex: Exception) {
            false
        }

    override fun isAeAwbLockSupported(): Boolean = try {
        val info = camera?.cameraInfo?.let { v.Camera2CameraInfo.from(it) }
        val aeAvailable = info?.getCameraCharacteristic(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE) ?: false
        val awbAvailable = info?.getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE) ?: false
        aeAvailable && awbAvailable
    } catch (ex: Exception) {
        false
    }

    override fun setAeAwbLock(lock: Boolean) {
        // Both keys get the same value in a single options set; with no camera this does nothing.
        camera?.cameraControl?.let { v.Camera2CameraControl.from(it) }?.setCaptureRequestOptions(
            v.CaptureRequestOptions.Builder()
                .setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, lock)
                .setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, lock)
                .build()
        )
    }

    companion object {
        private fun onTorchStateUpdated(
            listenableFuture: ListenableFuture<*>,
            torchController: TorchController
        ) {
            // A failed request is only logged; torchOn is still refreshed from the reported state,
            // so it reflects what the camera did rather than what was asked.
            try {
                listenableFuture.get()
            } catch (ex: Exception) {
                Log.d("DefaultCameraX", ex)
            }
            // 1 is TorchState.ON
            torchController.torchOn = torchController.camera?.cameraInfo?.torchState?.value == 1
        }
    }
}
