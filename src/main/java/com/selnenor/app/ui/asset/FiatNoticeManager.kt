/*
 * Receives fiat deposit messages from socket data, stores the newest one per user in preferences,
 * and shows a notice dialog for it once. Both handleSocketData and onAppForeground post
 * checkAndShowDialog to the main thread. Closing the dialog runs the check again. A consumed flag
 * saved with the message stops it from being shown twice. currentDialog is the one piece of
 * in-memory state and is touched only from the check and the dismiss listener.
 */
package com.selnenor.app.ui.asset

import android.app.Dialog
import android.content.DialogInterface
import com.google.gson.reflect.TypeToken
import com.selnenor.android.runtime.app.AppState
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.funds.fiat.EvneLorMsg
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import evnelor.EvneLorNoticeDialog
import app.util.JsonUtil
import app.util.TaskExecutor
import org.json.JSONObject
import java.util.HashMap

object FiatNoticeManager {

    private var currentDialog: Dialog? = null
    private val debugEnabled = SelnenorLog.isDebug()

    private fun onDismissDialog(di: DialogInterface) {
        // The identity check means a late dismiss from an older dialog does not clear the
        // reference to a newer one. The check that follows shows a dialog only if an unconsumed
        // message was saved in the meantime.
        if (currentDialog === di) currentDialog = null
        checkAndShowDialog()
    }

    private fun runCheckAndShow() {
        checkAndShowDialog()
    }

    /**
     * SP key约定：
     * fiat_deposit_success_event_{userId} = EvneLorMsg 的 JSON
     */
    private fun checkAndShowDialog() {
        if (debugEnabled) logger.d("checkAndShowDialog")
        if (!AppState.getInstance().isAppForeground) {
            if (debugEnabled) logger.d("app is background")
            return
        }
        val msg = loadDepositMsg()
        // A message already shown has consumed set to true and is skipped, so repeated checks do
        // nothing.
        if (msg == null || msg.consumed) {
            if (debugEnabled)  logger.d("msg is invalid: %s", JsonUtil.toJson(msg))
            return
        }
        if (currentDialog?.isShowing == true) {
            currentDialog?.dismiss()
        }
        val currentActivity = AppState.getInstance().currentActivity
        // Returning here leaves the message unconsumed, so a later check, such as on the next
        // foreground, can still show it.
        if (currentActivity !is BaseActivity || !currentActivity.isOnForeground) {
            return
        }
        // The confirm request carries the message's eventId. It is sent before the dialog opens
        // and whether or not the dialog is closed later.
        reportConfirmed(msg)
        val currency = msg.fiatCurrency
        val amount = msg.fiatAmount
        currentDialog = EvneLorNoticeDialog(currentActivity, currency, amount).apply {
            show()
            setOnDismissListener { di -> onDismissDialog(di) }
        }
        // Marking and saving after show makes later checks skip this message.
        msg.consumed = true
        saveDepositMsg(msg)
    }

    private fun loadDepositMsg(): EvneLorMsg? {
        // The key holds the user id, so each user keeps their own pending message.
        val key = "fiat_deposit_success_event_${(UserManager.getInstance().userInfo.userId)}"
        val content =
            PreferenceCache.get("selnenor_user_info").getString(key, "")
        return JsonUtil.fromJson(content, EvneLorMsg::class.java)
    }

    private fun reportConfirmed(msg: EvneLorMsg) {
        val map = HashMap<String, Any?>()
        map["eventType"] = "evneLorSuccess"
        map["eventId"] = msg.eventId
        HttpClientRequest
            .post("selnenor-uni-trade/fiat/event/receive/confirm")
            .setBodyParams(map)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }


    private fun saveDepositMsg(msg: EvneLorMsg?) {
        if (msg == null) return
        val key = "fiat_deposit_success_event_${(UserManager.getInstance().userInfo.userId)}"
        PreferenceCache.get("selnenor_user_info").saveString(key, JsonUtil.toJson(msg))
    }

    private val logger: Logger2
        get() = SelnenorLog.t("FiatNoticeManager")
    fun handleSocketData(jsonObj: JSONObject) {
        if (debugEnabled) logger.d("handleSocketData: %s", jsonObj)
        val array = jsonObj.optJSONArray("payload")
        if (array == null || array.length() <= 0) return
        val typeToken = object : TypeToken<List<EvneLorMsg>>() {}
        val evneLorMsgList =
            JsonUtil.fromJson<List<EvneLorMsg>>(array.toString(), typeToken.type) ?: return
        if (evneLorMsgList.isEmpty()) return
        // Only the first element of the payload is used.
        val latestMsg = evneLorMsgList[0]
        val oldMsg = loadDepositMsg()
        // A resent event with the same eventId keeps the stored copy and its consumed flag, so it
        // does not show again. A different eventId replaces it as unconsumed.
        if (oldMsg == null || latestMsg.eventId != oldMsg.eventId) {
            saveDepositMsg(latestMsg)
        }

        // The check is scheduled even when nothing new was saved, so an earlier unconsumed message
        // can still show.
        scheduleCheck()
    }

    private fun scheduleCheck() {
        // The check runs on the main thread because it creates and dismisses dialogs.
        TaskExecutor.executeOnMainThread {
            runCheckAndShow()
        }
    }

    fun onAppForeground() {
        if (debugEnabled) logger.d("onAppForeground")
        scheduleCheck()
    }
}
