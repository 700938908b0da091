/*
 * Collects security entry points: device security checks handed to the SecurityDetectionManager
 * singleton, logout cleanup, and a one-time PassKey setup guide. The guide first checks device
 * support, the account's parentId and email, and a persisted "shown" flag in the
 * "selnenor_app_settings" preferences. Then it queries the PassKey count asynchronously. A
 * successful query marks the guide as shown whatever the count, and onUserLogout clears that mark
 * so the guide can appear after the next login. The in-memory guideInProgress flag is shared
 * between the method and its callbacks, and it is cleared on query failure, on a non-zero count,
 * or when the dialog is dismissed.
 */
package com.selnenor.app.ui.security

import android.content.Context
import android.os.Build
import app.biometric2.BiometricAuthManager
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.manager.user.UserStateInfo
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.security.detector.SecurityDetectionManager
import com.selnenor.app.ui.security.passkey.dialog.PasskeyGuideDialog
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import app.passkey.PasskeyManager
import app.ui.passkey.PasskeyVerifier
import app.log.Toast2

/**
 * 安全管理器
 * 负责管理设备安全检测功能
 */
object SecurityManager {

    /**
     * 获取安全检测管理器
     */
    fun getSecurityDetectionManager(): SecurityDetectionManager = SecurityDetectionManager.getInstance()

    /**
     * 启动安全检测
     * @param context 上下文
     */
    fun startSecurityDetection(context: Context) {
        SecurityDetectionManager.getInstance().startSecurityCheck(context)
    }

    // 引导流程进行中，防止重复弹出
    private var guideInProgress = false

    /**
     * 用户登出时清理生物识别状态并重置 PassKey 引导标志。
     */
    fun onUserLogout() {
        // 通知生物识别管理器用户已登出
        BiometricAuthManager.getInstance().onUserLogout()
        // 清除"已展示过PassKey引导"标志
        PreferenceCache.get("selnenor_app_settings").saveBoolean("key_passkey_guide_shown", false)
    }

    /**
     * 显示开启安全验证引导弹框
     * 仅在：设备支持 + (无 parentId 或已有邮箱) + 尚未引导过 + 当前用户无 PassKey 时弹出
     */
    fun showEnableSecurityGuide(activity: BaseActivity) {
        // Set before the async count query, so repeated calls are ignored until the query ends
        // without a dialog or the dialog is dismissed.
        if (guideInProgress) return
        if (!PasskeyManager.isSupportEnable()) return
        val userInfo: UserStateInfo = UserManager.getInstance().userInfo
        // 存在 parentId 时需有邮箱才展示
        if (userInfo.parentId != 0 && userInfo.email.isNullOrEmpty()) return

        // 仅首次弹出
        val prefsCache = PreferenceCache.get("selnenor_app_settings")
        val shownKey = "key_passkey_guide_shown"
        // The flag is written only in the success callback, so after a failed query a later call
        // can still show the guide.
        if (prefsCache.getBoolean(shownKey, false)) return

        // Held only in memory, so a new process starts with it false.
        guideInProgress = true
        PasskeyNetworkModel.getPasskeyCount({ count: Int ->
            // 标记已引导过（无论是否弹出）
            PreferenceCache.get("selnenor_app_settings").saveBoolean(shownKey, true)
            // A count of zero or less is treated as the user having no PassKey, and only then is
            // the dialog built.
            if (count <= 0) {
                val guide = PasskeyGuideDialog(activity) {
                    // The name is built from the device brand with a fixed suffix, so brand
                    // "google" gives "Passkey on google #1" for every add.
                    val deviceName = "Passkey on " + Build.BRAND + " #1"
                    PasskeyVerifier.addPasskey(
                        activity,
                        deviceName,
                        {
                            // Only shows a toast; the in-progress flag is not touched here and is
                            // cleared by the dismiss listener.
                            Toast2.success(R.string.passkey_add_success)
                        },
                        { e ->
                            Toast2.error(e.errorMsg)
                        })
                }
                // When a dialog is shown, this listener is the only path that clears the
                // in-progress flag.
                guide.setOnDismissListener { guideInProgress = false }
                guide.show()
            } else {
                // The user already has a PassKey, so no dialog is shown and the guide is still
                // recorded as shown.
                guideInProgress = false
            }
        }, {
            // 查询失败时仅重置进行中标志
            guideInProgress = false
        })
    }
}
