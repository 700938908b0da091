/*
 * Sets up the process-wide CameraX provider and reports through a callback whether it became
 * available. initialize() first applies a Camera2-based config with a log level chosen by build
 * type. It then requests the provider instance and waits on its future on the main executor.
 * onProviderReady() stores the result in provider and calls the callback with true only when a
 * provider was obtained; provider stays null otherwise.
 */
package ixrerex.camerax

import android.content.Context
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.ixrerex.commons.log.Log
import com.ixrerex.core.util.getDeviceUtil
import androidx.core.content.ContextCompat

internal class CameraXProvider : CameraProvider {

    @JvmField
    var provider: ProcessCameraProvider? = null

    override fun initialize(context: Context, callback: (Boolean) -> Unit) {
        // android.util.Log.DEBUG in debug builds, android.util.Log.ERROR otherwise
        val logLevel = if (getDeviceUtil().isDebug(context))
            3
        else
            6

        // A failure to configure is only logged, so initialization still goes on to request the
        // provider.
        try {
            val builder = CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).setMinimumLoggingLevel(logLevel)
            ProcessCameraProvider.configureInstance(builder.build())
        } catch (ex: Exception) {
            Log.printStackTrace(ex)
        }

        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (ex: Exception) {
            Log.e("DefaultCameraXProvider", ex)
            // If the instance cannot be requested at all, the callback gets false right away on
            // the calling thread and no listener is registered.
            callback(false)
            return
        }
        future.addListener(
            { onProviderReady(this, future, callback) },
            ContextCompat.getMainExecutor(context),
        )
    }

    companion object {
        private fun onProviderReady(
            cameraXProvider: CameraXProvider,
            future: ListenableFuture<ProcessCameraProvider>,
            callback: (Boolean) -> Unit
        ) {
            // A failed future yields null, which is stored and reported as false.
            val provider = try {
                future.get()
            } catch (ex: Exception) {
                Log.d("DefaultCameraXProvider", ex)
                null
            }

            cameraXProvider.provider = provider
            callback(provider != null)
        }
    }
}
