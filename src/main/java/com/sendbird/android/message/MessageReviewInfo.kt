/*
 * Parses a review-info JSON object into a review status and optional original-message info, and
 * can write them back as JSON. Both properties are computed once in the constructor, and lookup
 * failures are logged and turned into null rather than thrown. The status then always resolves to
 * an enum value, while the original-message info stays null when absent or unparsable.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.addIfNonNull
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class MessageReviewInfo(
    jsonObject: JsonObject,
) {
    /**
     * Read from the "status" key: a missing key, a non-primitive value or any exception gives
     * null, which, like an unknown string such as "rejected", falls back to IN_REVIEW; matching
     * ignores case, so "APPROVED" gives APPROVED.
     */
    val status: MessageReviewStatus = run {
        if (!jsonObject.has("status")) {
            return@run null
        }
        try {
            when (jsonObject.get("status")) {
                is JsonObject,
                is JsonArray,
                -> {
                    jsonObject.get("status") as String
                }

                is JsonPrimitive -> {
                    val element: JsonElement = jsonObject["status"]
                    try {
                        element.asString as String
                    } catch (exception: Exception) {
                        if (element !is JsonNull) {
                            Logger.dev("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                        }
                        null
                    }
                }

                else -> null
            }
        } catch (exception: Exception) {
            Logger.d(exception)
            null
        }
    }?.let { status -> MessageReviewStatus.from(status) } ?: MessageReviewStatus.IN_REVIEW

    /**
     * Only a JSON object value is wrapped in OriginalMessageInfo; a missing key, a primitive value
     * or a failed cast leaves this null.
     */
    val originalMessageInfo: OriginalMessageInfo? = run {
        if (!jsonObject.has("original_message_info")) {
            return@run null
        }
        try {
            when (jsonObject.get("original_message_info")) {
                is JsonObject, is JsonArray -> {
                    jsonObject["original_message_info"] as JsonObject
                }

                is JsonPrimitive -> {
                    val element: JsonElement = jsonObject["original_message_info"]
                    try {
                        element.asJsonObject as JsonObject
                    } catch (exception: Exception) {
                        if (element !is JsonNull) {
                            Logger.dev("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + element)
                        }
                        null
                    }
                }

                else -> null
            }
        } catch (exception: Exception) {
            Logger.d(exception)
            null
        }
    }?.let { OriginalMessageInfo(it.asJsonObject) }

    internal fun toJson(): JsonObject {
        val data = JsonObject()
        // Status is never null, so its value is always written; the original-message info is added
        // only when it was parsed.
        data.addIfNonNull("status", status.value)
        val originalMessageInfo = originalMessageInfo ?: return data
        data.addIfNonNull("original_message_info", originalMessageInfo.toJson())
        return data
    }

    override fun toString(): String {
        return "MessageReviewInfo(status=$status, originalMessageInfo=$originalMessageInfo)"
    }
}
