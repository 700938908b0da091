/*
 * Adapts a vision barcode client to the scanner interface. setup builds the client for the
 * requested formats, process runs it on a bitmap, and results reach callers only through the three
 * stored listeners. setup must succeed before process is called, or each frame is dropped with a
 * warning. Each callback receives the timestamp given to process, so the caller can match
 * asynchronous results to their frame. destroy closes the client and returns the scanner to its
 * uninitialised state.
 */
package com.ixrerex.core.extraction.barcode.scanner

import android.graphics.Bitmap
import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.barcode.model.Barcode
import com.ixrerex.core.extraction.barcode.model.BarcodeFormat
import visionbarcode.BlurUtil
import visionbarcode.ComposeUtils
import visionbarcode.SingleItemBase
import visionimage.VisionImage

class GoogleVisionScanner : BarcodeScannerInterface {

    private var scanner: BlurUtil? = null

    private var successListener: ((Long, List<Barcode>) -> Unit)? = null
    private var errorListener: ((Long, Exception) -> Unit)? = null
    private var completionListener: ((Long) -> Unit)? = null

    override fun process(timestamp: Long, bitmap: Bitmap) {
        if (scanner == null) {
            Log.w("GoogleVisionScanner", "Make sure to call setup(...) before processing.")
            return
        }
        val inputImage = VisionImage.fromBitmap(bitmap,0)
        scanner!!.process(inputImage)
            .addOnSuccessListener { barcodes ->
                val r = barcodes.map { barcode ->
                    Barcode(barcode.format.asString(), barcode.rawBytes ?: byteArrayOf())
                }
                // Listeners are read when the result arrives, not when process is called, so
                // replacing one also affects frames still pending.
                successListener?.invoke(timestamp, r)
            }
            .addOnFailureListener {
                errorListener?.invoke(timestamp, it)
            }
            .addOnCompleteListener {
                completionListener?.invoke(timestamp)
            }
    }

    override fun setup(formats: List<BarcodeFormat>): Boolean {
        if (formats.isEmpty()) {
            Log.w("GoogleVisionScanner", "Please provide at least one format!")
            return false
        }
        val firstFormat = formats.first().asVisionFormat()
        // The client takes the first format separately and the rest as varargs; with exactly one
        // format, a single 0 is passed as the rest.
        val restFormats = if (formats.size > 1) {
            formats.drop(1).map { barcodeFormat ->
                barcodeFormat.asVisionFormat()
            }.toIntArray()
        } else intArrayOf(0)
        val options = SingleItemBase.EarnAssetBalance()
            .setBarcodeFormats(
                firstFormat,
                *restFormats
            )
            .build()
        try {
            scanner = ComposeUtils.getClient(options)
        } catch (e: Exception) {
            Log.printStackTrace(e)
            return false
        }
        return true
    }

    override fun setOnSuccessListener(onSuccess: (timestamp: Long, barcodes: List<Barcode>) -> Unit) {
        this.successListener = onSuccess
    }

    override fun setOnErrorListener(onError: (timestamp: Long, exception: Exception) -> Unit) {
        this.errorListener = onError
    }

    override fun setOnCompletionListener(onCompletion: (timestamp: Long) -> Unit) {
        this.completionListener = onCompletion
    }

    override fun isInitialized(): Boolean {
        return scanner != null
    }

    override fun destroy() {
        scanner?.close()
        scanner = null
    }

}
