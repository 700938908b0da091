// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.query

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.GroupChannelListQueryParams

/** Pages through the user's group channels. */
class GroupChannelListQuery(val params: GroupChannelListQueryParams) {
    var hasNext: Boolean = true
        private set

    fun next(handler: (List<GroupChannel>?, SendbirdException?) -> Unit) {
        hasNext = false
        SendbirdChat.post { handler(null, SendbirdChat.networkError()) }
    }
}
