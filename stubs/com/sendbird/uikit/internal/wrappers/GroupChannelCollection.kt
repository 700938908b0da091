// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.internal.wrappers

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.query.GroupChannelListQuery

/** A live list of group channels that loads page by page. */
interface GroupChannelCollectionWrapper {
    val channelList: List<GroupChannel>
    val hasMore: Boolean
    fun setGroupChannelCollectionHandler(handler: GroupChannelCollectionHandler?)
    fun loadMore(handler: (List<GroupChannel>?, SendbirdException?) -> Unit)
    fun dispose()
}

/** The collection over a channel list query. */
class GroupChannelCollectionImpl(private val query: GroupChannelListQuery) : GroupChannelCollectionWrapper {
    private val channels = ArrayList<GroupChannel>()
    private var handler: GroupChannelCollectionHandler? = null
    private var disposed = false

    override val channelList: List<GroupChannel>
        get() = synchronized(channels) { ArrayList(channels) }

    override val hasMore: Boolean
        get() = !disposed && query.hasNext

    override fun setGroupChannelCollectionHandler(handler: GroupChannelCollectionHandler?) {
        this.handler = handler
    }

    override fun loadMore(handler: (List<GroupChannel>?, SendbirdException?) -> Unit) {
        query.next { page, e ->
            if (page != null && !disposed) {
                synchronized(channels) { channels.addAll(page) }
            }
            handler(page, e)
        }
    }

    override fun dispose() {
        disposed = true
        handler = null
    }
}
