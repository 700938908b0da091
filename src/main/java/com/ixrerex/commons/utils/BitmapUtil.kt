/*
 * Converts, crops, rotates and scales camera bitmaps, and reads and writes them encrypted with a
 * session key. The crop and transform helpers chain together: cropRotateScale crops first, then
 * either rotates or scales-and-rotates. Each helper can recycle its receiver once a new bitmap
 * exists, so a caller must not touch the input bitmap afterwards unless it passes recycle = false.
 * The pixel work copies pixels into buffers from ContextUtil.allocate, runs the rotate, scale or
 * NV21 conversion there, then turns the result back into a bitmap and closes every buffer.
 */
package com.ixrerex.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import app.image.ContextUtil
import app.image.Nv21Buffer
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.frameCropRect
import com.ixrerex.commons.camera.frameRotationMatchesPreviewRotation
import com.ixrerex.commons.log.Log
import com.ixrerex.core.models.AuthorizationModel
import io.github.garvitia.libyuv.FilterMode
import io.github.garvitia.libyuv.RotateMode
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

/**
 * Lossy WebP is chosen by SDK level because WEBP_LOSSY only exists from API R; older versions fall
 * back to the deprecated WEBP constant.
 */
val webpFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    Bitmap.CompressFormat.WEBP_LOSSY
} else {
    @Suppress("DEPRECATION")
    Bitmap.CompressFormat.WEBP
}

/**
 * Helper method to apply ROI crop to a high resolution frame.
 *
 * @param frame HighResolution frame
 * @param cameraSettings Camera settings
 * @return Processed bitmap
 */
fun applyPreviewFrameCropToHighResolutionFrame(
    frame: Frame,
    cameraSettings: CameraSettings,
    extractionArea: Rect?,
    centerCrop: Boolean = true,
    cropRect: Rect? = null
): Bitmap {
    // The size used for the preview-to-frame ratio is the frame size when its rotation matches the
    // preview, otherwise its flip() result.
    val frameSize = if(frame.metadata.frameRotationMatchesPreviewRotation(cameraSettings)) {
        frame.metadata.size
    } else {
        frame.metadata.size.flip()
    }

    // Scales preview coordinates to frame coordinates, e.g. a 4000-wide frame and a 1000-wide
    // preview give 4.0.
    val cropRatio = frameSize.width / cameraSettings.preview.width.toFloat()
    // The frame bytes must be an encoded image that BitmapFactory can decode; NV21 data goes
    // through nv21ToBitmap instead.
    var bitmap = BitmapFactory.decodeByteArray(frame.byteArray, 0, frame.byteArray.size)
    if(cropRect != null) {
        val convertedCropRect = if(cropRatio == 1.0f) {
            Rect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
        } else {
            // Adding 0.5 before toInt rounds non-negative values to the nearest pixel, e.g. left
            // 100.1 times 4.0 gives 400.9 and becomes 400 instead of truncating to 400 from a
            // smaller value.
            Rect(
                (cropRect.left * cropRatio + 0.5f).toInt(),
                (cropRect.top * cropRatio + 0.5f).toInt(),
                (cropRect.right * cropRatio + 0.5f).toInt(),
                (cropRect.bottom * cropRatio + 0.5f).toInt()
            )
        }
        // The scaled cropRect is applied after the crop and rotation, so it addresses the already
        // cropped and rotated bitmap; centerCrop is passed as true here whatever the caller gave.
        bitmap = bitmap
            .cropRotateScale(
                frame.metadata,
                cameraSettings,
                extractionArea,
                centerCrop = true,
                capture = true
            )
            .crop(convertedCropRect)
    } else if (centerCrop) {
        bitmap = bitmap.cropRotateScale(
            frame.metadata,
            cameraSettings,
            extractionArea,
            centerCrop = true,
            capture = true
        )
    }
    // With no cropRect and centerCrop false, the decoded bitmap is returned untouched.
    return bitmap
}

/**
 * Clamps the region to the bitmap and returns the cropped copy, recycling the source when asked.
 */
fun Bitmap.crop(
    roi: Rect,
    recycle: Boolean = true
): Bitmap {
    val cropX = roi.left.coerceAtLeast(0)
    val cropY = roi.top.coerceAtLeast(0)
    // A region running past the right edge is cut to the edge, e.g. width 100 and roi left 90
    // right 120 give cropX 90 and cropWidth 10; a negative left is moved to 0 but keeps its width.
    val cropWidth = if (roi.width() + cropX > 0 && roi.width() + cropX <= width) {
        roi.width()
    } else {
        width - cropX
    }
    val cropHeight = if (roi.height() + cropY > 0 && roi.height() + cropY <= height) {
        roi.height()
    } else {
        height - cropY
    }
    //check if the roi exceeds the bitmap or not
    // if it does, pin it up to the size of the bitmap

    val start = System.currentTimeMillis()
    val rv = Bitmap.createBitmap(
        this,
        cropX,
        cropY,
        cropWidth,
        cropHeight
    )
    val elapsed = System.currentTimeMillis() - start
    Log.v(TAG, "Cropping to ${rv.width}x${rv.height} took $elapsed ms")

    // Bitmap.createBitmap can return the source itself when the region covers it whole, so the
    // source is only recycled when a new bitmap was made.
    if (recycle && rv != this) {
        recycle()
    }
    return rv
}

/**
 * Helper method to crop, rotate and optionally scale the current bitmap.
 *
 * @param metadata Metadata of the frame
 * @param cameraSettings Camera settings
 * @param centerCrop Perform center crop?
 * @param capture Capture mode?
 *
 * @return Processed bitmap
 */
fun Bitmap.cropRotateScale(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
    extractionArea: Rect? = null,
    centerCrop: Boolean = false,
    capture: Boolean = false,
    maxSize: Int? = null,
    recycle: Boolean = true
): Bitmap {
    // The crop rectangle comes from the frame metadata and settings; the rotation comes from
    // metadata.rotation.
    val rect = metadata.frameCropRect(cameraSettings, extractionArea, centerCrop, capture)
    val rotation = metadata.rotation

    Log.v(TAG, "Cropping to $rect (${rect.width()}x${rect.height()}), rotating $rotation degrees, scaling to ${maxSize ?: "FULL"}")
    if(maxSize == null) {
        // Passing recycle into both steps frees the original after the crop and the cropped bitmap
        // after the rotation.
        val cropped = crop(rect, recycle)
        return cropped.rotate(rotation, recycle)
    } else {
        val cropped = crop(rect, recycle)
        // scaleSize is taken from the cropped, not yet rotated, bitmap and is the size before
        // scaleRotate turns it.
        val scaleSize = cropped.widthHeightForMaxSize(maxSize)

        return cropped.scaleRotate(rotation, scaleSize, recycle)
    }
}

fun Bitmap.rotate(
    rotationDegrees: Int,
    recycle: Boolean = true
): Bitmap {
    val start = System.currentTimeMillis()

    val factory = ContextUtil

    val src = factory.allocate(width, height)
    copyPixelsToBuffer(src.asBuffer())

    // For 90 and 270 degrees the destination swaps width and height, e.g. 640x480 rotated by 90
    // becomes 480x640.
    val dst = factory.allocate(
        if(rotationDegrees == 0 || rotationDegrees == 180) width else height,
        if(rotationDegrees == 0 || rotationDegrees == 180) height else width
    )

    // Values other than 90, 180 and 270 fall through to ROTATE_0.
    src.rotate(
        dst,
        when (rotationDegrees) {
            90 -> RotateMode.ROTATE_90
            180 -> RotateMode.ROTATE_180
            270 -> RotateMode.ROTATE_270
            else -> RotateMode.ROTATE_0
        }
    )
    // The bitmap is taken from dst before the buffers are closed.
    val rotatedBitmap = dst.asBitmap()
    src.close()
    dst.close()

    Log.v(TAG, "Rotating by $rotationDegrees took ${System.currentTimeMillis() - start} ms")
    if (recycle && rotatedBitmap != this) {
        recycle()
    }
    return rotatedBitmap
}

fun Bitmap.scale(
    dstSize: Size,
    recycle: Boolean = true
): Bitmap {
    val start = System.currentTimeMillis()

    val factory = ContextUtil

    val src = factory.allocate(width, height)
    copyPixelsToBuffer(src.asBuffer())

    val dst = factory.allocate(dstSize.width, dstSize.height)

    // Bilinear filtering is used whether the image is enlarged or reduced.
    src.scale(dst, FilterMode.BILINEAR)
    val scaledBitmap = dst.asBitmap()
    src.close()
    dst.close()

    Log.v(TAG, "Scaling to $dstSize took ${System.currentTimeMillis() - start} ms")
    if (recycle && scaledBitmap != this) {
        recycle()
    }
    return scaledBitmap
}


fun Bitmap.scaleRotate(
    rotationDegrees: Int,
    dstSize: Size,
    recycle: Boolean = true
): Bitmap {
    val start = System.currentTimeMillis()

    val factory = ContextUtil

    val src = factory.allocate(width, height)
    copyPixelsToBuffer(src.asBuffer())

    // buffer holds the scaled image in the source orientation; dst then receives the rotation, so
    // scaling 400x300 with 90 degrees ends at 300x400.
    val buffer = factory.allocate(dstSize.width, dstSize.height)

    val dst = factory.allocate(
        if(rotationDegrees == 0 || rotationDegrees == 180) dstSize.width else dstSize.height,
        if(rotationDegrees == 0 || rotationDegrees == 180) dstSize.height else dstSize.width
    )

    src.scale(buffer, FilterMode.BILINEAR)
    buffer.rotate(
        dst,
        when (rotationDegrees) {
            90 -> RotateMode.ROTATE_90
            180 -> RotateMode.ROTATE_180
            270 -> RotateMode.ROTATE_270
            else -> RotateMode.ROTATE_0
        }
    )
    val transformedBitmap = dst.asBitmap()
    src.close()
    buffer.close()
    dst.close()

    Log.v(TAG, "Scaling to $dstSize / Rotating by $rotationDegrees took ${System.currentTimeMillis() - start} ms")
    if (recycle && transformedBitmap != this) {
        recycle()
    }
    return transformedBitmap
}

/**
 * Returns null when the cipher, file open or decode fails, since every exception is logged and
 * swallowed; the stream is closed in every case.
 */
fun readBitmap(imagePath: String, sessionKey: AuthorizationModel.SessionKey, options: BitmapFactory.Options? = null): Bitmap? {
    var bitmap: Bitmap? = null
    var cis: CipherInputStream? = null
    try {
        val cipher = sessionKey.getDecryptCipher()
        cis = CipherInputStream(FileInputStream(imagePath), cipher)
        bitmap = BitmapFactory.decodeStream(cis, null, options)
    } catch (e: Exception) {
        Log.printStackTrace(e)
    } finally {
        if (cis != null) {
            try {
                cis.close()
            } catch (e: IOException) {
                Log.printStackTrace(e)
            }
        }
    }
    return bitmap
}

fun saveBitmap(
    bitmap: Bitmap,
    file: File,
    compressFormat: Bitmap.CompressFormat,
    quality: Int,
    sessionKey: AuthorizationModel.SessionKey
) {
    // If the cipher or file stream cannot be made, the error is logged and nothing is written.
    var os: CipherOutputStream
    try {
        val cipher = sessionKey.getEncryptCipher()
        os = CipherOutputStream(FileOutputStream(file), cipher)
    } catch (e: Exception) {
        Log.e(TAG, e)
        return
    }

    try {
        bitmap.compress(compressFormat, quality, os)
        // Flushing before close pushes buffered compressed bytes into the cipher stream; close
        // then finishes the cipher output.
        os.flush()
    } catch (e: Exception) {
        Log.e(TAG, e)
    } finally {
        try {
            os.close()
        } catch (e: IOException) {
            Log.e(TAG, e)
        }
    }
}

/**
 * Convert a NV21 byte array to a bitmap.
 */
fun nv21ToBitmap(nv21Bytes: ByteArray, width: Int, height: Int): Bitmap {
    val start = System.currentTimeMillis()

    // A direct buffer in native byte order is filled with the NV21 bytes for Nv21Buffer.wrap.
    val wrapped = ByteBuffer.allocateDirect(nv21Bytes.size)
    wrapped.order(ByteOrder.nativeOrder())
    wrapped.put(nv21Bytes)
    (wrapped as Buffer).position(0)

    val dst = ContextUtil.allocate(width, height)
    val nv21 = Nv21Buffer.wrap(wrapped, width, height)
    nv21.convertTo(dst)

    val bitmap = dst.asBitmap()
    nv21.close()
    dst.close()

    Log.v(TAG, "Bitmap creation from byte array took ${System.currentTimeMillis() - start} ms")
    return bitmap
}

private const val TAG = "BitmapUtil"
