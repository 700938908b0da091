// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.handler.PushTriggerOptionHandler
import com.sendbird.android.push.PushTokenRegistrationStatus

/**
 * The chat client. No chat server is reachable from this build, so every request that needs
 * one answers with a network error and the connection stays closed.
 */
object SendbirdChat {
    /** Error code of a request that could not reach the server. */
    const val ERR_NETWORK = 800120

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

    /** Tries to connect; without a server this reports a network error. */
    @JvmStatic
    fun connect(userId: String, onResult: (String?, SendbirdException?) -> Unit) {
        connectionState = ConnectionState.CONNECTING
        post {
            connectionState = ConnectionState.CLOSED
            onResult(null, networkError())
        }
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        connectionState = ConnectionState.CLOSED
        post { handler?.onDisconnected() }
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
