/*
 * Serves cached copies of web requests. initialize stores the CacheManager, and shouldIntercept
 * normalizes each URL, looks it up there and returns a WebResourceResponse on a hit. It returns
 * null on a miss, on any error, or before initialize, so the request goes to the network.
 */
package app.util.cache

import android.webkit.WebResourceResponse
import com.selnenor.app.ui.web.cache.CacheManager
import java.net.URL
import kotlinx.coroutines.runBlocking

object UrlCacheInterceptor {
    private var cacheManager: CacheManager? = null
    
    private val cachePrefixes = listOf(
        "singletons-",
        "stores-", 
        "index-",
        "worker-data-"
    )
    
    fun initialize(cacheManager: CacheManager) {
        this.cacheManager = cacheManager
    }
    
    fun shouldIntercept(url: String): WebResourceResponse? {
        if (cacheManager == null) return null
        
        try {
            val normalizedUrl = normalizeUrl(url)
            
            // runBlocking holds the calling thread until the suspend lookup returns.
            val cached = runBlocking {
                cacheManager?.get(normalizedUrl)
            }
            
            return cached?.toWebResourceResponse()
        } catch (e: Exception) {
            return null // Fallback to network on any cache error
        }
    }
    
    private fun normalizeUrl(url: String): String {
        return try {
            val parsed = URL(url)
            // Rebuild the URL without user info, fragment or default port
            buildString {
                append(parsed.protocol)
                append("://")
                append(parsed.host)
                if (parsed.port != -1 && parsed.port != parsed.defaultPort) {
                    append(":")
                    append(parsed.port)
                }
                append(parsed.path)
                if (parsed.query?.isNotEmpty() == true) {
                    append("?")
                    append(parsed.query)
                }
            }
        } catch (e: Exception) {
            url // Return original if parsing fails
        }
    }
}
