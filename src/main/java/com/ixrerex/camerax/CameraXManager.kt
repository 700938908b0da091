/*
 * Runs a CameraX camera for the SDK. setup stores the context and config, moves the lifecycle
 * owner to CREATED and runs initCamera on a single-thread executor. initCamera initializes the
 * provider, picks a lens, binds the preview, capture and analysis use cases, derives
 * cameraSettings and frameMetadata, and then resumes the lifecycle unless the preview is paused.
 * startPreview and stopPreview only switch lifecycle states, and cameraAccessLock serializes most
 * access to the bound camera handle. Binding failures, a failed provider init and camera state
 * errors all launch fallbackToCamera1 on mainScope; destroy tears everything down and shuts the
 * executor, which activeExecutor recreates on the next setup or reinitCamera.
 */
package com.ixrerex.camerax

import android.content.Context
import android.graphics.ImageFormat
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraManagerConfig
import com.ixrerex.commons.camera.CameraManagerInterface
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.plugins.Plugin
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import ixrerex.camerax.CameraAvailableNotifier
import ixrerex.camerax.CameraFallbackNotifier
import ixrerex.camerax.CameraHandle
import ixrerex.camerax.CameraLifecycleOwner
import ixrerex.camerax.CameraProvider
import ixrerex.camerax.CameraUiHolder
import ixrerex.camerax.CaptureResultHandler
import ixrerex.camerax.FocusCallback
import ixrerex.camerax.FrameAnalyzer
import ixrerex.camerax.ImageAnalysisCaptureCallback
import ixrerex.camerax.LifecycleHandlerImpl
import ixrerex.camerax.PreviewAvailableNotifier
import ixrerex.camerax.PreviewOverlayController
import ixrerex.camerax.CameraXProvider
import ixrerex.camerax.TorchController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * This is the camera manager for the Ixrerex SDK.
 * It provides methods to setup the preview views, control flash and autofocus.
 * And open/close the camera.
 */
@Keep
class CameraXManager(
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val cameraProvider: CameraProvider = CameraXProvider(),
    private var lifecycleHandler: CameraLifecycleOwner = LifecycleHandlerImpl(mainScope),
    private val cameraUi: CameraUiHolder = PreviewOverlayController(),
    private var executor: Executor = Executors.newSingleThreadExecutor()
) : CameraManagerInterface, Plugin {
    override val version = "4.13.0 (1)"

    /**
     * Set by setup and setCameraFacing; a FRONT request counts as available when the provider is
     * still null, because hasCamera(...) != false is true for null.
     */
    override var isFrontFacing = false
        private set
    /**
     * Starts at 0x0 and is changed in place by updateCameraSettings once the analysis use case has
     * resolved a resolution.
     */
    override val previewSize = Size(0, 0)
    override val cameraSettings = CameraSettings()
    /**
     * Filled in by initPreview after each bind: orientation, image format and portrait flag.
     */
    override val frameMetadata = Frame.Metadata()
    /**
     * Held weakly, so the manager does not keep the Context reachable; initCamera does nothing
     * once it has been cleared.
     */
    private var context: WeakReference<Context>? = null
    private var rotationManager: DeviceRotationManager? = null
    /**
     * When true, initCamera binds but does not resume, requestFocus is ignored and setCameraFacing
     * only stores the new facing.
     */
    override var isPausePreview = false
    private var preview: Preview? = null
    /**
     * Null means getPreviewResolutionSelector targets FHD_CAMERA_RESOLUTION.
     */
    private var requestedSize: Size? = null
    private val cameraAccessLock = Any()
    private var camera: CameraHandle? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var imageCapture: ImageCapture? = null
    override var hasHighResolutionSupport = false
        private set
    override val focusing = false
    /**
     * Decides the ImageCapture flash mode at bind time and whether initCamera turns the torch on
     * after binding.
     */
    private var enableFlashOnStart = false
    /**
     * Read at bind time; if the referent has been collected, no analyzer is attached and no frames
     * are delivered.
     */
    var cameraCallback: WeakReference<CameraCallbackInterface>? = null
    val imageAnalysisCaptureCallback = ImageAnalysisCaptureCallback()

    /**
     * Attached to each newly bound camera. OPEN triggers the delayed snapshot, and any state
     * carrying an error is reported to analytics as "type|error" before the fallback is launched.
     */
    private val stateObserver = Observer<CameraState> {
        if (it.type == CameraState.Type.OPEN) {
            (cameraUi as? PreviewOverlayController)?.showSnapshotDelayed()
        }
        it.error?.let { err ->
            Analytics.add(
                MobileEvents.misc(
                    "cameraXError",
                    MetaInfo().apply {
                        put("additionalData", "${it.type}|$err")
                    }
                )
            )
            fallbackToCamera1()
        }
    }

    /**
     * This method binds the camera use cases.
     * Switches based on the facing can also be handled here.
     */
    private fun bindUseCases(lensFacing: Int) {
        // Unbind use cases before rebinding
        unbindUseCases()

        // Select the camera with the requested lens facing
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // Preview
        val previewResolutionSelector = getPreviewResolutionSelector()
        val imageAnalysisCaptureCallback: ImageAnalysisCaptureCallback? = this.imageAnalysisCaptureCallback

        val previewBuilder = Preview.Builder().setResolutionSelector(
            previewResolutionSelector
        )
        if (imageAnalysisCaptureCallback != null) {
            Camera2Interop.Extender(previewBuilder).setSessionCaptureCallback(
                imageAnalysisCaptureCallback
            )
        }
        // The preview gets a surface only if the PreviewView created by setupUiViews is still
        // alive; otherwise it is bound without one.
        preview = previewBuilder.build()

        // Set the surface provider for the preview
        (cameraUi as? PreviewOverlayController)?.previewRef?.get()?.surfaceProvider?.let {
            preview?.setSurfaceProvider(it)
        }

        // Analyzer
        imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(
                getPreviewResolutionSelector()
            )
            .setOutputImageFormat(
                getAndroidImageFormat()
            )
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // ImageCapture
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(
                getCaptureResolutionSelector()
            )
            .setFlashMode(
                if (enableFlashOnStart)
                    ImageCapture.FLASH_MODE_ON
                else
                    ImageCapture.FLASH_MODE_OFF
            )
            .build()

        // The analyzer runs on the same executor as initCamera. Because of
        // STRATEGY_KEEP_ONLY_LATEST, frames that arrive while it is busy are dropped rather than
        // queued.
        cameraCallback?.get()?.let { callback ->
            imageAnalysis?.setAnalyzer(executor, FrameAnalyzer(this, callback))
        }

        // Only the non-null use cases are bound. Any exception from binding leaves camera at its
        // previous value and launches the fallback instead.
        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            val boundCamera = cameraProvider.bindToLifecycle(
                lifecycleHandler,
                cameraSelector,
                *listOfNotNull(preview, imageCapture, imageAnalysis).toTypedArray()
            )?.let { TorchController(it) }

            // Move the state observer from the previous camera to the new one
            camera?.removeObserver(
                stateObserver
            )
            // The observer follows lifecycleHandler, so it stops receiving states once that owner
            // is destroyed.
            boundCamera?.observe(
                lifecycleHandler,
                stateObserver
            )
            camera = boundCamera

            // Launched on mainScope, so stopPreview's cancelChildren drops it if it has not run
            // yet.
            mainScope.launch {
                CameraAvailableNotifier(this@CameraXManager)
            }
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed $exc")
            fallbackToCamera1()
        }
    }

    /**
     * The returned Job is not used by callers here; the notifier runs on the main dispatcher.
     */
    private fun fallbackToCamera1(): Job {
        return mainScope.launch {
            CameraFallbackNotifier(this@CameraXManager)
        }
    }

    /**
     * The filter keeps only sizes whose width/height as a Float equals the UHD ratio exactly; for
     * a 16:9 ratio, 1920x1080 and 1280x720 pass and 1440x1080 does not. The strategy then prefers
     * the UHD size and falls back to the closest lower size, then higher.
     */
    private fun getCaptureResolutionSelector(): ResolutionSelector {
        // Set resolution for ImageCapture
        return ResolutionSelector.Builder()
            .setResolutionFilter { list, _ ->
                list.firstOrNull { size ->
                    size.width == CameraManagerInterface.UHD_CAMERA_RESOLUTION.width &&
                            size.height == CameraManagerInterface.UHD_CAMERA_RESOLUTION.height
                }.also {
                    // A side effect of CameraX running the filter during bindToLifecycle: it is
                    // true only if the exact UHD size is in the offered list.
                    hasHighResolutionSupport = it != null
                }
                list.filter { size ->
                    size.width.toFloat() / size.height == CameraManagerInterface.UHD_CAMERA_RESOLUTION.ratio
                }
            }
            .setResolutionStrategy(
                ResolutionStrategy(
                    CameraManagerInterface.UHD_CAMERA_RESOLUTION.let {
                        android.util.Size(it.width, it.height)
                    },
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                )
            ).build()
    }

    private fun getPreviewResolutionSelector(): ResolutionSelector {
        // The size is captured when the selector is built, so a later change to requestedSize
        // needs a rebind. The selector is built twice, once for preview and once for analysis, so
        // both get the same target.
        val requestedSize = requestedSize ?: CameraManagerInterface.FHD_CAMERA_RESOLUTION
        return ResolutionSelector.Builder()
            .setResolutionFilter { list, _ ->
                list.filter { size ->
                    size.width.toFloat() / size.height == requestedSize.ratio
                }
            }
            .setResolutionStrategy(
                ResolutionStrategy(
                    requestedSize.let {
                        android.util.Size(it.width, it.height)
                    },
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                )
            ).build()
    }

    /**
     * This method initializes the camera provider and, on success, binds the use cases and starts the preview.
     */
    private fun initCamera() {
        // The lock is held while initialize is called. Whether the completion block runs inside
        // the lock depends on how CameraProvider invokes it.
        synchronized(cameraAccessLock) {
            context?.get()?.let {
                cameraProvider.initialize(it) { success ->
                    if (!success) {
                        fallbackToCamera1()
                        return@initialize
                    }
                    // back as default (if available)
                    val lensFacing = if (isFrontFacing &&
                        cameraProvider.provider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true
                    ) {
                        // The front camera is chosen only when it is requested and present.
                        // Otherwise back is preferred, then front as a last resort, so a
                        // front-only device gets FRONT even with isFrontFacing false.
                        CameraSelector.LENS_FACING_FRONT
                    } else if (cameraProvider.provider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true) {
                        CameraSelector.LENS_FACING_BACK
                    } else if (cameraProvider.provider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true) {
                        CameraSelector.LENS_FACING_FRONT
                    } else {
                        // No usable camera: nothing is bound and the fallback is launched.
                        fallbackToCamera1()
                        return@initialize
                    }

                    // The order matters here. initPreview reads camera and the analysis resolution
                    // set by bindUseCases, and the flash check below needs a bound camera.
                    bindUseCases(lensFacing)
                    initPreview(lensFacing)
                    // Moving to RESUMED starts the bound use cases streaming; while paused they
                    // stay bound but idle.
                    if (!isPausePreview) {
                        startPreview()
                    }
                    // Flash initialization.
                    if (isFlashSupported && enableFlashOnStart) {
                        // isFlashSupported takes cameraAccessLock again; JVM monitors are
                        // reentrant, so this does not block.
                        setFlash(true)
                    }
                }
            }
        }
    }

    /**
     * This method updates the cameraSettings and the frame metadata for the bound camera.
     */
    private fun initPreview(lensFacing: Int) {
        synchronized(cameraAccessLock) {
            // Binding failed or has not happened, so no metadata is updated and
            // PreviewAvailableNotifier is not launched.
            if (camera == null) {
                return
            }
            // Without a rotationManager this counts as portrait, since null != false.
            val portrait = rotationManager?.isScreenPortrait != false
            val cameraControl = camera
            updateCameraSettings(portrait, cameraControl?.camera?.cameraInfo?.sensorRotationDegrees ?: 0)

            val rotation = cameraControl?.camera?.cameraInfo?.sensorRotationDegrees ?: 0
            val displayRotation = rotationManager?.displayRotation ?: 0
            val displayRotationDegrees = when(displayRotation){
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            // Examples: a back sensor at 90 gives 90 for ROTATION_0 and (90-90+360)%360 = 0 for
            // ROTATION_90. A front sensor at 270 gives (360-270)%360 = 90 for ROTATION_0 and
            // (360-360%360)%360 = 0 for ROTATION_90.
            val orientationDegrees = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                (360 - (rotation + displayRotationDegrees) % 360) % 360
            } else {
                (rotation - displayRotationDegrees + 360) % 360
            }
            frameMetadata.apply {
                orientation = orientationDegrees
                imageFormat = ImageFormat.NV21
                isPortrait = portrait
            }

            // Launched after frameMetadata is filled, so the notifier sees the updated values.
            mainScope.launch {
                PreviewAvailableNotifier(this@CameraXManager)
            }
        }
    }

    /**
     * The analyzer is cleared first so no frame reaches it during teardown. unbindAll removes
     * every use case bound to this provider, and the nulls make captureImage a no-op until the
     * next bind.
     */
    private fun unbindUseCases() {
        imageAnalysis?.clearAnalyzer()
        cameraProvider.provider?.unbindAll()
        imageCapture = null
        imageAnalysis = null
        preview = null
    }

    /**
     * This method stores the calculated preview and surface sizes in the cameraSettings.
     *
     * @param isPortrait   (Boolean) is device orientation portrait
     * @param orientation  (Int) camera sensor rotation in degrees
     */
    private fun updateCameraSettings(isPortrait: Boolean, orientation: Int) {
        val previewView = (cameraUi as? PreviewOverlayController)?.previewRef?.get()
        val surfaceSize = if (previewView != null) {
            Size(previewView.width, previewView.height)
        } else Size(0, 0)

        // A missing or not yet laid-out view gives 0x0. Nothing is updated in that case, and
        // requestFocus keeps returning early because cameraSettings.surface stays empty.
        if (surfaceSize.isEmpty) {
            return
        }

        // If analysis has no resolution yet, previewSize keeps its previous value, which may still
        // be 0x0.
        val overrideSize = imageAnalysis?.resolutionInfo?.resolution
        if (overrideSize != null) {
            previewSize.width = overrideSize.width
            previewSize.height = overrideSize.height
        }
        cameraSettings.surface = surfaceSize
        // A square size is copied unchanged. Otherwise width and height are swapped in portrait.
        cameraSettings.preview = if (previewSize.ratio == 1f) {
            Size(previewSize.width, previewSize.height)
        } else {
            if (isPortrait) previewSize.flip() else previewSize.copy()
        }
        val previewRatio = previewSize.ratio
        var surfaceWidth = surfaceSize.width
        var surfaceHeight = surfaceSize.height
        // Always the long side over the short side, so it is at least 1.
        val surfaceRatio = if (surfaceWidth > surfaceHeight) {
            surfaceWidth.toFloat() / surfaceHeight
        } else {
            surfaceHeight.toFloat() / surfaceWidth
        }

        // Grows one surface dimension so the preview keeps its ratio and covers the whole surface.
        // With a previewRatio of 1.7778 on a portrait 1080x2400 surface (ratio 2.222), the width
        // becomes 2400/1.7778 = 1350, giving 1350x2400. On a landscape 2400x1080 surface it gives
        // 2400x1350.
        if (previewRatio == 1f) {
            if (surfaceWidth > surfaceHeight) {
                surfaceHeight = surfaceWidth
            } else {
                surfaceWidth = surfaceHeight
            }
        } else if (isPortrait) {
            if (previewRatio >= surfaceRatio) {
                surfaceHeight = (previewRatio * surfaceWidth).toInt()
            } else {
                surfaceWidth = (surfaceHeight / previewRatio).toInt()
            }
        } else {
            if (previewRatio <= surfaceRatio) {
                surfaceHeight = (surfaceWidth / previewRatio).toInt()
            } else {
                surfaceWidth = (previewRatio * surfaceHeight).toInt()
            }
        }
        cameraSettings.scaledPreview = Size(surfaceWidth, surfaceHeight)
        cameraSettings.isFrontFacing = isFrontFacing
        cameraSettings.sensorRotation = orientation
        // False when no camera is bound.
        cameraSettings.hasFlash = isFlashSupported
    }

    /**
     * This method takes a picture.
     */
    override fun captureImage() {
        // A no-op when nothing is bound. The result is delivered to CaptureResultHandler on the
        // executor.
        imageCapture?.takePicture(executor, CaptureResultHandler(this))
    }

    /**
     * This method determines the changed camera-facing and calls [setCameraFacing].
     */
    override fun changeCamera() {
        // Toggles between FRONT and BACK; setCameraFacing still falls back to BACK if no front
        // camera exists.
        setCameraFacing(if (isFrontFacing) IxrerexCameraFacing.BACK else IxrerexCameraFacing.FRONT)
    }

    /**
     * Camera cleanup, release all resources.
     */
    override fun destroy() {
        // The lifecycle is destroyed before the use cases are unbound, so the bound camera stops
        // before its use cases are removed.
        lifecycleHandler.changeLifecycle(Lifecycle.State.DESTROYED)
        unbindUseCases()
        rotationManager = null
        isPausePreview = false
        requestedSize = null
        context?.clear()
        context = null
        (cameraUi as? PreviewOverlayController)?.let {
            it.showSnapshotDelayed()
            it.previewRef?.get()?.let { preview ->
                preview.setOnClickListener(null)
                preview.setOnTouchListener(null)
            }
            it.previewRef?.clear()
            it.previewRef = null

            it.imageViewRef?.clear()
            it.imageViewRef = null
        }
        camera?.removeObserver(
            stateObserver
        )
        camera = null
        (cameraProvider as? CameraXProvider)?.let {
            it.provider?.unbindAll()
            it.provider = null
        }
        // The executor is shut down last. setup and reinitCamera get a fresh one through
        // activeExecutor.
        cameraCallback = null
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Replaces a shut-down executor so that init can run again after destroy. Only ExecutorService
     * instances can be detected as shut down.
     */
    private fun activeExecutor(): Executor {
        if ((executor as? ExecutorService)?.isShutdown == true) {
            executor = Executors.newSingleThreadExecutor()
        }
        return executor
    }

    /**
     * This method sets the orientation of the device and cameraFacing in the imageData.
     *
     * @param imageData     The imageData to set the values for.
     */
    override fun fillImageData(imageData: ImageData) {
        imageData.cameraPosition = if (isFrontFacing) {
            ImageData.CameraPosition.FRONT
        } else {
            ImageData.CameraPosition.BACK
        }
        // Null when setup has not supplied a rotationManager or destroy has cleared it.
        imageData.orientationMode = rotationManager?.screenOrientation
    }

    /**
     * False until the provider has been initialized.
     */
    override val hasMultipleCameras: Boolean
        get() = (cameraProvider.provider?.availableCameraInfos?.size ?: 0) > 1

    override val isExposureAndWhiteBalanceLockSupported: Boolean
        get() {
            synchronized(cameraAccessLock) {
                // False while no camera is bound. The same holds for the lock state, torch and
                // flash getters below.
                return camera?.isAeAwbLockSupported() ?: false
            }
        }

    override val isExposureAndWhiteBalanceLocked: Boolean
        get() {
            synchronized(cameraAccessLock) {
                return camera?.isAeAwbLocked() ?: false
            }
        }

    override val isFlashOn: Boolean
        get() {
            synchronized(cameraAccessLock) {
                return camera?.torchOn() ?: false
            }
        }

    override val isFlashSupported: Boolean
        get() {
            synchronized(cameraAccessLock) {
                val cameraInfo = camera?.camera?.cameraInfo
                return if (cameraInfo != null) {
                    cameraInfo.hasFlashUnit()
                } else {
                    false
                }
            }
        }

    /**
     * Runs the full init again on the executor; bindUseCases unbinds the old use cases first.
     */
    override fun reinitCamera() {
        activeExecutor().execute {
            initCamera()
        }
    }

    /**
     * This method make camera autofocus on an area.
     *
     * @param x     (Int) x coordinate (horizontal from the left of the preview screen)
     * @param y     (Int) y coordinate (vertical from the top of the preview screen)
     */
    override fun requestFocus(x: Int, y: Int) {
        if (isPausePreview) {
            return
        }
        Log.d(TAG, "Focus requested on $x $y!")
        // Ignored until updateCameraSettings has stored a non-empty surface and a camera is bound.
        if (cameraSettings.surface.isEmpty || camera == null) {
            return
        }
        val surfaceWidth = cameraSettings.surface.width
        val surfaceHeight = cameraSettings.surface.height

        val cameraHandle = camera
        cameraHandle?.let {
            // x and y are in view pixels. The preview view's factory maps them through rotation
            // and scaling; the stored surface size is used only when the view is gone.
            val point = ((cameraUi as? PreviewOverlayController)?.previewRef?.get()?.meteringPointFactory
                ?: SurfaceOrientedMeteringPointFactory(surfaceWidth.toFloat(), surfaceHeight.toFloat()))
                .createPoint(x.toFloat(), y.toFloat())
            try {
                val cameraControl: CameraControl? = it.camera?.cameraControl
                if (cameraControl != null) {
                    val action = FocusMeteringAction.Builder(
                        point,
                        FocusMeteringAction.FLAG_AF   // auto-focus
                    ).apply {
                        // Without auto-cancel, the focus stays on this point until another action
                        // replaces it.
                        disableAutoCancel()
                    }.build()
                    cameraControl.startFocusAndMetering(action)
                }
            } catch (e: CameraInfoUnavailableException) {
                Log.w("DefaultCameraX", "Cannot access camera", e)
            }
        }
    }

    /**
     * This method sets the current camera-facing and rebinds the camera if the preview is running.
     *
     * @param facing (IxrerexCameraFacing) front or back facing
     */
    override fun setCameraFacing(facing: IxrerexCameraFacing) {
        // Runs on the caller's thread, not the executor. BACK is stored even if the device has no
        // back camera.
        isFrontFacing = if (facing == IxrerexCameraFacing.FRONT) {
            cameraProvider.provider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) != false
        } else {
            false
        }
        // A live rebind happens only while the preview is bound, not paused and started. Otherwise
        // the facing is just stored and used by the next initCamera.
        if (preview != null && cameraProvider.provider?.isBound(preview!!) == true &&
            !isPausePreview && camera != null && lifecycleHandler.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            try {
                (cameraUi as? PreviewOverlayController)?.refreshSnapshot()
                // For being able to refresh preview - initiate these first
                setFlash(false)
                // The torch is switched off above, before rebinding replaces the camera handle.
                val lensFacing = if (isFrontFacing)
                    CameraSelector.LENS_FACING_FRONT
                else
                    CameraSelector.LENS_FACING_BACK
                bindUseCases(lensFacing)
                initPreview(lensFacing)
            } catch (exception: Exception) {
                Log.printStackTrace(exception)
            }
        }
    }

    override fun setExposureAndWhiteBalanceLock(lock: Boolean) {
        // A no-op when no camera is bound.
        camera?.setAeAwbLock(lock)
    }

    /**
     * Turns the torch on or off.
     *
     * @param turnFlashOn   (Boolean) State of the wanted flash
     */
    override fun setFlash(turnFlashOn: Boolean) {
        Log.i(TAG, "Flash is turned on: $turnFlashOn")

        synchronized(cameraAccessLock) {
            camera?.let {
                // The torch change is issued through the handle, with executor passed for its
                // completion.
                it.setTorch(turnFlashOn, executor)
            }
        }
    }

    /**
     * This method initialize the camera and start the preview.
     *
     * @param context Instance of Context
     */
    override fun setup(
        context: Context,
        config: CameraManagerConfig,
        cameraCallback: CameraCallbackInterface
    ) {
        Log.d(TAG, "Setting up ${CameraXManager::class.simpleName}")
        this.context = WeakReference(context)
        this.rotationManager = config.rotationManager
        // A torch that is already on keeps flash-on-start enabled for the next bind.
        enableFlashOnStart = isFlashOn || config.enableFlashOnStart
        requestedSize = config.requestedSize
        isFrontFacing = config.requestedCameraFacing == IxrerexCameraFacing.FRONT &&
                cameraProvider.provider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) != false

        // CREATED lets the use cases bind without streaming until startPreview moves to RESUMED.
        lifecycleHandler.changeLifecycle(
            Lifecycle.State.CREATED
        )

        (cameraUi as? PreviewOverlayController)?.callback = FocusCallback(this)

        this.cameraCallback = WeakReference(cameraCallback)

        // Init runs off the caller's thread. setupUiViews should have added the PreviewView first,
        // or the preview is bound without a surface.
        activeExecutor().execute {
            initCamera()
        }
    }

    /**
     * Insert views in the parent viewGroup
     */
    override fun setupUiViews(context: Context, addView: (view: View) -> Unit) {
        // Does nothing unless the UI holder is a PreviewOverlayController.
        val cameraUiController = cameraUi as? PreviewOverlayController ?: return
        // Reuses a live PreviewView, so repeated calls do not create a second one. COMPATIBLE mode
        // makes the preview render through a TextureView.
        val camera = cameraUiController.previewRef?.get() ?: PreviewView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setOnClickListener(cameraUiController)
            setOnTouchListener(cameraUiController)
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            cameraUiController.previewRef = WeakReference(this)
        }

        // The snapshot view starts hidden. It is added after the preview, so in a container that
        // stacks later children on top it covers the preview when shown.
        val imageView = cameraUiController.imageViewRef?.get() ?: ImageView(context).apply {
            visibility = View.GONE
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            cameraUiController.imageViewRef = WeakReference(this)
        }
        addView(camera)
        addView(imageView)
    }

    /**
     * Opens the camera and start the preview.
     */
    override fun startPreview() {
        synchronized(cameraAccessLock) {
            Log.i(TAG, "Starting preview")
            // Only the lifecycle change resumes the stream; binding must already have happened.
            isPausePreview = false
            lifecycleHandler.changeLifecycle(
                Lifecycle.State.RESUMED
            )
        }
    }

    /**
     * Stops the preview.
     */
    override fun stopPreview(pause: Boolean) {
        Log.i(TAG, "Stopping preview")
        // Cancels every pending mainScope job, including notifier and fallback launches that have
        // not yet run.
        mainScope.coroutineContext.cancelChildren(CancellationException("Preview stopped"))
        setFlash(false)
        lifecycleHandler.changeLifecycle(
            Lifecycle.State.CREATED
        )
        // Set last. With pause false the preview is stopped but not marked paused, so a later
        // initCamera resumes it.
        isPausePreview = pause
    }

    private fun getAndroidImageFormat(): Int {
        // Analysis frames are YUV_420_888, while frameMetadata records NV21.
        return ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888
    }

    companion object {
        private const val TAG = "CameraXManager"
    }
}
