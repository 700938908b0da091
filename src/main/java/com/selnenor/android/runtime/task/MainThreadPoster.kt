@file:JvmName("MainThreadPosterKt")

package com.selnenor.android.runtime.task

import android.os.Handler
import android.os.Looper
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import app.util.TaskExecutor

/** 主线程 Handler */
@JvmField
val MAIN_HANDLER = Handler(Looper.getMainLooper())

/**
 * 将 [block] 投递到主线程在 [delayMillis] 后执行。
 *
 * @param delayMillis 延迟毫秒，默认 0（表示尽快在主线程执行），负数按 0 处理
 * @param runImmediatelyIfOnMain 若为 true 且当前已在主线程，则直接执行 [block]，不投递；默认 false，统一经 Handler 投递
 * @param block 要执行的逻辑
 */
fun postToMain(
    delayMillis: Long = 0L,
    runImmediatelyIfOnMain: Boolean = false,
    block: () -> Unit,
) {
    if (runImmediatelyIfOnMain && TaskExecutor.isMainThread()) {
        block()
        return
    }
    // Negative delays are clamped to 0. Unless the flag is set, the block is always queued, even
    // when called on the main thread.
    MAIN_HANDLER.postDelayed(BlockRunnable(block), delayMillis.coerceAtLeast(0L))
}

private class BlockRunnable(private val block: () -> Unit) : Runnable {
    @Transient
    @JvmField
    var nbsHandler: NBSRunnableInspect = NBSRunnableInspect()
    override fun run() {
        // The post hook runs only if block returns normally; an exception skips it.
        NBSRunnableInstrumentation.preRunMethod(this)
        block()
        NBSRunnableInstrumentation.sufRunMethod(this)
    }
}
