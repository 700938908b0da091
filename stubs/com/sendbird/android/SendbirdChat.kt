// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.handler.PushTriggerOptionHandler
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenRegistrationStatus

/**
 * The chat client. It connects a user of the chat service (ChatService) with its session token
 * and hears the new messages of the user's channels; other requests answer with a network error.
 */
object SendbirdChat {
    /** Error code of a request that could not reach the server. */
    const val ERR_NETWORK = 800120

    /** Error code of a session token that the service did not issue. */
    const val ERR_INVALID_TOKEN = 400302

    /** Error code of a request that needs a connection. */
    const val ERR_CONNECTION_REQUIRED = 800101

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Push notifications the user wants for all channels. */
    enum class PushTriggerOption { ALL, MENTION_ONLY, OFF }

    @JvmStatic
    var connectionState: ConnectionState = ConnectionState.CLOSED
        private set

    @JvmStatic
    var appId: String? = null
        private set

    /** Remembers the application id; the client is ready to connect afterwards. */
    @JvmStatic
    fun init(appId: String) {
        this.appId = appId
    }

    /** The connected user's id, or null. */
    internal var currentUserId: String? = null
        private set

    private val channelHandlers = LinkedHashMap<String, BaseChannelHandler>()

    /** Connects the user with its session token; a token the service didn't issue is refused. */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, onResult: (String?, SendbirdException?) -> Unit) {
        if (connectionState != ConnectionState.OPEN || currentUserId != userId) {
            connectionState = ConnectionState.CONNECTING
        }
        post {
            if (ChatService.accepts(userId, accessToken)) {
                connectionState = ConnectionState.OPEN
                currentUserId = userId
                onResult(userId, null)
            } else {
                connectionState = ConnectionState.CLOSED
                onResult(null, SendbirdException("Invalid session token", ERR_INVALID_TOKEN))
            }
        }
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        connectionState = ConnectionState.CLOSED
        currentUserId = null
        post { handler?.onDisconnected() }
    }

    /** The handler hears the events of the user's channels until it is removed. */
    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        channelHandlers[identifier] = handler
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String): BaseChannelHandler? = channelHandlers.remove(identifier)

    /** A message arrived in a channel: the connected user hears it, unless the user sent it. */
    internal fun hear(url: String, message: UserMessage) {
        post {
            val channel = ChatService.channel(url, currentUserId)
            if (connectionState == ConnectionState.OPEN && channel != null && message.sender?.userId != currentUserId) {
                channelHandlers.values.toList().forEach { it.onMessageReceived(channel, message) }
            }
        }
    }

    @JvmStatic
    fun getPushTriggerOption(handler: PushTriggerOptionHandler?) {
        post { handler?.onResult(null, networkError()) }
    }

    @JvmStatic
    fun setPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        post { handler?.onResult(networkError()) }
    }

    @JvmStatic
    fun registerPushToken(token: String, unique: Boolean, handler: PushTokenWithStatusHandler?) {
        post { handler?.onRegistered(PushTokenRegistrationStatus.ERROR, networkError()) }
    }

    internal fun networkError() = SendbirdException("Chat server is not reachable", ERR_NETWORK)

    internal fun post(block: () -> Unit) {
        mainHandler.post(block)
    }
}
