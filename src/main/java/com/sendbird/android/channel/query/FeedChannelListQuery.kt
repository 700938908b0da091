/*
 * Pages through feed channels from the server, one page per call, carrying a continuation token
 * between calls. next() rejects calls made while a page is loading or after the last page, then
 * runs nextBlocking() on a new thread. nextBlocking() sends a request built from token, limit,
 * includeEmpty and the current user, updates token and hasNext from the response, and builds
 * FeedChannel objects through the channel cache manager. copy() and toJson() carry the paging
 * state along with the params.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getAsOrNull
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.FeedChannelListQueryParams
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.concurrent.thread

public class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams
) {
    public val limit: Int = params.limit

    public val includeEmpty: Boolean = params.includeEmpty

    @get:Synchronized
    public var isLoading: Boolean = false
        private set

    /**
     * Empty before the first page, then replaced by each response's "next" value, so it is empty
     * again after the last page.
     */
    internal var token: String = ""
    public var hasNext: Boolean = true
        internal set

    /**
     * A channel matches when empty channels are included or it has a last message; with
     * includeEmpty false and no last message it returns false.
     */
    public fun belongsTo(channel: FeedChannel): Boolean {
        if (includeEmpty || channel.lastMessage != null) {
            return true
        } else {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }
    }

    /**
     * The copy gets copied params and the same token and hasNext, so it resumes at this query's
     * position.
     */
    internal fun copy(params: FeedChannelListQueryParams = this.params): FeedChannelListQuery {
        return FeedChannelListQuery(context, channelManager, params.copy()).also {
            it.token = token
            it.hasNext = hasNext
        }
    }

    @Synchronized
    public fun next(handler: FeedChannelsCallbackHandler?) {
        // A call during a load gets an error, and a call after the last page gets an empty list
        // with no error.
        if (isLoading) {
            runOnThreadOption(handler) { it.onResult(null, SendbirdException("Query in progress.")) }
            return
        } else if (!hasNext) {
            runOnThreadOption(handler) { it.onResult(emptyList(), null) }
            return
        }
        // Set under the lock before the thread starts, so a second call that arrives before the
        // request finishes sees it.
        isLoading = true

        thread {
            val channels: List<FeedChannel>
            try {
                channels = nextBlocking()
                // Cleared before the handler runs on both paths, so the handler may call next()
                // again.
                isLoading = false
            } catch (e: Exception) {
                isLoading = false
                val error = e as? SendbirdException ?: SendbirdException(e.toString())
                runOnThreadOption(handler) { it.onResult(null, error) }
                return@thread
            }
            runOnThreadOption(handler) { it.onResult(channels, null) }
        }
    }

    @Throws(Exception::class)
    @JvmSynthetic
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")
        val request = GetFeedChannelListRequest(token, limit, includeEmpty, context.currentUser)
        // get() blocks the worker thread until the request completes.
        val response = context.requestQueue.send(request).get()

        return when (response) {
            is Response.Success -> {
                val json = response.value
                val next = json?.getAsOrNull<String>("next").orEmpty()

                // A missing "next" field counts as empty, which ends paging; hasNext is set to
                // false here.
                if (next.isEmpty()) {
                    hasNext = false
                }
                token = next

                // The response's ts is added into each channel object before creation and is
                // skipped when absent.
                val ts = json.getAsOrNull<Long>("ts")

                // Array elements that are not JSON objects are dropped, as are created channels
                // that are not FeedChannel.
                json.getAsOrNull<JsonArray>("channels")
                    ?.mapNotNull { it.getAsOrNull<JsonObject>() }
                    .orEmpty()
                    // Insert ts field into channel root
                    .onEach { it.addIfNonNull("ts", ts) }
                    .let { channels ->
                        channelManager.channelCacheManager.createChannels(ChannelType.FEED, channels, false, true)
                    }
                    .mapNotNull { it as? FeedChannel }
            }
            is Response.Failure -> {
                // next() catches this and passes it to the handler.
                throw response.e
            }
        }
    }

    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("has_next", hasNext)
            add("params", params.toJson())
        }
    }
}
