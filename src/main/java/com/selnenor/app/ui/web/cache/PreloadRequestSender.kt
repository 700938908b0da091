/*
 * Queues a preload task with a null callback for the queue consumer to pick up; if the send
 * throws, the URL's entry is removed from PreloadManager.activeJobs.
 */
package com.selnenor.app.ui.web.cache

/**
 * 发送预加载请求到队列
 */
suspend fun sendPreloadRequest(url: String, mode: PreloadMode) {
    try {
        PreloadManager.requestChannel.send(PreloadManager.PreloadTask(url, mode, null))
    } catch (e: Exception) {
        // 发送失败时移除该 URL 的任务记录
        PreloadManager.activeJobs.remove(url)
    }
}
