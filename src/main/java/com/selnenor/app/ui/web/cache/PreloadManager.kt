/*
 * Preloads web pages into a local cache in the background. The HTML comes from the cache or the
 * network, the subresource URLs found in it are checked against the cache, and missing or stale
 * ones are fetched and stored. startPreload registers a Job per URL in activeJobs and sends a task
 * on requestChannel. A single worker coroutine drains the channel and runs each task inside that
 * URL's Job, so cancelPreload can stop it. initialize creates CacheManager and ResourceFetcher
 * once and starts the worker, and the reporting steps hop to the main dispatcher and log only when
 * DEBUG is true.
 */
package com.selnenor.app.ui.web.cache

import android.content.Context
import com.selnenor.app.ui.web.cache.model.CacheEntry
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.third.firebase.RemoteConfigManager
import com.selnenor.app.ui.web.cache.model.ResourceMetadata
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.context.AppGlobals
import app.util.cache.UrlCacheInterceptor

object PreloadManager {

    private val log: Logger2
        get() = SelnenorLog.t("WebCache-PreloadManager")

    /** 控制是否输出 debug 日志；默认为 false（即不打印）。 */
    const val DEBUG: Boolean = false

    /**
     * Unlimited capacity, so send never suspends for space; tasks are taken in order by the single
     * worker loop.
     */
    internal val requestChannel = Channel<PreloadTask>(Channel.UNLIMITED)
    /**
     * Maps each queued or running URL to the Job that scopes its work; startPreload rejects a URL
     * while it has a key here, and entries are removed when a task ends.
     */
    internal val activeJobs = ConcurrentHashMap<String, Job>()
    private val scope = CoroutineScope(Dispatchers.IO)
    private var preloadJob: Job? = null

    /**
     * Set by initialize together with resourceFetcher and null until then; preloadResource fails a
     * task early if either is still null.
     */
    internal var cacheManager: CacheManager? = null
    private var resourceFetcher: ResourceFetcher? = null

    /**
     * Read once when the object is first used; isFeatureEnable returns this snapshot, since
     * nothing here reassigns it.
     */
    private var webPreloadOptEnabled:Boolean = RemoteConfigManager.getInstance().isWebPreloadOptEnable()

    private fun ensurePreloadJob() {
        // Only one worker loop runs; a call while it is active does nothing.
        if (preloadJob?.isActive == true) return

        preloadJob = scope.launch {

            while (isActive) {
                // Suspends until a task arrives; tasks run one at a time, so a slow page delays
                // every later one.
                val task = requestChannel.receive()
                // Tasks whose URL has no entry in activeJobs are skipped.
                val job = activeJobs[task.url] ?: continue
                try {
                    // Running inside the task's Job ties the work to it: if cancelPreload already
                    // cancelled that Job, withContext throws CancellationException at once and
                    // nothing is fetched.
                    withContext(job) { preloadResource(task.url, task.mode, task.callback) }
                } catch (e: CancellationException) {
                } finally {
                    // The two-argument remove deletes the entry only if it still holds this Job,
                    // so an entry registered again for the same URL is left alone.
                    activeJobs.remove(task.url, job)
                }
            }
        }
    }

    fun startPreload(url: String?, mode: PreloadMode, callback: PreloadCallback?) {
        if (!isFeatureEnable()) {
            return
        }

        if (url.isNullOrEmpty()) {
            return
        }

        // The prefix check accepts both http and https URLs.
        if (!url.startsWith("http")) return

        // 如果已经在预加载中，跳过
        if (activeJobs.containsKey(url)) {
            return
        }

        // If either dependency is missing, the application context must be non-null or the !!
        // throws.
        val context = AppGlobals.getAppContext()
        if (cacheManager == null || resourceFetcher == null) {
            initialize(context!!)
        }

        // The Job is registered before the task is sent, so a repeated call for the same URL is
        // rejected even while the send is pending.
        activeJobs[url] = Job()
        scope.launch {
            requestChannel.send(PreloadTask(url, mode, callback))
        }
    }

    /**
     * Every path that enters the try clears the activeJobs entry in finally; the two checks before
     * the try rely on failWithMessage for that.
     */
    internal suspend fun preloadResource(url: String, mode: PreloadMode, callback: PreloadCallback?) {
        val fetcher = resourceFetcher ?: run {
            failWithMessage(url, callback, "ResourceFetcher 未初始化")
            return
        }
        val cm = cacheManager ?: run {
            failWithMessage(url, callback, "CacheManager 未初始化")
            return
        }

        try {
            notifyDone(url, callback)

            // Null means ONLY_REFRESH_CACHE found no cached HTML, so the task ends without
            // fetching or reporting counts.
            val htmlSource = fetchHtml(url, mode, fetcher, cm) ?: return
            // When the HTML came from the cache, subresources are not re-checked and the run
            // counts as one resource with no failures.
            if (htmlSource.fromCache) {
                notifyCounts(url, callback, totalResources = 1, failedCount = 0)
                return
            }

            val resources = parseResourceUrls(htmlSource.htmlContent, htmlSource.htmlResource, url)
            if (resources.isEmpty()) {
                notifyCounts(url, callback, totalResources = 1, failedCount = 0)
                return
            }

            val cacheResult = checkCache(resources, cm)
            val cachedCount = cacheResult.cachedUrls.size

            val fetchResults = fetchBatch(
                uncachedUrls = cacheResult.uncachedUrls,
                validationUrls = cacheResult.validationUrls,
                metadataMap = cacheResult.metadataMap,
                cachedCount = cachedCount,
                fetcher = fetcher,
                url = url,
                callback = callback
            )

            // The HTML counts as one resource on top of the fresh cached ones. With 5 URLs, 2
            // fresh in the cache, and 3 fetched (one stored, one revalidated, one failing),
            // totalResources starts at 3 and ends as total 5, failed 1.
            val (total, failed) = updateCacheEntries(
                results = fetchResults,
                validationUrls = cacheResult.validationUrls,
                cm = cm,
                totalResources = cachedCount + 1
            )

            notifyCounts(url, callback, total, failed)
        } catch (e: Exception) {
            reportError(url, callback, e)
        } finally {
            activeJobs.remove(url)
        }
    }

    private suspend fun fetchHtml(
        url: String,
        mode: PreloadMode,
        fetcher: ResourceFetcher,
        cm: CacheManager
    ): HtmlFetchResult? {
        val cachedHtml = cm.get(url, true)
        // ONLY_REFRESH_CACHE refreshes only pages that are already cached.
        if (mode == PreloadMode.ONLY_REFRESH_CACHE && cachedHtml == null) {
            return null
        }

        val metadata = cm.getMetadata(url)
        val requiresValidation = metadata?.requiresValidation == true
        val cacheFresh = cachedHtml != null && metadata != null && !metadata.isExpired()

        // The network is skipped only for DEFAULT mode with fresh cached HTML whose MIME type
        // contains html; any other mode refetches.
        val shouldFetchNetwork = !(mode == PreloadMode.DEFAULT && cacheFresh && cachedHtml!!.mimeType.contains("html"))

        if (!shouldFetchNetwork) {
            return HtmlFetchResult(cachedHtml!!, cachedHtml.data.toString(Charsets.UTF_8), fromCache = true)
        }

        // Metadata is handed to the fetcher only when the cached entry is flagged as requiring
        // validation.
        val metadataForValidation = if (requiresValidation) metadata else null
        val fetchResult = fetcher.fetchResource(url, null, metadataForValidation)
        val resource = fetchResult.resource

        return if (resource != null) {
            val htmlContent = resource.data.toString(Charsets.UTF_8)
            cm.put(resource)
            HtmlFetchResult(resource, htmlContent, fromCache = false)
        } else {
            // A null resource with no error after a validation request is taken as not-modified;
            // any other null result is thrown as a failure.
            if (fetchResult.error != null || !requiresValidation) {
                throw fetchResult.error ?: IOException("下载 HTML 失败: $url")
            }
            // The not-modified answer is used only if the cached copy is HTML; updateOnHttp304 is
            // called for it and its bytes are decoded as UTF-8.
            if (cachedHtml?.mimeType?.contains("html") == true) {
                cm.updateOnHttp304(url)
                HtmlFetchResult(cachedHtml, cachedHtml.data.toString(Charsets.UTF_8), fromCache = true)
            } else {
                throw IOException("缓存中找不到 HTML: $url")
            }
        }
    }

    /**
     * Combines URLs parsed from the markup with those from the Link response header; the list is
     * not de-duplicated here.
     */
    private fun parseResourceUrls(html: String, htmlResource: CacheEntry, url: String): List<String> {
        val parseResult = WebResourceParser.parseResources(html, url)
        val resources = parseResult.resourceUrls.toMutableList()
        // 兼容大小写不同的 Link 响应头
        (htmlResource.responseHeaders?.get("Link") ?: htmlResource.responseHeaders?.get("link"))
            ?.let { resources.addAll(WebResourceParser.parseLinkHeader(it, url)) }
        return resources
    }

    /**
     * A URL counts as cached only if both the entry and its metadata exist; an entry without
     * metadata goes to uncachedUrls. Entries flagged requiresValidation go to validationUrls, with
     * their metadata kept for the fetcher. cachedUrls is a set, so a repeated URL adds to
     * cachedCount once.
     */
    private suspend fun checkCache(urls: List<String>, cm: CacheManager): CacheCheckResult {
        val cachedUrls = mutableSetOf<String>()
        val uncachedUrls = mutableListOf<String>()
        val validationUrls = mutableListOf<String>()
        val metadataMap = mutableMapOf<String, ResourceMetadata>()

        for (u in urls) {
            val cached = cm.get(u, true)
            val meta = cm.getMetadata(u)
            if (cached != null && meta != null) {
                if (meta.requiresValidation) {
                    validationUrls.add(u)
                    metadataMap[u] = meta
                } else {
                    cachedUrls.add(u)
                }
            } else {
                uncachedUrls.add(u)
            }
        }
        return CacheCheckResult(cachedUrls, uncachedUrls, validationUrls, metadataMap)
    }

    private suspend fun fetchBatch(
        uncachedUrls: List<String>,
        validationUrls: List<String>,
        metadataMap: Map<String, ResourceMetadata>,
        cachedCount: Int,
        fetcher: ResourceFetcher,
        url: String,
        callback: PreloadCallback?
    ): List<ResourceFetcher.FetchResult> {
        // Uncached URLs come first, then those needing validation; if there are none, the fetcher
        // is not called.
        val allToFetch = uncachedUrls + validationUrls
        if (allToFetch.isEmpty()) return emptyList()

        return fetcher.fetchResourcesBatch(allToFetch, null, metadataMap) { current, total ->
            val progress = cachedCount + current
            // Progress includes the resources already cached: with cachedCount 2 and the fetcher
            // at 1 of 3, the log shows 3/5.
            val totalCount = cachedCount + total
            // Launched without waiting, so the progress callback does not hold up the batch.
            scope.launch(Dispatchers.Main) {
                if (DEBUG) log.debug("preloadResource progress url=$url current=$progress/$totalCount")
            }
        }
    }

    private suspend fun updateCacheEntries(
        results: List<ResourceFetcher.FetchResult>,
        validationUrls: List<String>,
        cm: CacheManager,
        totalResources: Int
    ): Pair<Int, Int> {
        var total = totalResources
        var failed = 0

        for (result in results) {
            if (result.resource != null) {
                try {
                    // A put that throws counts as failed instead of aborting the rest of the
                    // results.
                    cm.put(result.resource)
                    total++
                } catch (e: Exception) {
                    failed++
                }
            } else if (result.error == null && validationUrls.contains(result.url)) {
                // A null resource with no error, for a URL sent for validation, is treated as
                // not-modified and its cached entry refreshed.
                cm.updateOnHttp304(result.url)
                total++
            } else {
                // Any other null result counts as failed, including an errorless one for a URL
                // that was not in validationUrls.
                failed++
            }
        }
        // total is the starting count plus every stored or revalidated resource; failures are kept
        // apart and never added to it.
        return total to failed
    }

    private suspend fun failWithMessage(url: String, callback: PreloadCallback?, message: String) {
        // Each of these helpers switches to the main dispatcher, logs only when DEBUG is true and
        // completes a deferred there; awaiting it resumes once that step has run.
        val completeDefer = CompletableDeferred<Unit>()
        withContext(Dispatchers.Main) {
            if (DEBUG) log.debug("preloadResource failWithMessage url=$url message=$message completeDefer: ${completeDefer}")
            completeDefer.complete(Unit)
        }
        completeDefer.await()
        // Needed because the callers return before preloadResource reaches its try/finally, which
        // would otherwise clear the entry.
        activeJobs.remove(url)
    }

    private suspend fun notifyDone(url: String, callback: PreloadCallback?) {
        val completeDefer = CompletableDeferred<Unit>()

        withContext(Dispatchers.Main) {
            if (DEBUG) log.debug("preloadResource notifyDone start url=$url completeDefer: ${completeDefer}")
            if (DEBUG) log.debug("preloadResource notifyDone done url=$url")
            completeDefer.complete(Unit)
        }

        completeDefer.await()
    }

    private suspend fun notifyCounts(url: String, callback: PreloadCallback?, totalResources: Int, failedCount: Int) {
        val completeDefer = CompletableDeferred<Unit>()
        withContext(Dispatchers.Main) {
            if (DEBUG) log.debug("preloadResource notifyRefreshCompleted start total=$totalResources failed=$failedCount completeDefer: ${completeDefer}")
            completeDefer.complete(Unit)
        }

        completeDefer.await()
    }

    private suspend fun reportError(url: String, callback: PreloadCallback?, error: Throwable) {
        val completeDefer = CompletableDeferred<Unit>()
        withContext(Dispatchers.Main) {
            if (DEBUG) log.debug("preloadResource reportError start url=$url completeDefer: ${completeDefer}")
           completeDefer.complete(Unit)
       }

       completeDefer.await()
    }

    private data class HtmlFetchResult(
        val htmlResource: CacheEntry,
        val htmlContent: String,
        val fromCache: Boolean
    )

    private data class CacheCheckResult(
        val cachedUrls: Set<String>,
        val uncachedUrls: List<String>,
        val validationUrls: List<String>,
        val metadataMap: Map<String, ResourceMetadata>
    )

    fun cancelPreload(url: String) {
        // The worker removes the entry once the cancelled task has been skipped or has stopped.
        activeJobs[url]?.cancel()
    }

    fun getCacheStats(): CacheManager.CacheStats? {
        return cacheManager?.getCacheStats()
    }

    /**
     * Returns at once; clearAllCaches runs on a new IO scope separate from scope.
     */
    fun clearCache() {
        // 在 IO 线程异步清理缓存
        CoroutineScope(Dispatchers.IO).launch {
            clearAllCaches()
        }
    }

    interface PreloadCallback {
    }

    /**
     * url is also the activeJobs key the worker uses to find this task's Job.
     */
    internal data class PreloadTask(
        val url: String,
        val mode: PreloadMode,
        val callback: PreloadCallback?
    )

    /**
     * 初始化缓存与资源抓取器，并启动 URL 缓存拦截器。
     *
     * 重复调用不会重复创建实例。初始化时会触发磁盘索引异步加载，并启动预加载任务循环。
     */
    fun initialize(context: Context) {
        /**
         * Only cacheManager is checked, so later calls do nothing once it is set. The worker loop
         * starts here, so tasks wait in the channel until the first initialize.
         */
        if (cacheManager == null) {
            val applicationContext = context.applicationContext!!
            cacheManager = CacheManager(applicationContext)
            resourceFetcher = ResourceFetcher(applicationContext)
            UrlCacheInterceptor.initialize(cacheManager!!)
            cacheManager?.loadDiskIndexAsync()  // 异步加载磁盘索引，不阻塞调用
            ensurePreloadJob()
        }
    }

    fun preloadUrl(url: String) {
        preloadUrl(url, PreloadMode.DEFAULT)
    }

    /**
     * A null, empty or non-http URL, or a disabled feature flag, makes this a no-op inside
     * startPreload.
     */
    fun preloadUrl(url: String?, mode: PreloadMode = PreloadMode.DEFAULT) {
        startPreload(url, mode, null)
    }

    fun isFeatureEnable(): Boolean {
        return webPreloadOptEnabled
    }
}
