/*
 * Downloads web resources for a cache over a shared OkHttp client and turns each response into a
 * CacheEntry. Every request carries common identity headers, an Origin derived from the URL, any
 * caller headers, and, when the stored metadata asks for revalidation, conditional headers, so a
 * 304 comes back as a null entry. fetchResource runs on the IO dispatcher and uses the inFlight
 * map so only one download per URL runs at a time. fetchResourcesBatch feeds URLs through
 * fetchResource in concurrent groups of eight and reports progress after each group.
 */
package com.selnenor.app.ui.web.cache

import android.content.Context
import app.context.AppGlobals
import app.device.DeviceInfoManager
import app.util.JsonUtil
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.selnenor.android.net.http.HttpClientProvider
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.ui.web.cache.model.CacheEntry
import com.selnenor.app.ui.web.cache.model.ResourceMetadata
import java.io.IOException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 资源下载器
 * 
 * 功能：
 * 1. 下载指定 URL 的资源
 * 2. 处理 HTTP 状态码和响应头
 * 3. 解析 MIME 类型和字符编码
 * 4. 防止重复下载
 * 5. 自动注入通用请求头（User-Agent, Origin）
 */
class ResourceFetcher(
    private val context: Context
) {
    private val logTag = "WebCache-ResourceFetcher"
    
    /**
     * Every log call in this class is guarded by this flag, so nothing is logged unless it is set.
     */
    var verbose = false
    
    /**
     * 重复下载检查机制
     */
    private val inFlight = ConcurrentHashMap<String, Boolean>()
    
    /**
     * 长期持有的 OkHttpClient 实例
     */
    private val client: OkHttpClient by lazy {
        // Built lazily on the first request and then reused for every later call.
        HttpClientProvider.getDefault(context).okHttpClient
    }

    /**
     * A getter, so the tagged logger is looked up again on each access.
     */
    private val logger: Logger2
        get() = SelnenorLog.t(logTag)
    
    /**
     * Recomputed on each access, so it always carries the current version name and UDID.
     */
    private val userAgent: String
        get() = "SelnenorApp Android ${DeviceInfoManager.getInstance().getAPPInfo().verName} ${DeviceInfoManager.getInstance().getUDID()}"

    /**
     * When AppGlobals.commonParams is null, the token, bid and device-info headers are still sent,
     * but with empty values.
     */
    fun commonHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        with(AppGlobals.commonParams) {
            headers["selnenor-auth-token"] = this?.token ?: ""
            headers["x-selnenor-device"] = "Android"
            headers["bid"] = this?.bid ?: ""
            headers["x-device-info"] = this?.deviceInfo ?: ""
        }
        headers["user-agent"] = userAgent
        return headers
    }
    
    /**
     * 构建 HTTP 请求
     * @param url 请求 URL
     * @param headers 自定义请求头
     * @param metadata 资源元数据（用于条件请求）
     */
    private fun buildRequest(
        url: String, 
        headers: Map<String, String>?,
        metadata: ResourceMetadata? = null
    ): Request {
        // addHeader appends rather than replaces, so a caller header that shares a name with a
        // common one is sent alongside it, not instead of it.
        val requestBuilder = Request.Builder().url(url)
        
        // 1. 先添加 commonHeaders
        commonHeaders().forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        
        // 2. 自动添加 Origin 头（从 URL 提取）
        extractOrigin(url)?.let { origin ->
            requestBuilder.addHeader("Origin", origin)
        }
        
        // 3. 客户端传入的自定义请求头
        headers?.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        
        // 4. 条件请求头（支持增量更新）
        metadata?.let {
            // The ETag and Last-Modified checks are independent, so either header, both or neither
            // may be added.
            if (it.requiresValidation) {
                // If-None-Match: ETag
                it.etag?.let { etag ->
                    requestBuilder.addHeader("If-None-Match", etag)
                    if (verbose) {
                        logger.d("添加条件请求头 If-None-Match: $etag for $url")
                    }
                }
                
                // If-Modified-Since: Last-Modified
                it.lastModified?.let { lm ->
                    requestBuilder.addHeader("If-Modified-Since", lm)
                    if (verbose) {
                        logger.d("添加条件请求头 If-Modified-Since: $lm for $url")
                    }
                }
            }
        }
        
        return requestBuilder.build()
    }
    
    /**
     * 下载单个资源
     * @param url 资源 URL
     * @param headers 自定义请求头
     * @param metadata 资源元数据（用于条件请求）
     * @return 缓存条目（如果成功）或 null（如果 304）
     */
    private fun downloadResource(
        url: String, 
        headers: Map<String, String>?,
        metadata: ResourceMetadata? = null
    ): CacheEntry? {
        val request = buildRequest(url, headers, metadata)
        // A blocking call through the Firebase Performance wrapper, so callers must be off the
        // main thread; fetchResource moves to Dispatchers.IO for this.
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        
        // The finally block closes the response on every path: 304, the failure throw and a normal
        // return.
        try {
            // 处理 304 Not Modified（资源未变化）
            if (response.code == 304) {
                if (verbose) {
                    logger.d("资源未修改 (304): $url")
                }
                // A null result means the server confirmed that the cached copy is still current.
                return null
            }
            
            // 检查响应状态
            if (!response.isSuccessful) {
                // Any other non-2xx code becomes an IOException, which fetchResource reports as
                // the error of its FetchResult.
                throw IOException("下载失败: HTTP ${response.code} - $url")
            }
            
            // 获取响应体
            val bytes = response.body?.bytes() ?: throw IOException("响应体为空: $url")
            
            val contentType = response.header("Content-Type")
            // Strips the parameters: for example, "text/html; charset=UTF-8" gives "text/html".
            // When the header is missing, the type is guessed from the URL.
            val mime = contentType?.split(";")?.firstOrNull()?.trim() 
                ?: WebResourceParser.getMimeType(url)
            // Uses the charset from the header if there is one, otherwise an encoding chosen from
            // the MIME type.
            val encoding = parseCharset(contentType) 
                ?: WebResourceParser.getEncoding(mime)
            
            // 提取响应头（键转为小写）
            val responseHeaders = mutableMapOf<String, String>()
            response.headers.forEach { (name, value) ->
                val key = name.lowercase()
                // Names are lowercased and repeated headers are joined: two Vary headers, "Accept"
                // and "Origin", become "vary" -> "Accept, Origin".
                responseHeaders[key] = responseHeaders[key]?.let { "$it, $value" } ?: value
            }

            if (verbose) {
                logger.d("资源下载成功, ${url}, responseHeaders=${JsonUtil.toJson(responseHeaders)}")
            }
            
            return CacheEntry(
                url = url,
                mimeType = mime,
                encoding = encoding,
                data = bytes,
                statusCode = response.code,  // 保存状态码
                responseHeaders = responseHeaders  // 保存响应头
            )
        } finally {
            response.close()
        }
    }
    
    /**
     * 解析 Content-Type 头中的 charset
     */
    private fun parseCharset(contentType: String?): String? {
        if (contentType == null) return null
        // The match is case-insensitive and stops at a semicolon or whitespace: "text/css;
        // Charset=utf-8 " gives "utf-8".
        val charsetRegex = """charset=([^;\s]+)""".toRegex(RegexOption.IGNORE_CASE)
        val matchResult = charsetRegex.find(contentType)
        return matchResult?.groupValues?.get(1)?.trim()
    }
    
    /**
     * 从 URL 提取 Origin（协议 + 域名 + 端口）
     */
    private fun extractOrigin(url: String): String? {
        return try {
            val urlObj = URL(url)
            val port = if (urlObj.port != -1 && urlObj.port != urlObj.defaultPort) {
                ":${urlObj.port}"
            } else {
                ""
            }
            "${urlObj.protocol}://${urlObj.host}$port"
        } catch (e: Exception) {
            if (verbose) {
                logger.w("提取 Origin 失败: $url")
            }
            // When the URL cannot be parsed, no Origin header is added.
            null
        }
    }
    
    // ========== 公开 API ==========
    
    /**
     * 下载资源（带重复下载检查）
     * @param url 资源 URL
     * @param headers 自定义请求头
     * @param metadata 资源元数据（用于增量更新）
     * @return FetchResult 包含资源或错误
     */
    suspend fun fetchResource(
        url: String,
        headers: Map<String, String>? = null,
        metadata: ResourceMetadata? = null
    ): FetchResult = withContext(Dispatchers.IO) {
        try {
            // 检查是否正在下载
            if (inFlight.putIfAbsent(url, true) != null) {
                if (verbose) {
                    logger.w("资源正在下载中，跳过: $url")
                }
                return@withContext FetchResult(url, null, Exception("资源正在下载中"))
            }
            
            try {
                if (verbose) {
                    logger.w("开始下载资源: $url")
                }
                
                // A null resource with a null error means a 304.
                val resource = downloadResource(url, headers, metadata)
                FetchResult(url, resource, null)
            } finally {
                // Releases the marker so that later fetches of the same URL can start.
                inFlight.remove(url)
            }
        } catch (e: Exception) {
            inFlight.remove(url)
            if (verbose) {
                logger.e(e, "下载资源失败: $url")
            }
            // All exceptions end here, so fetchResource itself never throws them to its caller.
            FetchResult(url, null, e)
        }
    }
    
    /**
     * 批量下载资源
     * @param urls 资源 URL 列表
     * @param headers 自定义请求头
     * @param metadataMap URL 到元数据的映射（用于增量更新）
     * @param progress 进度回调
     * @return FetchResult 列表
     */
    suspend fun fetchResourcesBatch(
        urls: List<String>,
        headers: Map<String, String>? = null,
        metadataMap: Map<String, ResourceMetadata>? = null,
        progress: ((current: Int, total: Int) -> Unit)? = null
    ): List<FetchResult> = withContext(Dispatchers.IO) {
        val results = mutableListOf<FetchResult>()
        val total = urls.size
        // Each group runs its requests concurrently, and the next group starts only after every
        // request in the current one has finished. For 20 URLs the groups are 8, 8 and 4, and
        // progress reports 8/20, 16/20 and 20/20.
        val batchSize = 8 // 每批 8 个请求
        
        urls.chunked(batchSize).forEach { batch ->
            val batchResults = batch.map { url ->
                async {
                    val metadata = metadataMap?.get(url)
                    // The same URL twice in one group can collide on inFlight, in which case one
                    // of the two gets the "in progress" error result.
                    fetchResource(url, headers, metadata)
                }
            }.awaitAll()
            
            // awaitAll returns results in the order of its inputs, so the results list follows the
            // order of urls.
            results.addAll(batchResults)
            progress?.invoke(results.size, total)
        }
        
        results
    }
    
    /**
     * 下载结果
     */
    data class FetchResult(
        val url: String,
        val resource: CacheEntry?,
        val error: Throwable?
    )
}
