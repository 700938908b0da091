package com.selnenor.app.ui.web.cache

import kotlinx.coroutines.CompletableDeferred

/**
 * 完成预加载任务
 */
fun completeDeferredFromString(url: String, deferred: CompletableDeferred<Unit>) =
    deferred.complete(Unit)
