/*
 * Holds the app-lifecycle SharedPreferences singleton. init opens the file once on a worker thread
 * and caches it, and the BasePrefs helpers then read and write through it.
 * migrateFromLocalCachePrefs copies three keys from LocalCachePrefs, so both objects need a
 * successful init before it runs.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

/**
 * SharedPreference for app lifecycle-related information.
 * Data is stored in the application context, regardless of the session.
 */
internal object AppLifecyclePrefs : BasePrefs {

    override val preferences: SharedPreferences?
        get() = pref
    private var pref: SharedPreferences? = null

    @Synchronized
    override fun init(context: Context): Boolean {
        if (pref != null) {
            return true
        }

        val executors = NamedExecutors.newSingleThreadExecutor("lcp_init")
        try {
            // get() blocks until the worker has opened the file. Any exception there or while
            // waiting returns false and leaves pref null, so a later init tries again.
            executors.submit(Callable {
                pref = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
                true
            }).get()
        } catch (e: Throwable) {
            executors.shutdown()
            return false
        }
        executors.shutdown()
        return true
    }

    override fun clearAll() = super.clearAll()

    fun migrateFromLocalCachePrefs() {
        // Only keys present in LocalCachePrefs are copied; an absent key leaves any value already
        // stored here untouched.
        LocalCachePrefs.getString("KEY_CURRENT_APPID")?.let {
            putString("KEY_CURRENT_APPID", it)
        }
        LocalCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED")?.let {
            putBoolean("KEY_SQLCIPHER_ENABLED", it)
        }
        LocalCachePrefs.getString("KEY_CURRENT_API_HOST")?.let {
            putString("KEY_CURRENT_API_HOST", it)
        }
    }

    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.app_lifecycle_preference"
}
