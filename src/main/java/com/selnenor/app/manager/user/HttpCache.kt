/*
 * Caches values as JSON strings in a preferences store, keyed by caller-chosen strings. save
 * serializes a value and writes it, and get reads it back and parses it to the given type. Until
 * onUserLogin runs, the store is the one with the shared name. After that, it is a store named
 * after the current user id, so each user's entries stay apart. Both methods swallow every
 * exception, so an entry that is missing or can't be read reaches callers only as null.
 */
package com.selnenor.app.manager.user

import com.selnenor.app.manager.user.UserManager
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.sp.PrefStore
import com.selnenor.android.runtime.sp.PreferenceCache
import app.util.JsonUtil
import java.lang.reflect.Type

object HttpCache {

    private val logger: Logger2 get() = SelnenorLog.t("HttpServiceCache")

    val debugEnabled = false

    private var cacheStore: PrefStore = PreferenceCache.get("selnenor_http_cache")

    fun <T> get(key: String?, type: Type?): T? {
        if (key.isNullOrEmpty() || type == null) {
            return null
        }
        var json: String
        try {
            // An empty default stands for a missing key.
            json = cacheStore.getString(key, "")
            if (json.isEmpty()) {
                return null
            }
            val re = JsonUtil.fromJson<T>(json, type)
            if (debugEnabled) {
                logger.d("get cache, key=%s, str=%s, result=%s", key, json, JsonUtil.toJson(re))
            }
            return re
        } catch (e: Exception) {
        }
        return null
    }

    fun onUserLogin() {
        // Run this after UserManager holds the new user, or the store is named after the old id.
        cacheStore = PreferenceCache.get("selnenor_http_cache_${UserManager.getInstance().userInfo.userId}")
    }

    fun save(key: String?, value: Any?) {
        if (key.isNullOrEmpty() || value == null) {
            return
        }
        try {
            val json = JsonUtil.toJson(value)
            cacheStore.saveString(key, json)
            if (debugEnabled) {
                logger.d("save cache, key=%s, str=%s", key, json)
            }
        } catch (e: Exception) {
        }
    }
}
