package com.selnenor.app.ui.web.cache

import kotlinx.coroutines.CompletableDeferred

/**
 * 完成预加载任务
 */
fun completeDeferredFromStrings(url: String, key: String, deferred: CompletableDeferred<Unit>) =
    deferred.complete(Unit)
