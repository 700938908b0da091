/*
 * Keeps fetched web resources in two tiers: a byte-bounded in-memory LruCache and files under the
 * app cache directory, with a JSON index that maps each URL to its ResourceMetadata.
 * loadDiskIndexAsync must be called first, because get, put, updateOnHttp304, getMetadata and
 * clearAll all suspend in awaitIndexLoad until that load completes. put derives expiry from the
 * Cache-Control and Expires headers, writes the bytes to disk, records metadata, trims the disk
 * tier and schedules a debounced index save. get checks memory, then disk, dropping hard-expired
 * entries and refilling memory on disk hits. metadataIndex and memoryCache are shared state
 * guarded by one read-write lock.
 */
package com.selnenor.app.ui.web.cache

import android.content.Context
import android.util.LruCache
import app.util.TaskExecutor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.ui.web.cache.model.ResourceMetadata
import com.selnenor.app.ui.web.cache.model.CacheEntry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * 缓存管理器：管理 WebView 预加载缓存
 * 负责：保存、加载、清理过期缓存
 */
class CacheManager(private val context: Context) {
    private val logTag = "WebCache-CacheManager"
    /**
     * The getter runs on every access, so each log call fetches the logger afresh for this tag.
     */
    private val logger: Logger2 get() = SelnenorLog.t(logTag)

    // 内存缓存最大容量（5MB）
    private val memoryCacheMaxSize = 5 * 1024 * 1024

    // 磁盘缓存最大容量（100MB）
    private val diskCacheMaxSize = 100 * 1024 * 1024L

    /**
     * Created lazily on first use; mkdirs runs only when the directory does not exist yet.
     */
    private val cacheDir: File by lazy { createCacheDir() }
    private fun createCacheDir() = File(context.cacheDir, "webview_preload_cache_v1").apply {
        if (!exists()) mkdirs()
    }

    private val indexFile: File by lazy { createIndexFile() }

    private fun createIndexFile() = File(cacheDir, "cache_index.json")

    //  磁盘缓存元数据索引
    private val metadataIndex = mutableMapOf<String, ResourceMetadata>()

    //  保护 metadataIndex 和 memoryCache 的读写锁
    private val lock = ReentrantReadWriteLock()

    // 内存缓存
    private val memoryCache: LruCache<String, CacheEntry> by lazy { createMemoryCache() }

    /**
     * sizeOf makes the 5 MB limit count payload bytes rather than entries; an entry whose data
     * alone exceeds the limit is evicted by LruCache right after it is put, so it can only be
     * served from disk.
     */
    private fun createMemoryCache(): LruCache<String, CacheEntry> {
        return object : LruCache<String, CacheEntry>(memoryCacheMaxSize) {
            override fun sizeOf(key: String, value: CacheEntry): Int {
                return value.data.size
            }
        }
    }

    private val gson = Gson()

    /**
     * Completed exactly once by loadDiskIndexAsync, on success or failure; every awaitIndexLoad
     * caller waits on it.
     */
    private val indexLoaded = CompletableDeferred<Unit>()

    private val scope = CoroutineScope(Dispatchers.IO)

    private val saveDebounceMillis = 1000L // 1秒
    /**
     * Read and replaced only inside synchronized(this) in scheduleSave, so at most one pending
     * debounced save exists.
     */
    private var saveDebounceJob: Job? = null
    //  用于确保只有一个保存操作在执行的标志
    private val saveInProgress = AtomicBoolean(false)

    /**
     * Every log call in the class is gated on this flag.
     */
    private var loggingEnabled = false

    init {
        // 删除旧目录
        TaskExecutor.executeDiskIOTask {
            // This directory is a sibling of cacheDir with a different name, so the deletion never
            // touches the files this class writes.
            File(context.cacheDir, "webview_preload_cache").run {
                if (exists()) deleteRecursively()
            }
        }
    }

    /**
     * Does not suspend or wait for the index; disk figures read as zero until loading has
     * finished, and memoryCacheSize is in bytes because of sizeOf.
     */
    fun getCacheStats(): CacheStats {
        lock.read {
            return CacheStats(
                memoryCacheCount = memoryCache.snapshot().size,
                memoryCacheSize = memoryCache.size(),
                diskCacheCount = if (diskIndexLoaded) metadataIndex.size else 0,
                diskCacheSize = if (diskIndexLoaded) metadataIndex.values.sumOf { it.fileSize } else 0
            )
        }
    }

    data class CacheStats(
        val memoryCacheCount: Int,      // 内存缓存条目数
        val memoryCacheSize: Int,       // 内存缓存大小（字节）
        val diskCacheCount: Int,        // 磁盘缓存条目数
        val diskCacheSize: Long         // 磁盘缓存大小（字节）
    )

    /**
     * 获取缓存资源（先查内存，后查磁盘）
     * @param allowUnvalidated 是否允许返回需要验证的过期缓存（默认 false）
     */
    suspend fun get(url: String, allowUnvalidated: Boolean = false): CacheEntry? = withContext(Dispatchers.IO) {
        //  确保索引已加载
        awaitIndexLoad()

        /**
         * kotlin.concurrent.write releases this thread's read hold before taking the write lock
         * and re-acquires it afterwards, which is what lets the nested write blocks below run
         * without deadlocking.
         */
        lock.read {
            try {
                // 先查内存
                memoryCache.get(url)?.let { cached ->
                    // 检查内存中的缓存是否已过期
                    val metadata = metadataIndex[url]
                    // A memory hit with no index entry is treated as fresh, since expiry is known
                    // only from metadata.
                    if (metadata != null && isExpired(metadata)) {
                        if (!metadata.requiresValidation) {
                            // 硬过期：从内存和索引中移除（需要升级锁，使用外部写锁）
                            lock.write {
                                // The read lock was dropped while the write lock was acquired, so
                                // another thread may have replaced the entry; removing only when
                                // it is the same object keeps a fresh put from being deleted.
                                if (metadataIndex[url] === metadata) {
                                    memoryCache.remove(url)
                                    metadataIndex.remove(url)
                                    // 同步删除磁盘文件
                                    File(metadata.filePath).run { if (exists()) delete() }
                                }
                            }
                            scheduleSave()
                            return@withContext null
                        } else {
                            // 软过期：需要重新验证
                            if (loggingEnabled) logger.d("缓存需要验证: $url")
                            // Soft-expired entries are returned only to callers that pass
                            // allowUnvalidated, for example ones that will revalidate with the
                            // etag or last-modified values.
                            if (!allowUnvalidated) {
                                return@withContext null
                            }
                        }
                    }
                    // 未过期或需要验证但允许使用：更新访问时间
                    touch(url)
                    return@withContext cached
                }

                // 查磁盘
                return@withContext metadataIndex[url]?.let { metadata ->
                    //  检查磁盘上的缓存是否已过期
                    if (isExpired(metadata)) {
                        if (!metadata.requiresValidation) {
                            // 硬过期：删除并返回 null（需要升级锁，使用外部写锁）
                            lock.write {
                                if (metadataIndex[url] === metadata) {
                                    metadataIndex.remove(url)
                                    File(metadata.filePath).run { if (exists()) delete() }
                                }
                            }
                            scheduleSave()
                            return@withContext null
                        } else {
                            // 软过期：需要重新验证
                            if (loggingEnabled) logger.d("缓存需要验证: $url")
                            if (!allowUnvalidated) {
                                return@withContext null
                            }
                        }
                    }

                    // Disk path: reached only when memory missed, with the same hard and soft
                    // expiry rules as the memory path.
                    val file = File(metadata.filePath)
                    if (file.exists()) {
                        val entry = CacheEntry(
                            url = url,
                            mimeType = metadata.mimeType,
                            encoding = metadata.encoding,
                            data = file.readBytes(),
                            statusCode = metadata.statusCode,
                            responseHeaders = metadata.responseHeadersJson?.let {
                                // Malformed header JSON yields an entry with null headers instead
                                // of turning the hit into a miss.
                                try {
                                    gson.fromJson<Map<String, String>>(
                                        it,
                                        object : TypeToken<Map<String, String>>() {}.type
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        )
                        touch(url)
                        // 回填内存（需要锁）
                        lock.write {
                            // Refilling memory means the next get for this URL returns without
                            // reading the file.
                            memoryCache.put(url, entry)
                        }
                        return@withContext entry
                    }
                    // 索引存在但文件丢失，清除无效索引（需要锁）
                    lock.write {
                        // The index pointed at a file that no longer exists, so the entry is
                        // dropped and a save is scheduled to persist the removal.
                        metadataIndex.remove(url)
                    }
                    scheduleSave()
                    null
                }
            } catch (e: Exception) {
                // Any failure, including a read error, is reported to the caller as a plain cache
                // miss.
                if (loggingEnabled)  logger.e(e,"获取缓存失败: $url")
                return@withContext null
            }
        }
    }

    /**
     * 保存缓存（同时保存到内存和磁盘）
     */
    suspend fun put(entry: CacheEntry) = withContext(Dispatchers.IO) {
        if (loggingEnabled) logger.d("put : ${entry.url}")

        //  确保索引已加载
        awaitIndexLoad()

        lock.write {
            try {
                // 解析 Cache-Control 头
                val headers = entry.responseHeaders
                // Map lookups are case-sensitive, so headers must be keyed in lowercase for expiry
                // and validators to be picked up; otherwise they are null and the expiry comes
                // from CacheExpiryCalculator with null inputs.
                val cacheControl = headers?.get("cache-control")
                val expires = headers?.get("expires")
                val etag = headers?.get("etag")
                val lastModified = headers?.get("last-modified")

                // 解析缓存控制指令
                val directives = CacheExpiryCalculator.parseCacheControl(cacheControl)
                // One timestamp is used for expiry calculation, cacheTime and lastAccessTime, so
                // all three agree for a fresh entry.
                val currentTime = System.currentTimeMillis()

                // 计算过期时间
                val expiresAt = CacheExpiryCalculator.calculateExpiresAt(cacheControl, expires, currentTime)

                // 判断是否需要验证
                val requiresValidation = directives.isRequiresValidation

                // 保存到内存
                memoryCache.put(entry.url, entry)

                // 保存到磁盘
                val fileName = buildFileName(entry.url)
                val file = File(cacheDir, fileName)
                // A previous file at a different path is deleted first; at the same path
                // writeBytes simply overwrites it.
                metadataIndex[entry.url]?.filePath?.let { if (it != file.absolutePath) File(it).delete() }
                file.writeBytes(entry.data)

                // 保存元数据（包含 HTTP 缓存控制信息）
                val metadata = ResourceMetadata(
                    url = entry.url,
                    filePath = file.absolutePath,
                    fileSize = entry.data.size.toLong(),
                    mimeType = entry.mimeType,
                    encoding = entry.encoding,
                    cacheTime = currentTime,
                    lastAccessTime = currentTime,
                    statusCode = entry.statusCode,
                    responseHeadersJson = entry.responseHeaders?.let { gson.toJson(it) },
                    cacheControl = cacheControl,
                    expiresAt = expiresAt,
                    etag = etag,
                    lastModified = lastModified,
                    requiresValidation = requiresValidation
                )
                // Replacing the object makes any concurrent get still holding the old instance
                // fail its identity check and leave this entry alone.
                metadataIndex[entry.url] = metadata
                if (loggingEnabled) logger.d("diskIndex put : ${entry.url}, cacheControl=${cacheControl}")

                // 检查磁盘缓存大小，超出限制则清理
                enforceDiskLimit()

                // 使用防抖保存，避免频繁 IO
                scheduleSave()
            } catch (e: Exception) {
                // Errors are swallowed, so an entry already put into memory can remain there even
                // when the disk write failed.
                if (loggingEnabled)  logger.e(e,"保存缓存失败: ${entry.url}")
            }
        }
    }

    /**
     * 读取 HTTP 304 时更新过期时间
     */
    suspend fun updateOnHttp304(url: String) = withContext(Dispatchers.IO) {
        //  确保索引已加载
        awaitIndexLoad()
        lock.write {
            try {
                // A URL missing from the index is a no-op, though a save is still scheduled.
                metadataIndex[url]?.updateExpireOnHttp304()
                // 后台更新索引，使用防抖保存
                scheduleSave()

                if (loggingEnabled) logger.d("更新过期时间 304: $url")
            } catch (e: Exception) {
                if (loggingEnabled)  logger.e("更新过期时间失败 304: ${url}")
            }
        }
    }

    /**
     * 获取资源元数据
     */
    suspend fun getMetadata(url: String): ResourceMetadata? = withContext(Dispatchers.IO) {
        //  确保索引已加载
        awaitIndexLoad()
        // Returns the instance held in the index, which the caller then reads outside the lock.
        lock.read {
            metadataIndex[url]
        }
    }

    /**
     * 清空所有缓存
     */
    suspend fun clearAll() {
        //  确保索引已加载
        awaitIndexLoad()

        // The index is awaited before switching dispatcher, so clearing never races the initial
        // load.
        withContext(Dispatchers.IO) {
            try {
                lock.write {
                    memoryCache.evictAll()
                    // Only plain files directly in cacheDir are deleted, and the index file is
                    // kept so it can be rewritten empty below.
                    cacheDir.listFiles()?.forEach { file ->
                        if (file.isFile && file != indexFile) {
                            file.delete()
                        }
                    }
                    metadataIndex.clear()
                }

                //  保存索引（使用 CAS 确保只有一个保存操作执行）
                if (saveInProgress.compareAndSet(false, true)) {
                    try {
                        saveDiskIndex()
                    } finally {
                        saveInProgress.set(false)
                    }
                }

                if (loggingEnabled) logger.d("清除所有缓存完成")
            } catch (e: Exception) {
                if (loggingEnabled) logger.e(e, "清除缓存失败")
            }
        }
    }

    private fun buildFileName(url: String): String {
        // SHA-256 gives 32 bytes, rendered as 64 lowercase hex characters, so the same URL always
        // maps to the same file name.
        val hash = MessageDigest.getInstance("SHA-256").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        val ext = when {
            url.contains(".js") -> ".js"
            url.contains(".css") -> ".css"
            url.contains(".html") || url.contains(".htm") -> ".html"
            else -> ".cache"
        }
        return "$hash$ext"
    }

    private suspend fun loadDiskIndex() = withContext(Dispatchers.IO) {
        // The write lock keeps get and put from seeing the index half-replaced.
        lock.write {
            loadDiskIndexWithLock()
        }
    }

    private fun loadDiskIndexWithLock() {
        try {
            // A missing or empty index file leaves metadataIndex as it is, which is empty on first
            // load.
            if (indexFile.exists()) {
                val json = indexFile.readText()
                if (json.isNotEmpty()) {
                    var metadataFromJson = gson.fromJson<Map<String, ResourceMetadata>>(
                        json,
                        object : TypeToken<Map<String, ResourceMetadata>>() {}.type
                    )

                    //  校验缓存文件是否依旧存在
                    val filteredMetadata = metadataFromJson.filter { (url, metadata) ->
                        val cacheFile = File(metadata.filePath)
                        if (!cacheFile.exists()) {
                            if (loggingEnabled) logger.d("缓存文件不存在，移除索引: ${metadata.url}")
                            false
                        } else {
                            true
                        }
                    }.toMutableMap()

                    metadataIndex.clear()
                    metadataIndex.putAll(filteredMetadata)

                    if (loggingEnabled) logger.d("加载磁盘索引完成，共 ${metadataIndex.size} 个缓存项")
                }
            }
        } catch (e: Exception) {
            if (loggingEnabled) logger.e(e, "加载磁盘索引失败")
            // On a parse or read failure the index starts empty, and files already in cacheDir are
            // no longer listed in it.
            metadataIndex.clear()
        }
    }

    fun saveDiskIndex() {
        try {
            // The map is copied under the read lock and the file is written after the lock is
            // released, so slow IO does not block readers or writers.
            val json = lock.read {
                gson.toJson(metadataIndex.toMap())
            }
            indexFile.writeText(json)
        } catch (e: Exception) {
            if (loggingEnabled) logger.e(e, "保存磁盘索引失败")
        }
    }
    /**
     * 强制执行磁盘缓存大小限制，实现 LRU 清理策略
     * 当缓存超过限制时，删除最久未使用的缓存项
     */
    private fun enforceDiskLimit() {
        // Runs from put while the write lock is held, which is why it changes metadataIndex and
        // memoryCache without taking the lock again.
        val currentSize = metadataIndex.values.sumOf { it.fileSize }
        if (currentSize <= diskCacheMaxSize) {
            return
        }

        if (loggingEnabled) {
            logger.d("磁盘缓存超出限制，开始清理。当前大小: $currentSize, 限制: $diskCacheMaxSize")
        }

        val currentTime = System.currentTimeMillis()

        // 先删除所有过期的缓存项
        val expiredEntries = metadataIndex.filterValues { metadata ->
            isExpired(metadata)
        }.entries

        expiredEntries.forEach { (url, metadata) ->
            try {
                val file = File(metadata.filePath)
                if (file.exists()) {
                    file.delete()
                }
                metadataIndex.remove(url)
                memoryCache.remove(url)
            } catch (e: Exception) {
                if (loggingEnabled) logger.e(e, "删除过期缓存文件失败: ${metadata.filePath}")
            }
        }

        // 重新计算大小
        val newSize = metadataIndex.values.sumOf { it.fileSize }
        if (newSize <= diskCacheMaxSize) {
            if (loggingEnabled) {
                logger.d("清理过期缓存后，大小已符合要求。清理了 ${expiredEntries.size} 个过期项")
            }
            return
        }

        // 仍然超出限制，按 LRU 策略删除最久未使用的缓存项
        val sortedEntries = metadataIndex.entries.sortedWith(
            compareBy<Map.Entry<String, ResourceMetadata>> {
                // 优先删除过期的（即使没被早期删除）
                it.value.expiresAt?.let { expiresAt ->
                    currentTime > expiresAt
                } ?: false
            }.thenBy {
                // 然后按最后访问时间排序（最久未使用的在前）
                it.value.lastAccessTime
            }
        )

        var cleanedSize = newSize
        // Trimming goes past the limit to leave headroom: with 104,857,600 bytes allowed, the
        // target is 94,371,840, so a 110 MiB cache loses its oldest entries until no more than
        // about 90 MiB remain.
        val targetSize = (diskCacheMaxSize * 0.9).toLong() // 清理到 90% 作为缓冲
        var lruRemovedCount = 0

        for ((url, metadata) in sortedEntries) {
            if (cleanedSize <= targetSize) {
                break
            }

            try {
                val file = File(metadata.filePath)
                if (file.exists()) {
                    cleanedSize -= metadata.fileSize
                    file.delete()
                }
                metadataIndex.remove(url)
                memoryCache.remove(url)
                lruRemovedCount++
            } catch (e: Exception) {
                if (loggingEnabled) logger.e(e, "删除缓存文件失败: ${metadata.filePath}")
            }
        }

        if (loggingEnabled) {
            logger.d("磁盘缓存清理完成。清理了 ${expiredEntries.size} 个过期项和 $lruRemovedCount 个LRU项")
        }
    }

    /**
     * Each call cancels the pending job and starts a new one-second timer, so calls at 0, 0.4 and
     * 0.9 s lead to one index write at about 1.9 s.
     */
    private fun scheduleSave() {
        synchronized(this) {
            saveDebounceJob?.cancel()

            // 创建新的异步任务
            saveDebounceJob = CoroutineScope(Dispatchers.IO).launch {
                try {
                    delay(saveDebounceMillis)
                    //  使用 CAS 确保只有一个保存操作执行
                    if (saveInProgress.compareAndSet(false, true)) {
                        try {
                            saveDiskIndex()
                        } finally {
                            saveInProgress.set(false)
                        }
                    }
                } catch (e: CancellationException) {
                    // This is the exception raised when a newer scheduleSave cancels the job
                    // during delay; it is rethrown so cancellation completes instead of being
                    // logged as a failure.
                    throw e
                } catch (e: Exception) {
                    if (loggingEnabled) logger.e(e, "异步保存索引失败")
                }
            }
        }
    }

    /**
     * 等待索引加载完成（挂起直到加载完成）
     */
    private suspend fun awaitIndexLoad() {
        // Once loading has finished, the flag skips the suspension entirely.
        if (!diskIndexLoaded) {
            indexLoaded.await()
        }
    }

    /**
     * 标记索引是否已加载（标记索引为已加载状态）
     */
    @Volatile
    private var diskIndexLoaded = false

    /**
     * 异步加载磁盘索引（加载索引）
     */
    fun loadDiskIndexAsync() {
        if (diskIndexLoaded) return

        scope.launch {
            try {
                loadDiskIndex()
                // The flag is set before the deferred completes, so later awaitIndexLoad calls
                // return without suspending.
                diskIndexLoaded = true
                indexLoaded.complete(Unit)
                if (loggingEnabled) logger.d("异步加载磁盘索引完成，共 ${metadataIndex.size} 个缓存项")
            } catch (e: Exception) {
                if (loggingEnabled) logger.e(e, "异步加载磁盘索引失败")
                // Failure still completes the deferred; otherwise every waiting get or put would
                // suspend forever.
                diskIndexLoaded = true
                indexLoaded.complete(Unit)
            }
        }
    }

    /**
     * 更新访问时间
     * 当缓存命中时调用，用于 LRU 排序
     */
    private fun touch(url: String) {
        // Called on every hit, including under get's read lock; a URL without metadata changes
        // nothing but still schedules a save.
        metadataIndex[url]?.updateAccessTime()

        scheduleSave()
    }

    /**
     * 判断缓存是否已过期
     */
    private fun isExpired(metadata: ResourceMetadata): Boolean {
        // A null expiresAt never expires, and the strict comparison means an entry is still fresh
        // at exactly expiresAt.
        return metadata.expiresAt?.let { expiresAt ->
            System.currentTimeMillis() > expiresAt
        } ?: false
    }
}
