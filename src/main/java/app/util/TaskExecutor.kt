package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work on the main thread, on a small pool for calculations, or on a single disk thread.
 */
object TaskExecutor {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val calculateExecutor: ExecutorService =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceIn(2, 4))
    private val diskIOExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs at once when already on the main thread, otherwise posts. */
    @JvmStatic
    fun executeOnMainThread(task: Runnable) {
        if (isMainThread()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    @JvmOverloads
    fun postToMainThread(task: Runnable, delayMillis: Long = 0) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun executeCalculateTask(task: Runnable) {
        calculateExecutor.execute(task)
    }

    @JvmStatic
    fun executeDiskIOTask(task: Runnable) {
        diskIOExecutor.execute(task)
    }
}
