package app.util.cache

import android.webkit.WebResourceResponse
import com.selnenor.app.ui.web.cache.model.CacheEntry

/** The cached body as a WebView response, with the stored type, encoding, status and headers. */
fun CacheEntry.toWebResourceResponse(): WebResourceResponse =
    WebResourceResponse(mimeType, encoding, statusCode, "OK", responseHeaders ?: emptyMap(), data.inputStream())
