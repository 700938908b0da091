/*
 * Turns a JSON poll change-log response into updated polls, deleted poll ids, a continuation token
 * and a has-more flag. The secondary constructor passes the response through the companion
 * parsers, and each of them reads its field through getOrNull. The list parsers skip entries that
 * are null or of the wrong type, while a missing or unreadable "next" or "has_more" throws
 * SendbirdMalformedDataException. The init block then records the newest updatedAt among the
 * parsed polls, which is used only by toString.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.messageBuilder
import com.sendbird.android.poll.Poll
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean,
) {
    private val latestUpdatedTs: Long

    init {
        // With no updated polls this is 0; polls with updatedAt 100 and 250 give 250.
        this.latestUpdatedTs = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L
    }

    /**
     * Arguments are evaluated in order, so both poll lists are parsed before a missing "next" or
     * "has_more" throws.
     */
    constructor(context: SendbirdContext, response: JsonObject) : this(
        updatedPolls = parseUpdatedPolls(context, response),
        deletedPollIds = parseDeletedPollIds(response),
        token = parseNext(response),
        hasMore = parseHasMore(response)
    )

    companion object {
        private const val KEY_UPDATED = "updated"
        private const val KEY_DELETED = "deleted"
        private const val KEY_NEXT = "next"
        private const val KEY_HAS_MORE = "has_more"

        private fun parseUpdatedPolls(context: SendbirdContext, response: JsonObject): List<Poll> {
            // An absent, null or non-array "updated" yields an empty list instead of an error.
            val arr = getOrNull(response, KEY_UPDATED) { it.asJsonArray } ?: return emptyList()
            val polls = mutableListOf<Poll>()
            arr.forEach {
                // JsonNull entries and non-object entries are dropped, so one bad entry does not
                // lose the rest of the list.
                val poll = parseJsonObject(it) ?: return@forEach
                polls += Poll.newInstance(context, poll)
            }
            return polls
        }

        private fun parseDeletedPollIds(response: JsonObject): List<Long> {
            val arr = getOrNull(response, KEY_DELETED) { it.asJsonArray } ?: return emptyList()
            val deletedIds = mutableListOf<Long>()
            arr.forEach {
                // Entries that asLong rejects are skipped; Gson also accepts numeric strings such
                // as "12".
                val pollId = parseLong(it) ?: return@forEach
                deletedIds += pollId
            }
            return deletedIds
        }

        private fun parseNext(response: JsonObject): String {
            // Gson's asString also accepts number and boolean primitives, returning their text.
            return getOrNull(response, KEY_NEXT) { it.asString }
                ?: throw SendbirdMalformedDataException(
                    messageBuilder(
                        String::class.java.simpleName,
                        KEY_NEXT,
                        response
                    )
                )
        }

        private fun parseHasMore(response: JsonObject): Boolean {
            // For a string primitive, Gson's asBoolean parses the text, so "yes" gives false
            // rather than throwing.
            return getOrNull(response, KEY_HAS_MORE) { it.asBoolean }
                ?: throw SendbirdMalformedDataException(
                    messageBuilder(
                        Boolean::class.javaObjectType.simpleName,
                        KEY_HAS_MORE,
                        response
                    )
                )
        }

        /**
         * Reads [key] from [response]. A primitive value goes through [convert], an object or array
         * value is cast to [T].
         * @return the value, or null if the key is missing, the value is null or it doesn't fit [T].
         */
        private inline fun <reified T : Any> getOrNull(
            response: JsonObject,
            key: String,
            convert: (JsonElement) -> T
        ): T? {
            // An explicit JSON null passes this check and reaches the else branch below, so it
            // also returns null.
            if (!response.has(key)) return null
            val element = try {
                // Objects and arrays skip convert; a mismatched cast, such as an object where T is
                // JsonArray, throws ClassCastException and is caught below.
                when (val value = response[key]) {
                    is JsonPrimitive -> value
                    is JsonObject, is JsonArray -> return value as T
                    else -> return null
                }
            } catch (e: Exception) {
                Logger.d(e)
                return null
            }
            return try {
                // convert only ever sees primitives, and any conversion failure becomes null
                // rather than an exception.
                convert(element)
            } catch (e: Exception) {
                Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $element")
                null
            }
        }

        /**
         * @return valid [JsonObject] or null if invalid.
         */
        private fun parseJsonObject(jsonElement: JsonElement): JsonObject? {
            return try {
                when (jsonElement) {
                    is JsonObject -> jsonElement
                    is JsonNull -> null
                    else -> {
                        Logger.dev("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $jsonElement")
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * @return valid [Long] or null if invalid.
         */
        private fun parseLong(jsonElement: JsonElement): Long? {
            // This only logs for non-null values, so null entries in "deleted" are dropped
            // silently.
            return try {
                jsonElement.asLong
            } catch (e: Exception) {
                if (jsonElement !is JsonNull) {
                    Logger.dev("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: $jsonElement")
                }
                null
            }
        }
    }

    override fun toString(): String {
        return "PollChangeLogsResult{" +
            "updatedPolls=" + updatedPolls +
            ", deletedPollIds=" + deletedPollIds +
            ", token='" + token + '\'' +
            ", hasMore=" + hasMore +
            ", latestUpdatedTs=" + latestUpdatedTs +
            '}'
    }
}
