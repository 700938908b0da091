/*
 * Fetches a page of member change logs for a token or a timestamp, applies the changes to cached
 * group channels and reports the outcome to a handler. getMembersChangeLogs checks the input and
 * queues the request, and on success handleMembersChangeLogsResult turns the JSON into a result.
 * The two optValue and toValue helpers read each field leniently, so absent or mistyped fields
 * become null. The channel cache held by channelManager is shared state, changed in place and then
 * written back through upsertChannels.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User
import java.math.BigDecimal
import java.math.BigInteger

internal class UserManager(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
) {
    private fun handleMembersChangeLogsResult(json: JsonObject): MembersChangeLogsResult {
        // `channelDataSource` MUST be not null.
        val channelCache = (channelManager.channelCacheManager.channelDataSource as ChannelDataSourceImpl).channelCache

        // Stays null when the field is absent or not numeric, unlike the flags below, which fall
        // back to defaults.
        val nextRequestMs = json.optValue<Long>("next_request_ms")
        val hasMore = json.optValue<Boolean>("has_more") ?: false
        val token = json.optValue<String>("next") ?: ""
        val changedChannelMembers = json.optValue<JsonArray>("changed_channel_members") ?: JsonArray()
        val changedMembers = mutableListOf<User>()
        val updatedChannels = mutableListOf<GroupChannel>()
        // Entries that are not JSON objects are dropped silently.
        changedChannelMembers.mapNotNull { it.toValue<JsonObject>() }
            .forEach { changedChannelMember ->
                val users = changedChannelMember.optValue<JsonArray>("changed_members")
                    ?.mapNotNull { it.toValue<JsonObject>() }
                    ?.map { User(context, it) }
                // An entry without a changed_members array is skipped whole, so its channel is
                // untouched; an empty array still updates the channel with no users.
                if (users != null) {
                    changedMembers.addAll(users)
                    val channelKey = changedChannelMember.optValue<String>("channel_url")
                    if (channelKey != null) {
                        // Only channels already cached as GroupChannel are updated, but the users
                        // of other channels still count toward the result.
                        val channel = channelCache[channelKey] as? GroupChannel
                        if (channel != null) {
                            channel.updateMembers(users)
                            updatedChannels.add(channel)
                        }
                    }
                }
            }

        // Written back once, after all entries are applied.
        channelManager.channelCacheManager.upsertChannels(updatedChannels)

        // Equal users are merged, so a user changed in two channels is listed once.
        return MembersChangeLogsResult(
            users = changedMembers.distinct(),
            hasMore = hasMore,
            token = token,
            nextRequestTs = nextRequestMs,
        )
    }

    fun getMembersChangeLogs(tokenOrTimestamp: Either<String, Long>, handler: MembersChangeLogsHandler?) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")

        // A negative timestamp, such as -1, fails locally with "ts[-1] is not a valid value." and
        // sends no request. Tokens are not checked here.
        if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0L) {
            // With no handler there is nobody to tell, so the call just ends.
            if (handler == null) return
            val exception = SendbirdInvalidArgumentsException("ts[${tokenOrTimestamp.value}] is not a valid value.")
            Logger.w(exception.message)
            handler.onResult(null, exception)
            return
        }

        val apiCommand = GetMemberChangeLogsRequest(tokenOrTimestamp, context.currentUser)
        // The cache is updated on success even when the handler is null.
        context.requestQueue.send(apiCommand) { response ->
            when (response) {
                is Response.Success -> {
                    val result = handleMembersChangeLogsResult(response.value)
                    handler?.onResult(result, null)
                }
                is Response.Failure -> handler?.onResult(null, response.e)
            }
        }
    }

    // Primitives are converted by type; objects and arrays are cast as they are.
    private inline fun <reified T : Any> JsonObject.optValue(key: String): T? {
        // A missing key, a JSON null or a failed conversion all give null, and the failure is
        // logged.
        return if (has(key)) {
            try {
                when (get(key)) {
                    is JsonPrimitive -> get(key).toValue<T>()
                    is JsonObject, is JsonArray -> get(key) as T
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

    private inline fun <reified T : Any> JsonElement.toValue(): T? {
        return try {
            // Dispatches on the reified type. A type not listed gives null without an error. A
            // Gson accessor that throws on a mismatch, such as asking for a Long from "abc", also
            // ends in null.
            when (T::class) {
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
        } catch (e: Exception) {
            // Nulls are expected, so only real type mismatches are logged.
            if (this !is JsonNull) {
                Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
            }
            null
        }
    }
}
