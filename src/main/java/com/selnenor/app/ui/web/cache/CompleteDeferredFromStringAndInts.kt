package com.selnenor.app.ui.web.cache

import kotlinx.coroutines.CompletableDeferred

/**
 * 完成预加载任务
 */
fun completeDeferredFromStringAndInts(url: String, loaded: Int, total: Int, deferred: CompletableDeferred<Unit>) =
    deferred.complete(Unit)
