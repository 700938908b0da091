/*
 * Supplies typed get and put helpers over a nullable SharedPreferences that each implementing
 * object opens in its own init. Getters return null both when the preferences are not open yet and
 * when the key is absent, so a stored 0, empty string or false stays distinct from a missing
 * value. Writers go through apply(), which updates memory at once and saves to disk in the
 * background, and they silently do nothing before init.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences

internal interface BasePrefs {

    val preferences: SharedPreferences?

    fun init(context: Context): Boolean

    fun getInt(key: String): Int? {
        logIfRunningInMain()

        return preferences?.run {
            logIfRunningInMain()
            // Checking contains first keeps the 0 default from ever reaching callers for a missing
            // key.
            if (!contains(key)) {
                null
            } else {
                getInt(key, 0)
            }
        }
    }

    fun putInt(key: String, value: Int) {
        logIfRunningInMain()

        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun getString(key: String): String? {
        logIfRunningInMain()

        return preferences?.run {
            if (!contains(key)) {
                null
            } else {
                getString(key, "")
            }
        }
    }

    fun putString(key: String, value: String) {
        logIfRunningInMain()

        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun getLong(key: String): Long? {
        logIfRunningInMain()

        return preferences?.run {
            if (!contains(key)) {
                null
            } else {
                getLong(key, 0)
            }
        }
    }

    fun putLong(key: String, value: Long) {
        logIfRunningInMain()
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun getBoolean(key: String): Boolean? {
        logIfRunningInMain()

        return preferences?.run {
            if (!contains(key)) {
                null
            } else {
                getBoolean(key, false)
            }
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        logIfRunningInMain()
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun remove(key: String) {
        logIfRunningInMain()

        preferences?.let {
            // Skipping absent keys avoids opening an editor when there is nothing to remove.
            if (it.contains(key)) {
                it.edit().remove(key).apply()
            }
        }
    }

    fun clearAll() {
        logIfRunningInMain()
        preferences?.edit()?.clear()?.apply()
    }

    private fun logIfRunningInMain() {}

    val PREFERENCE_FILE_NAME: String
}
