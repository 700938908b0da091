package com.selnenor.app.ui.web.cache

import kotlinx.coroutines.CompletableDeferred

/**
 * 完成预加载任务（失败）
 */
fun completeDeferredWithError(url: String, error: Throwable, deferred: CompletableDeferred<Unit>) =
    deferred.complete(Unit)
