/*
 * Holds a message's creation time and id, read from a JSON object and written back under the same
 * short keys. Both fields are filled once at construction through parseLong, so a missing or
 * unreadable key yields 0 instead of an exception.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class OriginalMessageInfo(jsonObject: JsonObject) {
    val createdAt: Long = jsonObject.parseLong(KEY_CREATED_AT)
    val messageId: Long = jsonObject.parseLong(KEY_MESSAGE_ID)

    /**
     * Always writes both keys, so a value that defaulted to 0 is written out as 0.
     */
    internal fun toJson() = JsonObject().apply {
        addProperty(KEY_CREATED_AT, createdAt)
        addProperty(KEY_MESSAGE_ID, messageId)
    }

    override fun toString(): String =
        "OriginalMessageInfo(createdAt=$createdAt, messageId=$messageId)"

    companion object {
        private const val KEY_CREATED_AT = "ts"
        private const val KEY_MESSAGE_ID = "id"

        // Missing keys and values that cannot be read as a Long fall back to 0.
        private fun JsonObject.parseLong(key: String): Long {
            if (!has(key)) return 0L
            return try {
                when (val element = get(key)) {
                    is JsonPrimitive -> {
                        val value: JsonElement = get(key)
                        try {
                            // A string "42" or the number 42 both give 42, while a string like
                            // "abc" throws, becomes null and then 0.
                            value.asLong
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.dev("Json parse expected : ${Long::class.java.simpleName}, actual: $value")
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray-> {
                        get(key) as Long
                    }
                    else -> null
                }
            } catch (e: Exception) {
                // Any other exception from the lookup or cast is logged here, and the result
                // likewise becomes 0.
                Logger.d(e)
                null
            } ?: 0L
        }
    }
}
