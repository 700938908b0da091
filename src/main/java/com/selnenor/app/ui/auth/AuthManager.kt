/*
 * Sends the authorization request and delays reopening the auth screen until the main screen
 * exists. launchGuidePage keeps the Uri in pendingUri, opens GuideActivity, and registers
 * lifecycle callbacks. These call launchAuthPage when MainTabActivity is created, or when an
 * activity is destroyed while no current activity remains. launchAuthPage clears pendingUri before
 * starting AuthHandlerActivity, so each stored Uri opens at most once.
 */
package com.selnenor.app.ui.auth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.wallet3.AppLifecycleCallbacks
import com.selnenor.android.runtime.app.AppState
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.auth.grantor.bean.AuthBean
import com.selnenor.app.ui.init.GuideActivity
import com.selnenor.app.ui.main.MainTabActivity

object AuthManager {

    private var pendingUri: Uri? = null

    fun auth(
        body: HashMap<String, Any?>,
        onSuccess: (AuthBean) -> Unit = {},
        onError: (SelnenorException) -> Unit = {},
    ) {
        fun fillEmailAndNotify(bean: AuthBean) {
            // The email comes from the current user info, with a null email replaced by "", before
            // onSuccess receives the bean.
            bean.email = UserManager.getInstance().userInfo.email ?: ""
            onSuccess(bean)
        }

        fun notifyError(e: SelnenorException) {
            onError(e)
        }

        HttpClientRequest.post("selnenor-oauth2/oauth2/user/authorize")
            .setBodyParams(body)
            .setResponseDataType(AuthBean::class.java)
            .setSuccessCallback(::fillEmailAndNotify)
            .setErrorCallback(::notifyError)
            .build()
            .request()
    }

    fun launchAuthPage(context: Context) {
        // Clearing first makes a second call do nothing. The default needCheckHome of false makes
        // AuthHandlerActivity handle the path directly rather than return to the guide.
        pendingUri?.let {
            pendingUri = null
            AuthHandlerActivity.start(context, it)
        }
    }

    fun launchGuidePage(activity: Activity, uri: Uri?) {
        // A later call overwrites any Uri not yet launched.
        pendingUri = uri
        GuideActivity.start(activity, true, true)
        val application = activity.application
        application.registerActivityLifecycleCallbacks(object : AppLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainTabActivity) {
                    launchAuthPage(activity)
                    // Each callback object unregisters itself after it fires, so it acts at most
                    // once.
                    application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (AppState.getInstance().currentActivity == null) {
                    launchAuthPage(activity)
                    application.unregisterActivityLifecycleCallbacks(this)
                }
            }
        })
    }
}
