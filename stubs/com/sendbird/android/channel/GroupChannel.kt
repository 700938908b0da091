// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.channel

import com.sendbird.android.ChatService
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.query.GroupChannelListQuery
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.OperatorListQuery

/** A channel of the chat service, by its URL. */
abstract class BaseChannel(val url: String)

/**
 * A group channel: its URL, last message, unread count and the user's push option.
 */
class GroupChannel(
    url: String,
    val lastMessage: BaseMessage? = null,
    val unreadMessageCount: Int = 0,
) : BaseChannel(url) {
    /** Push notifications the user wants for this channel. */
    enum class PushTriggerOption { DEFAULT, ALL, MENTION_ONLY, OFF }

    var myPushTriggerOption: PushTriggerOption = PushTriggerOption.DEFAULT
        private set

    /** Asks the server to change the option; it is kept only when the server accepted it. */
    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        SendbirdChat.post { handler?.onResult(SendbirdChat.networkError()) }
    }

    /** The channel's messages up to the timestamp, oldest first, as many as the params ask. */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler) {
        SendbirdChat.post {
            val messages = ChatService.messages(url, SendbirdChat.currentUserId, ts, params.previousResultSize)
            handler.onResult(messages, if (messages == null) SendbirdException("Channel not found", ChatService.ERR_CHANNEL_NOT_FOUND) else null)
        }
    }

    /** Sends the text as the connected user; the handler gets the sent message, or the error. */
    fun sendUserMessage(message: String, handler: UserMessageHandler?): UserMessage {
        val pending = UserMessage(0, message, System.currentTimeMillis(), SendbirdChat.currentUserId?.let { User(it) })
        SendbirdChat.post {
            try {
                handler?.onResult(ChatService.sendMessage(url, SendbirdChat.currentUserId.orEmpty(), message), null)
            } catch (e: SendbirdException) {
                handler?.onResult(null, e)
            }
        }
        return pending
    }

    fun createOperatorListQuery(): OperatorListQuery = OperatorListQuery(url)

    fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(url, params.limit)

    companion object {
        /** Fetches a channel by URL from the server. */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            SendbirdChat.post {
                val channel = ChatService.channel(channelUrl, SendbirdChat.currentUserId)
                when {
                    SendbirdChat.currentUserId == null ->
                        handler.onResult(null, SendbirdException("Connection required", SendbirdChat.ERR_CONNECTION_REQUIRED))
                    channel == null -> handler.onResult(null, SendbirdException("Channel not found", ChatService.ERR_CHANNEL_NOT_FOUND))
                    else -> handler.onResult(channel, null)
                }
            }
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)
    }
}
