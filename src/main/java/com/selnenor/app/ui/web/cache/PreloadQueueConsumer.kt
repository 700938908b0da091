/*
 * Takes tasks from PreloadManager.requestChannel one at a time and preloads each task's URL with
 * its mode and callback; an exception from one task is swallowed so later tasks still run.
 */
package com.selnenor.app.ui.web.cache

/**
 * 消费预加载请求队列
 */
suspend fun consumePreloadQueue() {
    for (task in PreloadManager.requestChannel) {
        try {
            task.callback
            PreloadManager.preloadResource(
                url = task.url,
                mode = task.mode,
                callback = task.callback
            )
        } catch (e: Exception) {
            // 忽略单个任务的异常，继续处理后续请求
        }
    }
}
