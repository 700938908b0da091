package com.selnenor.app.ui.web.cache

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Calculates cache expiration times based on HTTP headers
 */
object CacheExpiryCalculator {

    data class CacheControlInfo(
        val noStore: Boolean = false,
        val noCache: Boolean = false,
        val mustRevalidate: Boolean = false,
        val maxAge: Long? = null,
        val immutable: Boolean = false,
        val private: Boolean = false,
        val public: Boolean = false
    ) {
        val isRequiresValidation: Boolean
            get() = noCache || mustRevalidate
    }

    /**
     * Calculates when a cached item should expire based on HTTP headers
     * @param cacheControl The Cache-Control header value
     * @param expires The Expires header value
     * @param now The current time in milliseconds
     * @return The expiration time in milliseconds since epoch
     */
    fun calculateExpiresAt(cacheControl: String?, expires: String?, now: Long): Long? {
        val cc = parseCacheControl(cacheControl)
        
        // 1. Handle max-age if present
        if (cc.maxAge != null && cc.maxAge > 0) {
            // A max-age of zero or less is ignored here; max-age=60 with now=1000 gives 61000.
            return now + (cc.maxAge * 1000)
        }
        
        // 2. Handle Expires header if present
        if (expires != null) {
            try {
                // Try multiple common date formats
                val formats = listOf(
                    java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US),
                    java.text.SimpleDateFormat("EEEE, dd-MMM-yy HH:mm:ss zzz", Locale.US),
                    java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US).apply {
                        timeZone = java.util.TimeZone.getTimeZone("GMT")
                    }
                )
                
                // The first format yielding a future time wins; a past Expires date falls through
                // to the defaults below.
                for (format in formats) {
                    try {
                        val expireDate = format.parse(expires)
                        expireDate?.let {
                            val expiresAt = it.time
                            if (expiresAt > now) {
                                return expiresAt
                            }
                        }
                    } catch (e: Exception) {
                        // Try next format
                        continue
                    }
                }
            } catch (e: Exception) {
                // Invalid date format - try next strategy
            }
        }
        
        // 3. Handle immutable directive (cache indefinitely)
        if (cc.immutable) {
            // Immutable ranks below max-age and a future Expires; Long.MAX_VALUE means it never
            // expires.
            return Long.MAX_VALUE
        }
        
        // 4. Handle no-store with a short expiry
        if (cc.noStore) {
            // no-store still gets a 12-hour expiry rather than none.
            return now + TimeUnit.HOURS.toMillis(12)
        }
        
        // 5. For no-cache or must-revalidate, set a default
        if (cc.isRequiresValidation) {
            return now + TimeUnit.HOURS.toMillis(24)
        }
        
        // 6. General default
        return now + TimeUnit.HOURS.toMillis(24)
    }
    
    /**
     * Parses Cache-Control header into a structured object
     */
    fun parseCacheControl(cacheControl: String?): CacheControlInfo {
        if (cacheControl.isNullOrBlank()) {
            return CacheControlInfo()
        }
        
        // The whole header is lowercased; for a repeated directive, associate keeps the last
        // value.
        val directives = cacheControl
            .split(",")
            .map { it.trim().lowercase() }
            .associate { 
                // Valueless directives map to an empty string, so the flag checks below only test
                // key presence.
                val parts = it.split("=", limit = 2)
                val key = parts[0].trim()
                // Surrounding quotes are removed, so max-age="60" parses as 60.
                val value = parts.getOrNull(1)?.trim()?.removeSurrounding("\"") ?: ""
                key to value
            }
        
        return CacheControlInfo(
            noStore = directives.containsKey("no-store"),
            noCache = directives.containsKey("no-cache"),
            mustRevalidate = directives.containsKey("must-revalidate"),
            maxAge = directives["max-age"]?.toLongOrNull(),
            immutable = directives.containsKey("immutable"),
            private = directives.containsKey("private"),
            public = directives.containsKey("public")
        )
    }
}
