// Stand-in for Sendbird's chat servers (no network): only what this app's chats use.
package com.sendbird.android

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User
import java.util.UUID

/**
 * The chat service: its users with their session tokens and its group channels with their
 * messages, made through the platform API that the app's own servers call, and the client's
 * connection, which hears the new messages of its user's channels.
 */
object ChatService {
    private class Channel(val url: String, val members: List<String>) {
        val messages = ArrayList<BaseMessage>()
    }

    private val tokens = HashMap<String, String>()
    private val channels = LinkedHashMap<String, Channel>()
    private var nextMessageId = 1L

    /** Platform API: makes the user if it is new and returns its session token. */
    @JvmStatic
    @Synchronized
    fun sessionToken(userId: String): String = tokens.getOrPut(userId) { UUID.randomUUID().toString() }

    /** Platform API: the group channel of these users under the URL, made on the first call. */
    @JvmStatic
    @Synchronized
    fun groupChannel(url: String, userIds: List<String>) {
        channels.getOrPut(url) { Channel(url, ArrayList(userIds)) }
    }

    /** Platform API, or a member's client: the user's text message in the channel; the connected client hears it. */
    @JvmStatic
    fun sendMessage(url: String, userId: String, text: String): UserMessage {
        val message = synchronized(this) {
            val channel = channels[url]?.takeIf { userId in it.members }
                ?: throw SendbirdException("Channel not found", ERR_CHANNEL_NOT_FOUND)
            UserMessage(nextMessageId++, text, System.currentTimeMillis(), User(userId)).also { channel.messages.add(it) }
        }
        SendbirdChat.hear(url, message)
        return message
    }

    /** A run of the app's servers begins: the service forgets its users and channels. */
    @JvmStatic
    @Synchronized
    fun reset() {
        tokens.clear()
        channels.clear()
    }

    @Synchronized
    internal fun accepts(userId: String, token: String?): Boolean = token != null && tokens[userId] == token

    /** The channel as its member sees it, or null. */
    @Synchronized
    internal fun channel(url: String, userId: String?): GroupChannel? =
        channels[url]?.takeIf { userId in it.members }?.let { GroupChannel(it.url, it.messages.lastOrNull()) }

    /** The member's view of the channel's messages up to the time, oldest first, at most count. */
    @Synchronized
    internal fun messages(url: String, userId: String?, before: Long, count: Int): List<BaseMessage>? =
        channels[url]?.takeIf { userId in it.members }?.messages?.filter { it.createdAt <= before }?.takeLast(count)

    const val ERR_CHANNEL_NOT_FOUND = 400201
}
