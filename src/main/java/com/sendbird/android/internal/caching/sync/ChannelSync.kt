/*
 * Pages through group channels from the server for one GroupChannelListQuery, caches each page and
 * reports it to an optional loop handler. run loops while shouldContinueLoading allows it, and
 * each pass calls nextBlocking. nextBlocking turns the query's filters into a request, advances
 * the query's token and hasNext, stamps each channel with the response ts, and creates the
 * channels through the channel cache manager. The query is the shared state: each page writes its
 * paging fields, and the loop condition and each emitted result read them. The lifecycle ends as
 * DONE once the query is exhausted, and as DISPOSED otherwise.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.lastSyncedToken
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.asJsonObjectOrNull
import com.sendbird.android.internal.utils.getJsonArrayOrNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * syncTag is used only to label log lines. The query is mutated in place, so anyone holding the
 * same query sees its token and hasNext advance.
 */
internal class ChannelSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    internal val query: GroupChannelListQuery,
    private val syncTag: String
) : BaseSync<ChannelSyncResult>(context, channelManager, null) {

    /**
     * Fetches exactly one page synchronously. A failed response is thrown as its exception before
     * the query is touched, so on error the token and hasNext keep their previous values.
     */
    @Throws(Exception::class)
    private fun nextBlocking(): List<GroupChannel> {
        Logger.dev(">> ChannelSync::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}")

        return GetGroupChannelListRequest(
            token = query.token,
            limit = query.limit,
            includeEmpty = query.includeEmpty,
            includeFrozen = query.includeFrozen,
            order = query.order.value,
            metaDataOrderKeyFilter = query.metaDataOrderKeyFilter,
            queryFilterMode = query.params.filterMode,
            queryFilter = query.params.filter,
            customTypeFilter = query.userIdsIncludeFilterQueryType,
            keywordFilter = query.searchQuery,
            keywordFieldFilter = query.searchFields,
            customTypeStartWithFilter = query.customTypeStartsWithFilter,
            mutedStateFilter = query.myMemberStateFilter,
            channelUrlFilter = query.channelUrlsFilter,
            channelNameContainsFilter = query.channelNameContainsFilter,
            customTypesFilter = query.customTypesFilter,
            isLongMember = query.includeMetadata,
            superChannelFilter = query.superChannelFilter,
            publicChannelFilter = query.publicChannelFilter,
            isUnread = query.unreadChannelFilter,
            isHidden = query.hiddenChannelFilter,
            metaDataKey = query.metaDataKey,
            metaDataValues = query.metaDataValues,
            metaDataValuesStartsWith = query.metaDataValueStartsWith,
            isChatNotification = query.includeChatNotification,
            createdToSec = query.createdBeforeSec,
            createdFromSec = query.createdAfterSec,
            currentUser = context.currentUser,
            httpType = OkHttpType.BACK_SYNC,
        ).also { it.isPaidCall = isPaidCall }.run {
            requestOrThrow(this)
        }.let { response ->
            when (response) {
                is Response.Success<JsonObject> -> {
                    val json = response.value
                    // A missing or empty "next" marks the last page: hasNext becomes false and the
                    // token is stored as "". For example, a next of "abc" stores "abc" and leaves
                    // hasNext as it was. Only resetQueryToken sets hasNext back to true.
                    val nextToken = json?.getStringOrNull("next") ?: ""
                    if (nextToken.isEmpty()) {
                        query.hasNext = false
                    }
                    query.token = nextToken

                    // The response-level ts is copied onto every channel object, so each channel
                    // carries the timestamp of the response it arrived in.
                    val channelMsgTs = json.getLongOrNull("ts")
                    val channelJsonArray = json.getJsonArrayOrNull("channels") ?: JsonArray()

                    // Array entries that are not JSON objects are dropped. Any created channel
                    // that is not a GroupChannel is also filtered out of the returned page.
                    channelJsonArray
                        .mapNotNull { it.asJsonObjectOrNull() }
                        .onEach { it.addIfNonNull("ts", channelMsgTs) }
                        .run { channelManager.channelCacheManager.createChannels(ChannelType.GROUP, this, false, true) }
                        .mapNotNull { it as? GroupChannel }
                }
                is Response.Failure -> throw response.e
            }
        }
    }

    override val tag: String
        get() = ChannelSync::class.simpleName ?: ""

    /**
     * Synchronized, so on one instance only a single pass of the loop runs at a time. Each page is
     * emitted with the hasNext and token values left after that page was applied.
     */
    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: BaseSync.RunLoopHandler<ChannelSyncResult>?) {
        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}")
        changeLifecycle(BaseSync.SyncLifeCycle.RUNNING)

        try {
            while (shouldContinueLoading()) {
                val list = try {
                    nextBlocking()
                } catch (e: Exception) {
                    // An expired query token restarts the sync from the beginning.
                    if ((e as? SendbirdException)?.code == 400111) {
                        resetQueryToken()
                        continue
                    } else {
                        // Any other failure is wrapped and ends the loop. The finally block still
                        // settles the lifecycle.
                        throw SendbirdException(e)
                    }
                }

                runLoopHandler?.onNext(
                    ChannelSyncResult(
                        channels = list,
                        hasNext = query.hasNext,
                        token = query.token
                    )
                )
            }
        } finally {
            // DONE requires an exhausted query. Every other exit, whether an exception, a
            // lifecycle change or local caching being off, leaves pages unread and ends as
            // DISPOSED.
            if (!query.hasNext) {
                changeLifecycle(BaseSync.SyncLifeCycle.DONE)
            } else {
                changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED)
            }
        }
        // Logged only on normal exit; a thrown exception skips this line.
        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    @Throws(SendbirdException::class)
    override fun shouldContinueLoading(): Boolean {
        Logger.devt(PredefinedTag.CHANNEL_SYNC, "lifeCycle: $lifeCycle, useCache: ${context.useLocalCache}, hasNext: ${query.hasNext}")
        // All three must hold: the base lifecycle check, local caching being enabled and more
        // pages remaining.
        return super.shouldContinueLoading() && context.useLocalCache && query.hasNext
    }

    /**
     * This flag is used to determine whether the request would be affected by a paid plan's limit or not.
     */
    internal var isPaidCall: Boolean = true

    /**
     * Clears the in-memory token and the persisted last-synced token, which is keyed by the
     * query's order. It then forces hasNext true so the next loop check requests the first page
     * again.
     */
    private fun resetQueryToken() {
        query.token = ""
        LocalCachePrefs.putString(lastSyncedToken(query.order), "")
        query.hasNext = true
    }

    override fun toString(): String = "ChannelSync(query=$query) ${super.toString()}"
}
