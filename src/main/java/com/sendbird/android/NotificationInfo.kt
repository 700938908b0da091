/*
 * Parses notification settings from a JSON object into read-only properties, using false, an empty
 * map, null or 0 when a key is absent, and can rebuild a JSON object from them with toJson.
 * Creating an enabled instance also stores a boolean flag in LocalCachePrefs as a side effect.
 */
package com.sendbird.android

import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.getOrNull
import com.sendbird.android.internal.utils.putIfNonNull
import com.google.gson.JsonObject

public class NotificationInfo(json: JsonObject) {

    public val isEnabled: Boolean =
        json.getOrNull("enabled") ?: false

    // Entries whose value cannot be read as a string are skipped.
    public val feedChannels: Map<String, String> = mutableMapOf<String, String>().apply {
        (json.getOrNull<JsonObject>("feed_channels") ?: JsonObject()).entrySet().forEach {
            putIfNonNull(it.key, it.value.getOrNull<String>())
        }
    }

    public val templateListToken: String? =
        json.getOrNull("template_list_token")

    public val settingsUpdatedAt: Long =
        json.getOrNull("settings_updated_at") ?: 0L

    init {
        // Only an enabled instance writes the flag; a disabled one leaves any earlier stored value
        // as it was.
        if (isEnabled) {
            LocalCachePrefs.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true)
        }
    }

    /**
     * True when at least one feed channel entry had a value readable as a string.
     */
    internal fun hasFeedChannels(): Boolean = feedChannels.isNotEmpty()

    public fun toJson(): JsonObject = JsonObject().apply {
        // enabled and settings_updated_at are always written, so keys missing from the input come
        // back as false and 0.
        addProperty("enabled", isEnabled)
        addIfNotEmpty("feed_channels", feedChannels)
        addIfNonNull("template_list_token", templateListToken)
        addProperty("settings_updated_at", settingsUpdatedAt)
    }

    override fun toString(): String {
        return "NotificationInfo(" +
                "isEnabled=$isEnabled, " +
                "feedChannels=$feedChannels, " +
                "templateListToken=$templateListToken, " +
                "settingsUpdatedAt=$settingsUpdatedAt" +
                ")"
    }
}
