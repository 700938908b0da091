/*
 * Keeps a LiveData list of the current user's Sendbird group channels, limited to a growing set of
 * channel URLs. When a new URL is added while Sendbird is connected, the channel collection is
 * rebuilt with the full URL filter and a first page load is queued on a background task queue. The
 * collection's add, delete and update events, and the end of each load, post the collection's
 * current channel list to mChannelList. URLs added while disconnected are only recorded, and they
 * take effect on the next loadInitial call.
 */
package com.selnenor.app.third.sendbird

import androidx.lifecycle.MutableLiveData
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.uikit.internal.tasks.JobTask
import com.sendbird.uikit.internal.wrappers.GroupChannelCollectionImpl
import com.sendbird.uikit.internal.wrappers.GroupChannelCollectionWrapper
import com.sendbird.uikit.internal.wrappers.TaskQueueImpl
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

internal class GroupChannelMonitor {

    private val channelListLiveData: MutableLiveData<List<GroupChannel>> = MutableLiveData()
    private var collectionWrapper: GroupChannelCollectionWrapper? = null
    private val channelUrls = HashSet<String>()
    private val taskQueue = TaskQueueImpl()

    private val collectionHandler =
            object : GroupChannelCollectionHandler {

                override fun onChannelsAdded(
                        context: GroupChannelContext,
                        channels: List<GroupChannel>
                ) {
                    logger.d("onChannelsAdded")
                    notifyChannelChanged()
                }

                override fun onChannelsDeleted(
                        context: GroupChannelContext,
                        deletedChannelUrls: List<String>
                ) {
                    logger.d("onChannelsDeleted")
                    notifyChannelChanged()
                }

                override fun onChannelsUpdated(
                        context: GroupChannelContext,
                        channels: List<GroupChannel>
                ) {
                    logger.d("onChannelsUpdated")
                    notifyChannelChanged()
                }
            }

    val mChannelList : MutableLiveData<List<GroupChannel>>
        get() = channelListLiveData

    /**
     * The URL filter is copied into the query when it is built, so a new URL needs a new
     * collection. The old collection is detached from the handler before disposal so that it
     * cannot post stale lists.
     */
    private fun recreateCollection() {
        collectionWrapper?.let {
            it.setGroupChannelCollectionHandler(null)
            it.dispose()
        }

        val params =
                GroupChannelListQueryParams().apply {
                    includeChatNotification = false
                    // Leaves out channels without messages and chat notification channels.
                    includeEmpty = false
                    setChannelUrlsFilter(ArrayList(channelUrls))
                }
        val query = GroupChannel.createMyGroupChannelListQuery(params)
        collectionWrapper = GroupChannelCollectionImpl(query)
        collectionWrapper?.setGroupChannelCollectionHandler(collectionHandler)
    }

    /**
     * Blocks the calling background thread until the loadMore callback fires, then rethrows the
     * callback's error or returns the loaded page.
     */
    private fun loadMoreSync(): List<GroupChannel> {
        collectionWrapper ?: return emptyList()
        val latch = CountDownLatch(1)
        val errorRef = AtomicReference<Throwable?>()
        val listRef = AtomicReference<List<GroupChannel>?>()
        collectionWrapper?.loadMore { channels, e ->
            listRef.set(channels)
            errorRef.set(e)
            latch.countDown()
        }
        latch.await()
        errorRef.get()?.let { throw it }
        return listRef.get()!!
    }

    /**
     * The hasMore != true check also covers a missing collection. The finally block posts the list
     * even when the load throws, so observers still see whatever the collection holds.
     */
    private fun loadMoreIfAvailable(): List<GroupChannel> {
        if (collectionWrapper?.hasMore != true) {
            return emptyList()
        }
        try {
            return loadMoreSync()
        } finally {
            notifyChannelChanged()
        }
    }
    private val logger: Logger2
        get() = SelnenorLog.t("Sendbird-ChannelMonitor")

    private fun notifyChannelChanged() {
        collectionWrapper?.let {

            logger.d("notifyChannelChanged, size=%s", it.channelList.size)
            // Uses postValue because this method is called from the task queue's background
            // thread, and LiveData may merge quick successive posts so that only the last one is
            // delivered.
            channelListLiveData.postValue(it.channelList)
        }
    }

    fun loadInitial() {
        logger.d("loadInitial, url.size=%s", channelUrls.size)
        // With no URLs, no collection is built, so a query with an empty filter is never made.
        if (channelUrls.size == 0) {
            return
        }
        recreateCollection()
        taskQueue.addTask(
                object : JobTask<List<GroupChannel>>() {
                    override fun call(): List<GroupChannel> {
                        return loadMoreIfAvailable()
                    }
                }
                         )
    }

    fun addChannelUrl(url: String) {
        logger.d("addChannelUrl: %s", url)
        if (!channelUrls.contains(url)) {
            channelUrls.add(url)
            if (SendbirdManager.isConnected) {
                loadInitial()
            }
        }
    }

    /**
     * Reloads at most once per batch, and only if at least one URL is new. For example, with {a}
     * already known, the list [a, b] adds b and triggers a single loadInitial.
     */
    fun addChannelUrl(urls: List<String>) {
        logger.d("addChannelUrl: %s", urls.size)
        var add = false
        urls.forEach { u ->
            if (!channelUrls.contains(u)) {
                channelUrls.add(u)
                add = true
            }
        }
        if (add) {
            if (SendbirdManager.isConnected) {
                loadInitial()
            }
        }
    }

}
