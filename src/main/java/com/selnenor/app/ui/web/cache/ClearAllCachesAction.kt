/*
 * Clears all caches through PreloadManager.cacheManager, and does nothing while that manager is
 * null.
 */
package com.selnenor.app.ui.web.cache

/**
 * 清除所有缓存
 */
suspend fun clearAllCaches() {
    PreloadManager.cacheManager?.clearAll()
}
