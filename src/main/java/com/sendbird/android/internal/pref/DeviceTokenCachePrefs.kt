/*
 * Caches push device tokens in their own preference file, one string set per PushTokenType, plus
 * the time of the last token deletion. Append and remove read the current set, build a new one and
 * write it back. They are synchronized on the instance, so two such updates on one object don't
 * lose each other's changes.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

/**
 * SharedPreference for cached push device tokens, stored per [PushTokenType].
 */
internal class DeviceTokenCachePrefs(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE)

    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0)
        set(value) {
            preferences.edit().putLong("device_token_last_deleted_at", value).apply()
        }

    internal fun getDeviceTokens(pushTokenType: PushTokenType): Set<String> {
        // The copy hands back a set the caller owns, separate from the set held by
        // SharedPreferences.
        return preferences.getStringSet(pushTokenType.value, mutableSetOf())?.toSet() ?: emptySet()
    }

    @Synchronized
    internal fun appendDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        val cachedSet = getDeviceTokens(pushTokenType)
        // This is a set union, so duplicates collapse: cached {a, b} with appended [b, c] becomes
        // {a, b, c}, and removing [a] afterwards leaves {b, c}.
        preferences.edit()
            .putStringSet(pushTokenType.value, cachedSet + tokens)
            .apply()
    }

    @Synchronized
    internal fun removeDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        val cachedSet = getDeviceTokens(pushTokenType)
        preferences.edit()
            .putStringSet(pushTokenType.value, cachedSet - tokens.toSet())
            .apply()
    }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        // The first apply is Kotlin's scope function and the second commits the editor, so every
        // token type's key goes in one write while deviceTokenLastDeletedAt is kept, unlike
        // clearAll.
        preferences.edit().apply {
            PushTokenType.values().forEach { remove(it.value) }
        }.apply()
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    internal val deviceTokenCount: Int
        get() {
            var count = 0
            PushTokenType.values().forEach { count += getDeviceTokens(it).size }

            return count
        }
}
