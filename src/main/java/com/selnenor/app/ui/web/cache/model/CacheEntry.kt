package com.selnenor.app.ui.web.cache.model

/**
 * One cached web resource: its body with the MIME type and encoding it was served with, the HTTP
 * status and the response headers (names in lower case, as the cache reads them).
 */
class CacheEntry(
    val url: String,
    val mimeType: String,
    val encoding: String?,
    val data: ByteArray,
    val statusCode: Int = 200,
    val responseHeaders: Map<String, String>? = null,
)
