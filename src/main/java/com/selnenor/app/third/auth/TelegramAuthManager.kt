/*
 * Runs Telegram authorization as one shared flow: auth stores the caller's callback, fetches the
 * bot configuration, and on success saves it in robot and opens TelegramAuthActivity, whose URL
 * comes from getUrl. The activity later calls onResult, which forwards the result only when it has
 * a non-empty id and then clears the callback. Because callback and robot are shared, a new auth
 * call replaces any pending callback.
 */
package com.selnenor.app.third.auth

import android.content.Context
import app.log.Toast2
import app.net.callback.ResultCallback
import app.url.ApiUrls
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.setting.item.TelegramRobot
import com.selnenor.app.manager.user.UserHttpApi
import org.json.JSONObject

object TelegramAuthManager {
    private var callback: ((TelegramAuthResult) -> Unit)? = null
    private var robot: TelegramRobot = TelegramRobot(
            id = "YOUR_TELEGRAM_BOT_ID",
            name = "ExampleAuthBot"
    )

    /**
     * Telegram 授权登录
     */
    fun auth(context: Context, callback: ((TelegramAuthResult) -> Unit)?) {
        this.callback = callback
        ActivityUtils.showLoadingDialog(context)
        UserHttpApi.getTelegramRobot(RobotCallback(context))
    }

    /**
     * The URL is built from the current robot id, so before any successful fetch it uses the value
     * the property was initialized with.
     */
    fun getUrl(): String = ApiUrls.getReferenceH5DomainUrl("oauth/telegram/app/auth?bot_id=${robot.id}")

    fun onResult(result: TelegramAuthResult) {
        val id = result.result.optString("id")
        // A result with an empty or missing id is dropped, and the callback is cleared in both
        // cases so that one auth call gets at most one result.
        if (id.isNotEmpty()) {
            callback?.invoke(result)
        }
        callback = null
    }

    /**
     * @param result            授权页返回的用户信息 JSON
     */
    data class TelegramAuthResult(
            val result: JSONObject
    )

    class RobotCallback(private val context: Context) : ResultCallback<TelegramRobot> {
        override fun onError(e: SelnenorException) {
            // On failure the activity is not opened and the stored callback stays set until the
            // next auth call.
            ActivityUtils.cancelLoadingDialog(context)
            Toast2.error(e.errorMsg)
        }

        override fun onSuccess(data: TelegramRobot) {
            ActivityUtils.cancelLoadingDialog(context)
            // robot must be updated before start, because the activity reads getUrl during
            // onCreate.
            robot = data
            TelegramAuthActivity.start(context)
        }
    }
}
