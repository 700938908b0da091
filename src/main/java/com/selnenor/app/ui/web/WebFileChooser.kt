package com.selnenor.app.ui.web

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.file.FileChooser
import app.file.FileSelectListener

/**
 * Answers a page's file input: takes a photo when the page asks for capture, otherwise lets the
 * user pick a file of the accepted types, and hands the result (or null when cancelled) back to
 * the page. Only one request is open at a time.
 */
class WebFileChooser(context: Context) {

    private val chooser = FileChooser(context)
    private var pendingCallback: ValueCallback<Array<Uri>>? = null

    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        if (filePathCallback == null) return false
        // A new request ends the previous one unanswered, as the WebView expects.
        pendingCallback?.onReceiveValue(null)
        pendingCallback = filePathCallback
        val listener = FileSelectListener { uri: Uri? ->
            pendingCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            pendingCallback = null
        }
        if (fileChooserParams.isCaptureEnabled) {
            chooser.requestTakeCamera(listener)
        } else {
            val types = fileChooserParams.acceptTypes?.filter { it.isNotBlank() }?.toTypedArray()
            chooser.requestChooseFile(if (types.isNullOrEmpty()) arrayOf("*/*") else types, listener)
        }
        return true
    }

    /** Ends an open request unanswered; called when the page goes away. */
    fun onDestroy() {
        pendingCallback?.onReceiveValue(null)
        pendingCallback = null
    }
}
