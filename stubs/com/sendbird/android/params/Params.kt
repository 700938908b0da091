// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.params

/** Paging of a member list. */
class MemberListQueryParams {
    var limit: Int = 20
}

/** Filters of the user's group channel list. */
class GroupChannelListQueryParams {
    var includeChatNotification: Boolean = false
    var includeEmpty: Boolean = false
    var limit: Int = 20
    private var urls: List<String> = emptyList()

    /** Only channels with these URLs are listed. */
    fun setChannelUrlsFilter(channelUrls: List<String>) {
        urls = ArrayList(channelUrls)
    }

    fun getChannelUrlsFilter(): List<String> = urls
}

/** How many messages a fetch returns around its timestamp. */
class MessageListParams {
    var previousResultSize: Int = 20
}
