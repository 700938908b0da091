/*
 * Runs a camera-frame extraction client that loads a model asset from the feature model, hands it
 * to its processor, and reports a face-center target area to listeners. configure must run before
 * init, because init reads featureModel, scanMode and workflowId, which configure fills in. Once
 * ready, process validates each frame's size and then feeds it to the processor between before and
 * after hooks, always reporting a false result. A missing asset, a load failure, frames under the
 * minimum size or a failed frame-rate check all trigger the LOW_PERFORMANCE fallback. cancel and
 * destroy run the same processor shutdown sequence.
 */
package ixrerex.liveness

import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.previewToSurface
import com.ixrerex.commons.log.Log
import com.ixrerex.core.MobileContext
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.IxrerexRect
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.InitiateModel
import com.ixrerex.core.models.LivenessScanPartModel
import com.ixrerex.core.models.LivenessSettingsModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.performance.FrameRateCheck
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.scope.ScopeProviderInterface
import com.ixrerex.core.util.getQA
import com.ixrerex.sdk.enums.IxrerexFallbackReason
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Extraction client that runs liveness detection on camera frames.
 */
class z_2(
    context: MobileContext,
    scopeProvider: ScopeProviderInterface,
    @JvmField val livenessSettingsModel: LivenessSettingsModel,
) : ExtractionClient(context, scopeProvider) {

    /**
     * The processor is typed as C but is cast to n_2 everywhere it is used, so replacing it with
     * another C implementation would make those casts throw ClassCastException.
     */
    @JvmField
    val processor: C = n_2(scopeProvider)

    private val features = ArrayList<Any>()
    @JvmField
    var workflowId: String? = null
    @JvmField
    var featureModel: CDNFeatureModel? = null
    @JvmField
    var ready: Boolean = false
    @JvmField
    val busy = AtomicBoolean(false)
    @JvmField
    val qaPending = AtomicBoolean(false)
    @JvmField
    var frameRateCheck: FrameRateCheck? =
        FrameRateCheck(livenessSettingsModel.frameRateThreshold, livenessSettingsModel.violationLimit)
    @JvmField
    val previewSize = Size(1920, 1080)
    @JvmField
    var scanMode = ScanMode.IXREREX_LIVENESS

    override fun cancel() {
        super.cancel()
        Log.i(TAG, "Cancelling ${this::class.simpleName}")
        // Shut down the liveness processor
        val livenessProcessor = processor as n_2
        livenessProcessor.b.stop()
        livenessProcessor.d()
        livenessProcessor.c()
        livenessProcessor.f = null
        livenessProcessor.m.a()
    }

    override fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        super.configure(dataManager, configurationModel)
        try {
            // The && short-circuits, so the native library is not loaded at all when the base
            // configure has already marked the client unconfigured.
            isConfigured = isConfigured && Environment.loadDaClientLib(context)

            if (configurationModel !is ScanPartModel) {
                // Thrown inside the try, so the catch below turns a wrong model type into
                // isConfigured = false instead of propagating.
                throw IllegalArgumentException("Configuration model should be an instance of ScanPartModel")
            }

            featureModel = dataManager.get(CDNFeatureModel::class.java)
            // A model that is not a LivenessScanPartModel returns here, leaving scanMode at
            // IXREREX_LIVENESS, workflowId null and isConfigured unchanged.
            scanMode = (configurationModel as? LivenessScanPartModel)?.mode ?: return
            if (scanMode == ScanMode.IXREREX_PREMIUM) {
                workflowId = dataManager.get(InitiateModel::class.java).workflowExecutionId
            }
        } catch (e: Exception) {
            Log.printStackTrace(e)
            // Any failure during configuration, including a missing InitiateModel in premium mode,
            // leaves the client unconfigured rather than crashing.
            isConfigured = false
        }
    }

    override fun destroy() {
        super.destroy()
        Log.i(TAG, "Destroying ${this::class.simpleName}")
        // Shut down the liveness processor
        val livenessProcessor = processor as n_2
        livenessProcessor.b.stop()
        livenessProcessor.d()
        livenessProcessor.c()
        livenessProcessor.f = null
        livenessProcessor.m.a()
    }

    override fun getFrameRateCheck(): FrameRateCheck? = frameRateCheck

    override fun getPreferredPreviewSize(): Size = previewSize

    override fun init() {
        super.init()
        // The flag is set on a later main-scope dispatch, not synchronously, so a frame processed
        // before that dispatch will not run getQA.
        scopeProvider.mainScope.launch { qaPending.set(true) }
        Log.i(TAG, "Initialising ${this::class.simpleName}")

        // A null feature model and a model without the asset key end in the same analytics event
        // and fallback.
        featureModel ?: return handleLivenessNoAssetFailure()
        if (!featureModel!!.has(LIVENESS_ASSET)) return handleLivenessNoAssetFailure()

        val sampleTimeInNs =
            TimeUnit.NANOSECONDS.convert(livenessSettingsModel.samplingTimeInMs, TimeUnit.MILLISECONDS)
        startFrameRateObservation(sampleTimeInNs, this)
        Log.d(
            TAG,
            "Frame rate observation initialised with:\n${livenessSettingsModel.frameRateThreshold} FPS threshold\n${sampleTimeInNs} Ns sampling time\n${livenessSettingsModel.violationLimit} violation limit"
        )

        val cameraSettings = cameraSettings
        // The area is a fraction of the preview. With a 1920x1080 preview and a factor of 0.2, the
        // area is 384x216, giving left 768, right 1152, top (540-108)*1.1 = 475 and bottom
        // (540+108)*1.1 = 712 after truncation.
        val faceAreaWidth = livenessSettingsModel.maxFaceCenterDifference * cameraSettings.preview.width
        val faceAreaHeight = livenessSettingsModel.maxFaceCenterDifference * cameraSettings.preview.height

        // Publish the face center area; its vertical coordinates are scaled by 1.1
        publishUpdate(
            ExtractionUpdateInterface.build(
                LivenessUpdateState.faceCenterArea,
                previewToSurface(
                    cameraSettings,
                    IxrerexRect(
                        (cameraSettings.preview.width / 2 - faceAreaWidth / 2).toInt(),
                        ((cameraSettings.preview.height / 2 - faceAreaHeight / 2) * 1.1).toInt(),
                        (cameraSettings.preview.width / 2 + faceAreaWidth / 2).toInt(),
                        ((cameraSettings.preview.height / 2 + faceAreaHeight / 2) * 1.1).toInt()
                    ).toRectF(),
                )
            )
        )

        try {
            val model = featureModel?.get(LIVENESS_ASSET)
            if (model == null) {
                Log.e(TAG, "Could not find encrypted model for $LIVENESS_ASSET")
                Analytics.add(MobileEvents.misc(LIVENESS_FAILURE_LOG))
                Log.w(TAG, "Liveness is not available!")
                // The asset key exists but yields no model, which is treated like a missing asset
                // except that the error is also logged.
                triggerFallback(
                    IxrerexFallbackReason.LOW_PERFORMANCE
                )
                return
            }

            if (model.isPreloadedFile) {
                Analytics.add(MobileEvents.misc(LIVENESS_PRELOAD_LOG))
            }

            (processor as n_2).a(
                y_2(this),
                B(
                    context as MobileContext,
                    livenessSettingsModel,
                    cameraSettings.preview.isPortrait,
                    model.load(context, livenessSettingsModel.modelInitTimeoutInMs),
                    scanMode,
                    workflowId
                )
            )

            busy.set(false)
        } catch (e: Exception) {
            Log.w(TAG, "Liveness is not available!")
            Log.printStackTrace(e)
            triggerFallback(
                IxrerexFallbackReason.LOW_PERFORMANCE
            )
        }
    }

    private fun handleLivenessNoAssetFailure() {
        Analytics.add(MobileEvents.misc(LIVENESS_FAILURE_LOG))
        Log.w(TAG, "Liveness is not available!")
        triggerFallback(
            IxrerexFallbackReason.LOW_PERFORMANCE
        )
    }

    override fun process(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        if (!ready) {
            // Every exit path of process reports false, including a successful pass through the
            // processor.
            setResult(false)
            return
        }

        //We don't want to process images if something went wrong during image retrieval
        if (frame.metadata.size.width == 0){
            setResult(false)
            return
        }

        if (frame.metadata.size.height == 0){
            setResult(false)
            return
        }

        // Either side below 720 triggers the fallback, for example 640x480, while 1280x720 passes.
        if (frame.metadata.size.width < MIN_PIXEL || frame.metadata.size.height < MIN_PIXEL) {
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
            setResult(false)
            return
        }

        if (!(processor as n_2).b()) {
            Log.w(TAG, "Liveness client not ready, could not process image!")
            setResult(false)
            return
        }

        val processTime = SystemClock.uptimeMillis()

        Log.v(
            TAG, "Processing frame with timeStamp=${frame.metadata.timestamp}, " +
                    "width=${frame.metadata.size.width}, " +
                    "height=${frame.metadata.size.height}, " +
                    "rotation=${frame.metadata.rotation}, " +
                    "orientation=${frame.metadata.orientation}"
        )
        // getAndSet ensures only one frame consumes the pending QA request, even if frames arrive
        // concurrently.
        if (qaPending.getAndSet(false)) {
            getQA()
        }

        // Run the frame through the liveness processor
        val livenessProcessor = processor as n_2
        if (livenessProcessor.b()) {
            try {
                // The before and after hooks lock on j while the frame call locks on i, so hook
                // access and frame submission are serialized separately.
                synchronized(livenessProcessor.j) {
                    livenessProcessor.d?.onBeforeFrame()
                }
                synchronized(livenessProcessor.i) {
                    livenessProcessor.c?.let { client ->
                        c_2.a(client, frame, p.a(frame.metadata, livenessProcessor.b.latestData), 0L, 4)
                    }
                }
                synchronized(livenessProcessor.j) {
                    livenessProcessor.d?.onAfterFrame()
                }
            } catch (e: Exception) {
                // A failing frame is logged and dropped, and processing continues with the next
                // frame.
                Log.printStackTrace(e)
            }
        }

        setResult(false)
    }

    override fun setFrameRateCheck(frameRateCheck: FrameRateCheck?) {
        this.frameRateCheck = frameRateCheck
    }

    override fun shouldFeed(): Boolean {
        // Frames are fed only while the processor reports b() true and busy is false.
        return (processor as n_2).b() && !busy.get()
    }

    override fun onFramesSampled(frameRate: Int) {
        // A null check yields null, which is not equal to false, so no fallback is triggered
        // without a FrameRateCheck.
        if (frameRateCheck?.checkFrameRate(frameRate) == false) {
            Analytics.add(MobileEvents.misc(FRAME_RATE_LOG))
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
        }
    }

    companion object {
        const val UNSET_FLAG = 0
        private const val TAG = "LivenessExtractionClient"
        private const val LIVENESS_ASSET = "livenessAssets"
        private const val LIVENESS_FAILURE_LOG = "livenessAssetsNotAvailable"
        private const val LIVENESS_PRELOAD_LOG = "livenessAssetsPreloaded"
        private const val FRAME_RATE_LOG = "livenessFrameRateFallback"
        /**
         * Minimum width and height in pixels that a frame must have before process falls back.
         */
        private const val MIN_PIXEL = 720
    }
}
