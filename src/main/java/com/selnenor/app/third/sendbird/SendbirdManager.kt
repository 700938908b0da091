/*
 * Wraps the Sendbird chat SDK and its UI kit: it initializes once for an app id, user and token,
 * connects, tracks group channels through a GroupChannelMonitor and syncs push settings. initSdk
 * sets initState to PROCESSING, and InitCallback later moves it to SUCCEED, MIGRATING or FAILED;
 * connect does nothing until it reads SUCCEED. A successful connect stores the user and loads the
 * initial channel list. syncSocialConfiguration registers the FCM token and pushes the global and
 * per-channel push options to the server, then disconnects after a delay unless a chat screen is
 * open; going to the background runs the same check. Push flags live in a store keyed by the app's
 * user id, with a remote-config default.
 */
package com.selnenor.app.third.sendbird

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callback2.ResultCallback
import app.context.AppGlobals
import app.setting.LanguageUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.selnenor.android.runtime.app.AppLifeCallback
import com.selnenor.android.runtime.app.AppState
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.sp.PrefStore
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.third.firebase.RemoteConfigManager
import com.selnenor.app.ui.c2c.C2CActivity
import com.selnenor.app.ui.c2c.im.C2CIMChannelActivity
import com.selnenor.app.ui.settings.NotificationSettingActivity
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.handler.PushTriggerOptionHandler
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.custom.CustomFeature
import com.sendbird.uikit.interfaces.UserInfo

object SendbirdManager {
    /**
     * Used only to post the delayed disconnect check after a sync.
     */
    private val handler = MainThreadHandler("SendbirdManager")
    /**
     * Set by initSdk and InitCallback through setValue, which LiveData requires on the main
     * thread; connect and initSdk read it to decide whether init has finished.
     */
    val initState = MutableLiveData<InitState>()
    private val channelManager = GroupChannelMonitor()
    /**
     * Set only by a connect that returns a user and never cleared here, so isConnected also checks
     * the live connection state.
     */
    private var currentUser: User? = null
    /**
     * These three hold the last initSdk arguments so an identical, already-successful init can be
     * skipped.
     */
    private var appId: String? = null
    private var accessToken: String? = null
    private var userId: String? = null
    /**
     * True while a connect request is in flight; the connect callback resets it.
     */
    private var connecting: Boolean = false
    /**
     * Set by setGlobalPushEnable and read and cleared by syncSocialConfiguration, so only the
     * first sync after a global change overwrites per-channel flags.
     */
    private var pushChanged = false

    init {
        // Registered the first time the object is used, so the background check is active only
        // after something has touched SendbirdManager.
        AppState.getInstance().addLifeCallback(object : AppLifeCallback {
            override fun onAppForeground() {}
            override fun onAppBackground() {
                logger.d("onAppBackground")
                // The connection is kept while any chat-related screen is still alive.
                if (!hasChatScreenOpen()) {
                    disconnect()
                }
            }

            override fun onProcessRestore(activity: Activity?) {}
        })
    }

    val channelList: LiveData<List<GroupChannel>>
        get() = channelManager.mChannelList

    /**
     * @param imAppId  app id
     * @param imUserId user id
     * @param imToken  im token
     */
    fun initSdk(
        imAppId: String,
        imUserId: String,
        imToken: String,
    ) {
        // The language is written to the UI kit after the init call returns, which may be before
        // init completes.
        initSdk(imAppId, imUserId, imToken, null)
        CustomFeature.lange = LanguageUtils.getAppLanguage()
    }

    /**
     * @param imAppId  app id
     * @param imUserId user id
     * @param imToken  im token
     */
    fun initSdk(
        imAppId: String,
        imUserId: String,
        imToken: String,
        resultCallback: ResultCallback?,
    ) {
        // The init is skipped only when all three arguments match and init has already succeeded;
        // the same arguments while PROCESSING or FAILED start a new init.
        if (this.appId == imAppId &&
            this.userId == imUserId &&
            imToken == this.accessToken &&
            initState.value == InitState.SUCCEED
        ) {
            logger.d("already init success")
            if (resultCallback != null) {
                resultCallback.onSuccess()
            }
            return
        }
        logger.d(
            "initSdk, appId=%s, userId=%s",
            imAppId, imUserId,
        )
        this.appId = imAppId
        this.userId = imUserId
        this.accessToken = imToken
        // PROCESSING is set before the SDK init so that connect returns early with "wait init"
        // until InitCallback reports the result.
        initState.setValue(InitState.PROCESSING)
        SendbirdUIKit.init(
            UiKitAdapter(imAppId, imToken, imUserId, resultCallback),
            AppGlobals.getAppContext(),
        )
        SendbirdUIKit.setLogLevel(SendbirdUIKit.LogLevel.ALL)
        SendbirdUIKit.setUseDefaultUserProfile(false)
        SendbirdUIKit.setUseImageCompression(true)
        // Compression quality 30 applies to images sent through the UI kit once compression is
        // turned on.
        SendbirdUIKit.setCompressQuality(30)
    }

    fun connect(resultCallback: ResultCallback?) {
        logger.d("connect")
        // A call made while another is in flight, or before init succeeds, returns without ever
        // invoking its callback.
        if (connecting) {
            logger.d("is connecting")
            return
        }
        if (initState.value != InitState.SUCCEED) {
            logger.d("wait init")
            return
        }
        if (isConnected) {
            logger.d("already connected")
            if (resultCallback != null) {
                resultCallback.onSuccess()
            }
            return
        }
        connecting = true
        SendbirdUIKit.connect { user: User?, e: SendbirdException? ->
            logger.d("connected response")
            // The flag is cleared before anything else so that a later connect can retry even when
            // this one failed.
            connecting = false
            // Only a returned user counts as success; without one the callback gets onFail.
            if (user != null) {
                logger.d(
                    "connected success, userId=%s, nickname=%s,friendName=%s, profileUrl=%s",
                    user.userId, user.nickname, user.friendName, user.plainProfileImageUrl,
                )
                currentUser = user
                if (resultCallback != null) {
                    resultCallback.onSuccess()
                }
                // The channel list loads only after the caller's onSuccess has run.
                channelManager.loadInitial()
            }
            if (e != null) {
                logger.e(e, "connected error")
            }
            if (user == null && resultCallback != null) {
                resultCallback.onFail()
            }
        }
    }

    /**
     * @param groupInfoList group channel url list
     */
    fun syncSocialConfiguration(groupInfoList: List<String>?) {
        logger.d("syncSocialConfiguration")
        // initSdk must have run first, or userId is null and this throws.
        setLastLoginUserId(this.userId!!)
        // 注册 fcm token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task: Task<String> ->
            registerFcmToken(
                task,
            )
        }

        // 获取全局推送配置
        val pushEnable = globalPushEnable
        // 同步全局推送配置
        SendbirdChat.getPushTriggerOption(PushTriggerOptionCallback(pushEnable))
        // The flag is read once and cleared before the channel fetches, which run asynchronously
        // and each receive the captured value.
        val propertiesChanged = this.pushChanged
        this.pushChanged = false
        // 同步 channel push 配置、预加载各 channel 信息

        if (groupInfoList != null && !groupInfoList.isEmpty()) {
            for (channelUrl in groupInfoList) {
                GroupChannel.getChannel(channelUrl, GroupChannelCallback(propertiesChanged, pushEnable))
            }
        }

        // 延迟检查，聊天页面都未打开时断开连接
        handler.postDelayed(DelayedDisconnectTask(), 1000)
    }

    /**
     * Posted by syncSocialConfiguration; it disconnects only if no chat screen has opened by then.
     */
    private class DelayedDisconnectTask : Runnable {
        override fun run() {
            if (!hasChatScreenOpen()) {
                disconnect()
            }
        }
    }

    /**
     * 需要连接的 channel,可多次调用，会将多次调用的集合全部监听到
     *
     * @param channelUrl need listen channel url
     */
    fun listenToChannel(channelUrl: String?) {
        if(channelUrl != null) {
            channelManager.addChannelUrl(channelUrl)
        }
    }

    /**
     * 需要连接的 channel,可多次调用，会将多次调用的集合全部监听到
     *
     * @param channelUrlList need listen channel url list
     */
    fun listenToChannel(channelUrlList: List<String>?) {
        if (channelUrlList != null) {
            channelManager.addChannelUrl(channelUrlList)
        }
    }

    /**
     * Does a linear search of the monitor's current list; returns null when the list is not loaded
     * yet or the URL is absent.
     */
    fun getChannel(channelUrl: String?): GroupChannel? {
        if (channelUrl == null) {
            return null
        }
        val channelList: List<GroupChannel>? = channelManager.mChannelList.value
        if (channelList != null) {
            for (channel in channelList) {
                if (channel.url==channelUrl) {
                    return channel
                }
            }
        }
        return null
    }

    /**
     * 获取已保存的最近一次的 im user id
     *
     * @return im user id
     */
    val lastLoginUserId: String
        get() {
            // This store is app-wide rather than per app user, so the value survives switching
            // accounts.
            val settingPrefs = PreferenceCache.get("selnenor_app_settings")
            return settingPrefs.getString("last_login_sendbird_user_id", "")
        }

    /**
     * Both checks are needed: currentUser is never reset, so only the SDK state shows a dropped
     * connection.
     */
    val isConnected: Boolean
        get() = currentUser != null && SendbirdChat.connectionState === ConnectionState.OPEN

    private fun hasChatScreenOpen(): Boolean {
        return (AppState.getInstance().isActivityAlive(C2CActivity::class.java)
                || AppState.getInstance().isActivityAlive(NotificationSettingActivity::class.java)
                || AppState.getInstance().isActivityAlive(C2CIMChannelActivity::class.java))
    }

    /**
     * When nothing is saved, the remote-config default applies.
     */
    val globalPushEnable: Boolean
        get() = getPrefs().getBoolean("global_push_enable", isDefaultPushEnabled())

    /**
     * Marking pushChanged makes the next sync write this global value into every synced channel's
     * flag.
     */
    fun setGlobalPushEnable(enable: Boolean) {
        logger.d("setGlobalPushEnable=%s", enable)
        getPrefs().saveBoolean("global_push_enable", enable)
        this.pushChanged = true
    }

    /**
     * The effective channel flag is global AND channel: with global false this returns false,
     * whatever the channel has saved.
     */
    fun getGroupPushEnable(channelUrl: String): Boolean {
        if (TextUtils.isEmpty(channelUrl)) {
            return false
        }
        return globalPushEnable && getPrefs().getBoolean(
            "group_push_" + channelUrl,
            isDefaultPushEnabled(),
        )
    }

    fun setGroupPushEnable(channelUrl: String, enable: Boolean) {
        logger.d("setGroupPushEnable, enable=%s", enable)
        getPrefs().saveBoolean("group_push_" + channelUrl, enable)
        // 开启子频道的时候，如果全局通知改为开启
        if (enable && !globalPushEnable) {
            getPrefs().saveBoolean("global_push_enable", true)
        }
    }

    /**
     * The default is true when the remote key is missing.
     */
    private fun isDefaultPushEnabled(): Boolean {
        return RemoteConfigManager.getInstance().getConfigBooleanValue(
            "feature_config", "social_trade_push_default_android",
            true,
        )
    }

    private fun setLastLoginUserId(value: String) {
        val settingPrefs = PreferenceCache.get("selnenor_app_settings")
        settingPrefs.saveString("last_login_sendbird_user_id", value)
    }

    fun switchThemeMode(isDarkMode: Boolean) {
        SendbirdUIKit.setDefaultThemeMode(if (isDarkMode) SendbirdUIKit.ThemeMode.Dark else SendbirdUIKit.ThemeMode.Light)
    }

    fun disconnect() {
        logger.d("disconnect")
        if (isConnected) {
            SendbirdChat.disconnect(null)
        }
    }

    // sp -------------------
    private fun getPrefs(): PrefStore {
        // Each app user gets a separate store, so push flags do not carry across accounts.
        return PreferenceCache.get("selnenor_social_sendbird_" + UserManager.getInstance().userInfo.userId)
    }

    // other -------------------
    private class UiKitAdapter(
        override val appId: String,
        override val accessToken: String,
        private val userId: String,
        private val callback: ResultCallback?,
    ) : SendbirdUIKitAdapter {
        override val initResultHandler: InitResultHandler
            get() = InitCallback(callback)

        override val userInfo: UserInfo
            get() = UserInfoAdapter(userId)


        /**
         * Empty nickname and profile URL are passed to the UI kit, which has its default user
         * profile turned off.
         */
        private class UserInfoAdapter(override val userId: String) : UserInfo {
            override val nickname: String
                get() = ""
            override val profileUrl: String
                get() = ""
        }

        /**
         * Bridges SDK init results to initState and the caller's callback; migration updates state
         * only and calls neither callback method.
         */
        private class InitCallback(private val callback: ResultCallback?) : InitResultHandler {
            override fun onInitSucceed() {
                logger.d("init onInitSucceed")
                initState.setValue(InitState.SUCCEED)
                if (callback != null) {
                    callback.onSuccess()
                }
            }

            override fun onMigrationStarted() {
                logger.d("init onMigrationStarted")
                initState.setValue(InitState.MIGRATING)
            }

            override fun onInitFailed(e: SendbirdException) {
                logger.d("init onInitFailed")
                initState.setValue(InitState.FAILED)
                if (callback != null) {
                    callback.onFail()
                }
            }
        }
    }

    private class PushTriggerOptionCallback(private val enabled: Boolean) : PushTriggerOptionHandler {
        /**
         * The error is ignored; a null option counts as different, so it is still set. For
         * example, enabled=false with the server at ALL sends OFF, and with the server already at
         * OFF nothing is sent.
         */
        override fun onResult(option: SendbirdChat.PushTriggerOption?, e: SendbirdException?) {
            val newOption: SendbirdChat.PushTriggerOption =
                if (enabled) SendbirdChat.PushTriggerOption.ALL else SendbirdChat.PushTriggerOption.OFF
            if (newOption != option) {
                logger.d("set global pushTriggerOption=%s", newOption)
                SendbirdChat.setPushTriggerOption(newOption, null)
            }
        }
    }

    private class GroupChannelCallback(propertiesChanged: Boolean, globalEnable: Boolean) :
        GroupChannelCallbackHandler {
        private val changed: Boolean
        private val globalEnabled: Boolean

        init {
            this.changed = propertiesChanged
            this.globalEnabled = globalEnable
        }

        /**
         * With changed=true and global false, the channel's saved flag becomes false and OFF is
         * sent if needed. With changed=false, enable comes from getGroupPushEnable, read before
         * any write, so a saved true under a disabled global still yields OFF.
         */
        override fun onResult(groupChannel: GroupChannel?, e: SendbirdException?) {
            if (groupChannel != null) {
                var enable: Boolean = globalEnabled
                val savedEnable: Boolean = getGroupPushEnable(groupChannel.url)
                if (this.changed) {
                    // 推送配置已经在本地发生变化，则使用 配置属性 覆盖本地的 配置属性
                    setGroupPushEnable(groupChannel.url, enable)
                } else {
                    // 推送配置未发生变化，则使用 本地配置的属性 作为新值
                    enable = savedEnable
                }

                val newOption: GroupChannel.PushTriggerOption =
                    if (enable) GroupChannel.PushTriggerOption.ALL else GroupChannel.PushTriggerOption.OFF
                if (newOption != groupChannel.myPushTriggerOption) {
                    logger.d("set group pushTriggerOption=%s", newOption)
                    groupChannel.setMyPushTriggerOption(
                        newOption,
                        CompletionCallback(),
                    )
                }
            }
        }

        /**
         * Completion result and error are ignored.
         */
        private class CompletionCallback : CompletionHandler {
            override fun onResult(e: SendbirdException?) {
            }
        }
    }

    private class PushTokenCallback : PushTokenWithStatusHandler {
        override fun onRegistered(status: PushTokenRegistrationStatus, e: SendbirdException?) {
            logger.d("registerFCMOnSocial, status=%s", status)
        }
    }

    /**
     * Only a successful, non-empty token is registered; any exception thrown while reading the
     * task is swallowed.
     */
    private fun registerFcmToken(task: Task<String>) {
        try {
            if (task.isSuccessful() && !TextUtils.isEmpty(task.getResult())) {
                logger.d("registerFCMOnSocial token received")
                SendbirdChat.registerPushToken(task.getResult(), true, PushTokenCallback())
            }
        } catch (ignore: java.lang.Exception) {
        }
    }

    /**
     * A tagged logger is fetched on each access rather than stored.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("Sendbird-SendbirdManager")
}
