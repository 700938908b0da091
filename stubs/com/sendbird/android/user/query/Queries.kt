// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.user.query

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

/** Pages through the members of a channel. */
class MemberListQuery(val channelUrl: String, val limit: Int) {
    var hasNext: Boolean = true
        private set

    fun next(handler: (List<Member>?, SendbirdException?) -> Unit) {
        hasNext = false
        SendbirdChat.post { handler(null, SendbirdChat.networkError()) }
    }
}

/** Pages through the operators of a channel. */
class OperatorListQuery(val channelUrl: String) {
    var hasNext: Boolean = true
        private set

    fun next(handler: (List<User>?, SendbirdException?) -> Unit) {
        hasNext = false
        SendbirdChat.post { handler(null, SendbirdChat.networkError()) }
    }
}
