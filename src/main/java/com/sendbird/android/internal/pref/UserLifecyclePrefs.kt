/*
 * Holds the user-lifecycle SharedPreferences singleton. It adds nothing beyond opening its own
 * file, so all reads and writes use the BasePrefs helpers, which return null or do nothing until
 * init succeeds.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

/**
 * SharedPreference for user lifecycle-related information.
 * Data is stored in the application context, regardless of the session.
 */
internal object UserLifecyclePrefs : BasePrefs {

    override val preferences: SharedPreferences?
        get() = pref
    private var pref: SharedPreferences? = null

    @Synchronized
    override fun init(context: Context): Boolean {
        // Once the file is open, later calls return true at once. Because init is synchronized,
        // concurrent callers open the file only once.
        if (pref != null) return true
        val executors = NamedExecutors.newSingleThreadExecutor("lcp_init")
        try {
            executors.submit(
                Callable {
                    pref = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
                    true
                }
            ).get()
        } catch (e: Throwable) {
            executors.shutdown()
            return false
        }
        executors.shutdown()
        return true
    }

    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.user_lifecycle_preference"
}
