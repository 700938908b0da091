// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.internal.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Executors whose threads carry a readable name. */
object NamedExecutors {
    /** One worker thread named [name]. */
    @JvmStatic
    fun newSingleThreadExecutor(name: String): ExecutorService =
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, name) }
}
