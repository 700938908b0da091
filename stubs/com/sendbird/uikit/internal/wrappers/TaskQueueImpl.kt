// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.internal.wrappers

import com.sendbird.uikit.internal.tasks.JobTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Runs tasks one after another on a background thread. */
class TaskQueueImpl {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun <T> addTask(task: JobTask<T>): Future<T?> = executor.submit<T?> { task.call() }
}
