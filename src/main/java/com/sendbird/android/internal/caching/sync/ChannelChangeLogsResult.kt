/*
 * Turns a channel change-log JSON response into a result holding updated group channels, deleted
 * channel URLs, a has-more flag and a next token. The newInstance factory reads every field
 * through field, which hands primitives to parse and then convert, so a missing or mistyped field
 * becomes null instead of throwing. Updated channels are built by the channel cache manager
 * without caching, and deleted URLs are removed from that cache before the result is returned.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {

    companion object {
        @Throws(SendbirdException::class)
        fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            val ts = jsonObject.field<Long>("ts")
            // Elements of "updated" that are not JSON objects are dropped; a missing array gives
            // an empty list.
            val updatedJsonObjects = jsonObject.field<JsonArray>("updated")
                ?.mapNotNull { it.parse<JsonObject>() }
                ?.toMutableList() ?: mutableListOf()
            // The response-level "ts" is copied into each updated channel object, and this step is
            // skipped when "ts" is absent or not numeric.
            if (ts != null) {
                updatedJsonObjects.forEach { json ->
                    json.addProperty("ts", ts)
                }
            }

            val channelCacheManager = channelManager.channelCacheManager
            // Only GroupChannel instances survive the filter, so any other channel type the
            // manager returns is left out.
            val updatedChannels = channelCacheManager
                .createChannels(ChannelType.GROUP, updatedJsonObjects, doCache = false, isFromApi = true)
                .filterIsInstance<GroupChannel>()
            val deletedUrls = jsonObject.field<JsonArray>("deleted")
                ?.mapNotNull { it.parse<String>() }.orEmpty()
            // Deletion from the cache happens during parsing itself, so building a result already
            // changes cache state.
            channelCacheManager.deleteChannels(deletedUrls)

            // A missing or non-boolean "has_more" counts as false, and a missing "next" leaves the
            // token null.
            val hasMore = jsonObject.field<Boolean>("has_more") ?: false
            val token = jsonObject.field<String>("next")

            return ChannelChangeLogsResult(updatedChannels, deletedUrls, hasMore, token)
        }
    }
}

@Suppress("UNCHECKED_CAST")
private inline fun <reified T: Any> JsonObject.field(name: String): T? {
    if (has(name)) {
        try {
            // JsonNull falls to the else branch and yields null; a failed cast to a reified T
            // throws, is logged and returns null.
            return get(name)?.let {
                when (it) {
                    is JsonPrimitive -> it.parse<T>()
                    is JsonObject -> it as T
                    is JsonArray -> it as T
                    else -> null
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
            return null
        }
    } else {
        return null
    }
}

private inline fun <reified T: Any> JsonElement.parse(): T? {
    try {
        return convert<T>()
    } catch (e: Exception) {
        // A JsonNull value is an expected case and is not logged.
        if (this !is JsonNull) {
            val expected = T::class.java.simpleName
            Logger.dev("Json parse expected : $expected, actual: $this")
        }
    }
    return null
}

@Suppress("UNCHECKED_CAST")
private inline fun <reified T> JsonElement.convert(): T? {
    // The match is on the exact class: field<Long>("ts") with primitive 42 calls asLong and gives
    // 42L, while any unlisted type gives null.
    return when (T::class) {
        Byte::class -> asByte as T
        Short::class -> asShort as T
        Int::class -> asInt as T
        Long::class -> asLong as T
        Float::class -> asFloat as T
        Double::class -> asDouble as T
        BigDecimal::class -> asBigDecimal as T
        BigInteger::class -> asBigInteger as T
        Char::class -> asCharacter as T
        String::class -> asString as T
        Boolean::class -> asBoolean as T
        JsonObject::class -> asJsonObject as T
        JsonPrimitive::class -> asJsonPrimitive as T
        JsonArray::class -> asJsonArray as T
        JsonNull::class -> asJsonNull as T
        JsonElement::class -> this as T
        else -> null
    }
}
