/*
 * Runs one frame through document detection and the front processor of the client's queue,
 * publishing states, captured images and the final result through the client. The frame is
 * converted to a bitmap and run through inference, and the relative corners are mapped into
 * surface coordinates. The processor then turns those corners into a state: a TakePicture state
 * crops and publishes the document image, and a Finished state advances the queue. Every path ends
 * in setResult() except when a high-resolution image is requested after a capture. A failure sets
 * reuseLastState, so the next frame reuses the processor's last state instead of processing again.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.commons.utils.crop
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.docfinder.extraction.CornerPoints
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.processor.BaseImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.ProcessorState
import com.ixrerex.core.extraction.docfinder.processor.TiltedProcessorState
import com.ixrerex.core.extraction.result.ImageExtractionResult
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

internal class DocFinderCaptureCoroutine(
    val client: DocFinderClient,
    val frame: Frame,
    val cameraSettings: CameraSettings,
    val bitmapRect: Rect,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val transformTimeStart = SystemClock.uptimeMillis()
            val transformedBitmap = client.convertFrameToBitmap(frame, cameraSettings, bitmapRect)
            val inferenceResults = client.recognizeCorners(transformedBitmap)
            // The measured time covers only bitmap conversion and corner inference.
            val processingTime = SystemClock.uptimeMillis() - transformTimeStart
            client.processingTimes.add(processingTime)
            Log.v("DocFinderClient", "Bitmap transformation and inference took: $processingTime ms")
            // This offset centres bitmapRect in the surface: a 1080x1920 surface with a 1000x1000
            // rect gives (40, 460), and abs keeps it non-negative when the rect is larger.
            val absoluteTopLeftX = abs(cameraSettings.surface.width - bitmapRect.width()) / 2
            val absoluteTopLeftY = abs(cameraSettings.surface.height - bitmapRect.height()) / 2
            var documentCornerPoints: CornerPoints
            // An empty queue leaves nothing to process, so the run completes with a positive
            // result and a null payload.
            val processor = client.processorQueue.peekFirst() ?: return let {
                client.setResult(true)
                client.publishResult(null)
            }

            // A processor whose requirements the camera settings don't meet is skipped, and this
            // frame is reported as not done.
            processor.checkRequirements(cameraSettings) || return let {
                Log.w("DocFinderClient", "Capabilities missing for ${processor::class.simpleName}, skipping...")
                client.skipProcessor(processor)
                client.setResult(false)
            }

            documentCornerPoints = client.getAbsoluteCornerPointsFromRelativeRecognitions(
                inferenceResults,
                bitmapRect.width(),
                bitmapRect.height(),
                absoluteTopLeftX,
                absoluteTopLeftY,
            )

            client.dumpProcessingTimesDebugInfo()
            // Tablets are always treated as portrait.
            frame.metadata.isPortrait = frame.metadata.isPortrait || DeviceRotationManager.isTabletDevice(client.context)
            // After a failed run the stored state is reused once, without processing or publishing
            // again, and the flag is cleared.
            val state = if (client.reuseLastState) {
                client.reuseLastState = false
                processor.state
            } else {
                val processorState = processor.process(documentCornerPoints, bitmapRect, frame.metadata)
                Log.v("DocFinderClient", "Processing state $processorState")
                client.publishState(processorState, processor.image, documentCornerPoints)
                processorState
            }

            // A ReferenceCorners state makes the processor run again on client.referenceCorners,
            // which this method stores when a BaseImageProcessor takes a picture; that second
            // state is the one acted on.
            val processorState = if (state is TiltedProcessorState.ReferenceCorners) {
                processor.process(client.referenceCorners, bitmapRect, frame.metadata).also {
                    client.publishState(it, processor.image, documentCornerPoints)
                }
            } else state

            if (processorState is ProcessorState.TakePicture) {
                val image = processor.image
                // For the saved image the corners are mapped onto the whole transformed bitmap
                // with no offset, unlike the surface-based corners used for processing.
                documentCornerPoints = client.getAbsoluteCornerPointsFromRelativeRecognitions(
                    inferenceResults,
                    transformedBitmap.width,
                    transformedBitmap.height,
                    0,
                    0
                )

                if (processor is BaseImageProcessor) {
                    client.referenceCorners = documentCornerPoints
                    var croppedDocumentBitmap: Bitmap? = null
                    // The classification crop is recycled in finally even if classification
                    // throws; the exception then falls to the outer catch.
                    try {
                        val helperCorners = DocFinderClient.cornersToRect(documentCornerPoints, 0f, 0f)
                        croppedDocumentBitmap = transformedBitmap.crop(helperCorners, false)
                        client.runDocumentClassification(croppedDocumentBitmap)
                    } finally {
                        croppedDocumentBitmap?.recycle()
                    }
                }
                Log.d("DocFinderClient", "Final document corners projected to image: $documentCornerPoints")

                // The crop area is kept on the client, and the published bitmap is cut from the
                // full transformed bitmap.
                client.cropArea = client.determineDocumentCropArea(documentCornerPoints, 0.12f, 0.32f)
                val croppedDocumentBitmap = transformedBitmap.crop(client.cropArea)
                client.publishUpdate(
                    ExtractionUpdateInterface.build(
                        ExtractionUpdateState.saveImage,
                        ImageExtractionResult(
                            croppedDocumentBitmap,
                            client.configuredPart,
                            image.classifier,
                            processorState.batchId,
                            processorState.imageMetadata
                        )
                    )
                )
                // When a high-resolution image is requested, the run stops here without a result.
                if (client.requestHighResolutionImage()) {
                    return
                }
            }

            // moveToNext() is called only for a Finished state; the run completes only when it
            // returns null, and otherwise the frame is reported as not done.
            if (processorState !is ProcessorState.Finished || client.processorQueue.moveToNext() != null) {
                client.setResult(false)
                return
            }

            client.setResult(true)
            client.publishResult(null)
        } catch (ex: Exception) {
            Log.e("DocFinderClient", ex)
            client.reuseLastState = true
            client.setResult(false)
        }
    }
}
