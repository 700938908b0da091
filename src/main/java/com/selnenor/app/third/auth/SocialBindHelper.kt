/*
 * Links a Telegram account to the current user: startBind runs the Telegram authorization through
 * TelegramAuthManager, and the resulting JSON is sent with bindKey to the bind endpoint while a
 * loading dialog is shown.
 */
package com.selnenor.app.third.auth

import android.content.Context
import app.log.Toast2
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.user.UserHttpApi

class SocialBindHelper(private val context: Context,
                       private val bindKey: String?,
                       private val callback: () -> Unit) {

    /**
     * 绑定帐号
     */
    private fun bindAccount(result: TelegramAuthManager.TelegramAuthResult) {
        ActivityUtils.showLoadingDialog(context)
        // The auth result's JSON object is serialized to a string for the request, and bindKey is
        // passed on as it is, even when it is null.
        val json = result.result.toString()
        UserHttpApi.bindSocialAccount("telegram", json, bindKey, object : ResultCallback<String> {
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(context)
                Toast2.error(e.errorMsg)
            }

            // callback runs only on success, while an error just closes the loading dialog and
            // shows the server message.
            override fun onSuccess(data: String) {
                ActivityUtils.cancelLoadingDialog(context)
                callback()
            }
        })
    }

    fun startBind() {
        // This lambda runs only if the auth page later delivers a result with a non-empty id, so
        // leaving that page without one never reaches bindAccount.
        TelegramAuthManager.auth(context) { result ->
            bindAccount(result)
        }
    }
}
