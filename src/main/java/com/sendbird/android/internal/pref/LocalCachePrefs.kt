/*
 * Keeps the local-cache SharedPreferences singleton, opened once by init on a worker thread and
 * then read and written through the BasePrefs helpers. clearAllLocalCachePrefs wipes the file but
 * carries KEY_CHANGELOG_BASE_TS across the wipe. removeChannelSyncData drops only channel sync
 * progress. AppLifecyclePrefs reads three of its keys during migration.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

/**
 * SharedPreference for local cache-related information. This maintains last synced token, synced channel list etc.
 * Use this class only for local cache-related information.
 * Data is stored in the application context, regardless of the session.
 */
internal object LocalCachePrefs : BasePrefs {
    private var pref: SharedPreferences? = null

    @Synchronized
    override fun init(context: Context): Boolean {
        if (pref != null) return true
        // The blocking get() makes init return only after the file is open; any exception there
        // returns false with pref still null.
        val executors = NamedExecutors.newSingleThreadExecutor("lcp_init")
        try {
            executors.submit(
                Callable<Boolean> {
                    pref = context.applicationContext.getSharedPreferences(
                        PREFERENCE_FILE_NAME,
                        Context.MODE_PRIVATE
                    )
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

    override val preferences: SharedPreferences?
        get() = pref
    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.local_cache_preference"

    fun clearAllLocalCachePrefs() {
        // backup base ts
        val baseTs = getLong("KEY_CHANGELOG_BASE_TS")

        clearAll()

        // The clear edit is applied before this put, so the restored value is not wiped by it.
        baseTs?.let { putLong("KEY_CHANGELOG_BASE_TS", it) }
    }

    fun removeChannelSyncData() {
        // Sync tokens, the completion flag and synced URL lists for all three orders are removed,
        // each in its own edit, while other keys such as KEY_CHANGELOG_BASE_TS stay.
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
        remove("KEY_CHANNEL_SYNC_COMPLETE")
        remove("KEY_FASTEST_COMPLETED_ORDER")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    }
}
