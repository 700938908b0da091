/*
 * Turns a message change-log JSON response into a MessageChangeLogsResult for one channel.
 * newInstance builds messages from the "updated" array through MessageFactory and collects ids
 * from the "deleted" array. It also reads the paging flag and the next token, while one
 * AtomicLongEx gathers timestamps from both lists. Missing, null or wrongly typed fields do not
 * throw; the helpers turn them into null, which then becomes an empty list, false or an empty
 * token.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.math.max

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long,
) {
    companion object {
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject,
        ): MessageChangeLogsResult {
            // Starts at 0, so a response with no parseable updated or deleted entries reports 0 as
            // latestUpdatedTs.
            val latestUpdatedTs = AtomicLongEx(0L)
            val updatedMessages = jsonObject.valueOrNull("updated") { it.asJsonArray }
                ?.mapNotNull { it.asJsonObjectOrNull() }
                .orEmpty()
                .mapNotNull {
                    // Entries for which createMessage returns null are dropped and add no
                    // timestamp.
                    MessageFactory.createMessage(
                        context,
                        channelManager,
                        it,
                        channel.url,
                        channel.channelType
                    )
                }.onEach {
                    // Takes the later of creation and update time, e.g. createdAt 100 and
                    // updatedAt 250 pass 250 to setIfBigger.
                    latestUpdatedTs.setIfBigger(max(it.createdAt, it.updatedAt))
                }
            val deletedMessageIds = jsonObject.valueOrNull("deleted") { it.asJsonArray }
                ?.mapNotNull { it.asJsonObjectOrNull() }
                .orEmpty()
                .onEach {
                    // deleted_at is read before ids are mapped, so an entry lacking message_id
                    // still feeds its timestamp even though its id is left out.
                    it.valueOrNull("deleted_at") { it.asLong }?.let { deletedAt ->
                        latestUpdatedTs.setIfBigger(deletedAt)
                    }
                }
                .mapNotNull { it.valueOrNull("message_id") { it.asLong } }
            val hasMore: Boolean = jsonObject.valueOrNull("has_more") { it.asBoolean } ?: false
            // A missing or JSON null "next" gives null here, which becomes an empty token through
            // orEmpty below.
            val token: String? = jsonObject.valueOrNull("next") { it.asString }

            return MessageChangeLogsResult(
                updatedMessages = updatedMessages,
                deletedMessageIds = deletedMessageIds,
                hasMore = hasMore,
                token = token.orEmpty(),
                latestUpdatedTs = latestUpdatedTs.get(),
            )
        }

        private fun JsonElement.asJsonObjectOrNull(): JsonObject? {
            return try {
                this.asJsonObject
            } catch (e: Exception) {
                // JSON null entries are dropped silently; other non-object elements are logged
                // before being dropped.
                if (this !is JsonNull) {
                    Logger.dev("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $this")
                }
                null
            }
        }

        // Primitives go through the converter; objects and arrays are cast directly; JSON null yields null.
        private inline fun <reified T : Any> JsonObject.valueOrNull(key: String, converter: (JsonElement) -> T): T? =
            if (has(key)) {
                try {
                    // Objects and arrays skip the converter and are cast to T; a mismatched cast,
                    // e.g. an object under "has_more", throws and is caught below, giving null.
                    when (val json = get(key)) {
                        is JsonPrimitive -> try {
                            converter(json)
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $json")
                            null
                        }
                        is JsonObject, is JsonArray -> json as T
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }
    }
}
