// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.query.GroupChannelListQuery
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.OperatorListQuery

/**
 * A group channel: its URL, last message, unread count and the user's push option.
 */
class GroupChannel(
    val url: String,
    val lastMessage: BaseMessage? = null,
    val unreadMessageCount: Int = 0,
) {
    /** Push notifications the user wants for this channel. */
    enum class PushTriggerOption { DEFAULT, ALL, MENTION_ONLY, OFF }

    var myPushTriggerOption: PushTriggerOption = PushTriggerOption.DEFAULT
        private set

    /** Asks the server to change the option; it is kept only when the server accepted it. */
    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        SendbirdChat.post { handler?.onResult(SendbirdChat.networkError()) }
    }

    fun createOperatorListQuery(): OperatorListQuery = OperatorListQuery(url)

    fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(url, params.limit)

    companion object {
        /** Fetches a channel by URL from the server. */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            SendbirdChat.post { handler.onResult(null, SendbirdChat.networkError()) }
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)
    }
}
