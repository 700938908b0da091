// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit

import android.content.Context
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.user.User
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter

/**
 * Settings and the connection of the chat UI kit.
 */
object SendbirdUIKit {
    /** How much the kit logs. */
    enum class LogLevel { ALL, INFO, WARN, ERROR }

    /** Light or dark screens of the kit. */
    enum class ThemeMode { Light, Dark }

    private var adapter: SendbirdUIKitAdapter? = null

    @JvmStatic
    var logLevel: LogLevel = LogLevel.WARN
        private set

    @JvmStatic
    var defaultThemeMode: ThemeMode = ThemeMode.Light
        private set

    @JvmStatic
    var useDefaultUserProfile: Boolean = true
        private set

    @JvmStatic
    var useImageCompression: Boolean = false
        private set

    @JvmStatic
    var compressQuality: Int = 100
        private set

    /**
     * Initializes the chat client with the adapter's app id and reports through its handler; without
     * local caching there is nothing to migrate, so it succeeds at once.
     */
    @JvmStatic
    fun init(adapter: SendbirdUIKitAdapter, context: Context) {
        this.adapter = adapter
        val handler = adapter.initResultHandler
        if (adapter.appId.isEmpty()) {
            SendbirdChat.post { handler.onInitFailed(SendbirdException("Empty application id")) }
            return
        }
        SendbirdChat.init(adapter.appId)
        handler.onInitSucceed()
    }

    /** Connects the adapter's user with its access token; the handler gets the user, or the error. */
    @JvmStatic
    fun connect(handler: ConnectHandler) {
        val current = adapter
        if (current == null) {
            SendbirdChat.post { handler.onConnected(null, SendbirdException("UIKit is not initialized")) }
            return
        }
        val info = current.userInfo
        SendbirdChat.connect(info.userId, current.accessToken) { userId, e ->
            handler.onConnected(userId?.let { User(it, info.nickname.orEmpty(), info.profileUrl.orEmpty()) }, e)
        }
    }

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun setDefaultThemeMode(mode: ThemeMode) {
        defaultThemeMode = mode
    }

    @JvmStatic
    fun setUseDefaultUserProfile(use: Boolean) {
        useDefaultUserProfile = use
    }

    @JvmStatic
    fun setUseImageCompression(use: Boolean) {
        useImageCompression = use
    }

    /** JPEG quality of sent images, 0 to 100. */
    @JvmStatic
    fun setCompressQuality(quality: Int) {
        compressQuality = quality.coerceIn(0, 100)
    }
}
