package com.selnenor.app.ui.web.cache.model

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * Resource metadata for cache management
 * Stores information about cached web resources
 */
@Keep
data class ResourceMetadata(
    val url: String,
    val filePath: String,
    val fileSize: Long,
    val mimeType: String,
    val encoding: String?,
    val cacheTime: Long,
    var lastAccessTime: Long, // Last time the resource was accessed (mutable)
    val statusCode: Int = 200,
    val responseHeadersJson: String? = null,
    val cacheControl: String? = null,
    var expiresAt: Long? = null, // When resource expires
    val etag: String? = null, // ETag for conditional validation
    val lastModified: String? = null, // Last-Modified for conditional validation
    val requiresValidation: Boolean = false
) {
    /**
     * Check if resource is expired
     */
    fun isExpired(): Boolean {
        // A null expiresAt never expires, and at exactly expiresAt the resource still counts as
        // fresh.
        return expiresAt?.let { System.currentTimeMillis() > it } ?: false
    }

    /**
     * Update access time to the current time
     */
    fun updateAccessTime() {
        // lastAccessTime and expiresAt take part in the generated equals and hashCode, so updating
        // them changes both.
        lastAccessTime = System.currentTimeMillis()
    }

    /**
     * Update expiration when HTTP 304 received
     * Server confirmed resource hasn't changed, extend cache lifetime
     */
    fun updateExpireOnHttp304() {
        // When server returns 304, it means resource hasn't changed
        // Extend the expiration date by 24 hours from now
        val newExpirationTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24L)
        // This is a fixed 24 hours from now, whatever cacheControl holds.
        expiresAt = newExpirationTime
    }
}
