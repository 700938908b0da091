/*
 * Serves as one shared entry point for operational content. It forwards back-press,
 * language-change and layer requests to LayerManager, fetches the welcome bonus config and
 * location-based banners over HttpUtils, and listens on the socket for type 111 pushes. The
 * instance comes from a synchronized lazy property. The welcome bonus config lives in the
 * companion, where WelcomeBonusCallback replaces it after a successful fetch.
 */
package com.selnenor.app.manager.operation

import android.app.Activity
import app.event.UiEventNotifier
import app.layer.LayerManager
import app.message.PushMessage
import app.net.callback.CommonResponseCallback
import app.net.callback.ResultCallback
import app.url.ApiUrls
import app.util.JsonUtil
import app.setting.LanguageUtils
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.socket.SocketManager
import com.selnenor.app.core.socket.SocketMsgReceiver
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import com.selnenor.app.manager.setting.item.WelcomeBonusConfig
import com.selnenor.app.ui.main.tabcontract.guide.FuturesGuideManager
import org.json.JSONObject
import socket.message.SocketMessage
import java.util.HashMap

/**
 * 运营配置管理器
 */
class OperationManager private constructor() : SocketMsgReceiver {
    private fun log(): Logger2 = SelnenorLog.t("OperationManager")

    /**
     * Passes the Boolean from LayerManager straight back to the caller.
     */
    fun onBackPress(activity: Activity?): Boolean {
        return LayerManager.getInstance().onBackPress(activity)
    }

    /**
     * 语言改变后调用
     */
    fun onLanguageChanged() {
        LayerManager.getInstance().onLanguageChanged()
        // Layers are told about the language change first, then the futures guide banner config is
        // requested with true.
        FuturesGuideManager.getFuturesGuideBannerConfig(true)
    }

    fun tryShowLayer(activity: Activity, moduleName: String?) {
        // A null or empty module name returns here, before LayerManager is reached.
        if (moduleName.isNullOrEmpty()) return
        LayerManager.getInstance().tryShowLayer(activity, moduleName)
    }

    override fun onReceiveSocketMsg(message: SocketMessage) {
        // Only type 111 is handled, matching the single type registered below; the payload is cast
        // to JSONObject, and a message without a notification object is ignored.
        if (message.type == 111) {
            val data = message.data as JSONObject
            val notification = data.optJSONObject("notification")
            if (notification != null) {
                UiEventNotifier.notifyEventDataArrived( PushMessage(notification))
            }
        }
    }

    override fun registerSocketMsgReceiver() {
        // If the dispatcher is null, the safe call skips registration and nothing is received.
        SocketManager.getInstance().getMessageDispatcher()?.registerReceiver(this, "OperationManager", intArrayOf(111))
    }

    fun requestDialogList() {
        LayerManager.getInstance().requestDialogList()
        LayerManager.getInstance().requestGlobalData()
    }

    fun requestActivityConfig() {
        // The caller gets no result here; WelcomeBonusCallback stores a successful response in
        // welcomeBonusConfig.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-activity/public/data/welcome/config"),
            WelcomeBonusCallback()
        )
    }

    fun requestBannerConfig(
        location: Int,
        callBack: ResultCallback<THomeNoticeResp?>,
    ) {
        val lang = LanguageUtils.getAppLanguage()
        val params = HashMap<String, String>()
        params["itemKey"] = "banner"
        params["lang"] = lang
        // The location is sent as its decimal string, so 20 becomes "20".
        params["location"] = location.toString()
        params["_t"] = System.currentTimeMillis().toString()
        HttpUtils.get(
            ApiUrls.getRealUrl("selnenor-activity/contents/list"),
            params,
            object : CommonResponseCallback<THomeNoticeResp>() {
                override fun parseResponse(responseString: String): THomeNoticeResp {
                    return JsonUtil.fromJson(responseString, THomeNoticeResp::class.java)
                }

                // The response code is dropped, and only the parsed object is forwarded.
                override fun onSuccess(t: THomeNoticeResp?, code: Int) {
                    callBack.onSuccess(t)
                }

                override fun onError(e: SelnenorException) {
                    callBack.onError(e)
                }
            })
    }

    companion object {
        /**
         * SYNCHRONIZED ensures the private constructor runs once, even when several threads read
         * instance for the first time together.
         */
        private val lazyInstance: OperationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OperationManager() }

        @JvmStatic
        val instance: OperationManager
            get() = lazyInstance

        @JvmField
        var welcomeBonusConfig: WelcomeBonusConfig = WelcomeBonusConfig()
    }
}
