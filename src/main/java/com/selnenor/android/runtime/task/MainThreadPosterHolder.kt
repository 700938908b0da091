package com.selnenor.android.runtime.task

import android.os.Handler

/**
 * MainThreadPoster as a named holder: callers write `MainThreadPoster.MAIN_HANDLER` from Kotlin and
 * Java alike; it is the one main-thread Handler of this package.
 */
object MainThreadPoster {

    @JvmField
    val MAIN_HANDLER: Handler = com.selnenor.android.runtime.task.MAIN_HANDLER
}
