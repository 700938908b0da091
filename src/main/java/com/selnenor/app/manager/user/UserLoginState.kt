/*
 * Passes login and logout events on to user-scoped singletons and decides how login errors are
 * shown. onUserLogin reads the current user and notifies its managers. When the user id differs
 * from the last one seen in this process, it also clears and reloads per-user caches, then records
 * the new id. onUserLogOut resets a smaller set of managers.
 */
package com.selnenor.app.manager.user

import com.selnenor.app.manager.user.UserManager
import android.content.Context
import spot.asset.SpotAssetRepository
import app.biometric2.BiometricAuthManager
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.alert.PriceAlertManager
import com.selnenor.app.manager.funds.fiat.FiatWalletManager
import com.selnenor.app.manager.launchpool.LaunchPoolManager
import com.selnenor.app.manager.launchpool.PredictManager
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.third.adjust.AdjustManager
import com.selnenor.app.third.firebase.FirebaseReporter
import com.selnenor.app.ui.desktopwidget.WidgetManager
import com.selnenor.app.ui.login.GeoWarnIpDialog
import com.selnenor.app.ui.main.userjourney.UserJourneyManager
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper
import com.selnenor.app.ui.security.SecurityManager
import com.selnenor.app.ui.web.WebManager
import app.crash.CrashReporter
import app.funds.FundsManager
import app.context.AppGlobals
import app.referral.PrivacyLanguageManager
import network.YieldRewardManager
import app.account.service.SupportHelper
import app.log.Toast2

object UserLoginState {
    private val logger: Logger2 get() = SelnenorLog.t("UserLoginState")
    /**
     * Only Auth adds the biometric login step here; YieldRewardManager receives every type.
     */
    enum class LoginType {
        Auto,
        Auth,
        Register,
        ChangeSubAccount,
    }

    /**
     * 0 means no login has been seen in this process, so the first login skips the account-switch
     * clearing. It is not reset on logout, so logging back in as the same user also skips it.
     */
    private var lastUserId = 0
    /**
     * Only the debug log reads this.
     */
    private var firstLogin = true

    /**
     * Geo-restriction codes always open the dialog; showError only suppresses the toast for other
     * codes.
     */
    fun handleLoginError(context: Context, e: SelnenorException, showError: Boolean = true) {
        when (e.errorCode) {
            // geo-restricted login errors are shown in a dedicated dialog
            31029, 31043 -> {
                GeoWarnIpDialog.show(context, e.errorCode);
            }
            else -> {
                if (showError) {
                    Toast2.error(e.errorMsg);
                }
            }
        }
    }

    fun onUserLogOut() {
        if (SelnenorLog.isDebug()) {
            logger.d("onUserLogOut");
        }
        // 用户登出时，需要清空用户相关的全局单例的数据
        UserManager.getInstance().onUserLogOut();
        PriceAlertManager.getInstance().onUserLogout();
        SecurityManager.onUserLogout();
        SupportHelper.onUserLogout();
    }

    fun onUserLogin(type: LoginType) {
        if (SelnenorLog.isDebug()) {
            logger.d("onUserLogin, loginType=%s, firstLogin=%s", type, firstLogin);
            // 用户登录时，需要初始化用户相关的全局单例的数据
        }
        // Read before UserManager.onUserLogin runs, and this same reference supplies the id for
        // the switch check and for lastUserId.
        val user = UserManager.getInstance().userInfo;
        UserManager.getInstance().onUserLogin();
        WidgetManager.getInstance(AppGlobals.getAppContext()).onUserLogin(user);
        PriceAlertManager.getInstance().onUserLogin();
        WebManager.getInstance().refreshToken(true);
        // Switches HttpCache to this user's store, so later cache reads and writes use this user's
        // entries.
        HttpCache.onUserLogin();
        UserJourneyManager.userJourneyData.postValue(UserJourneyWrapper());
        YieldRewardManager.onUserLogin(type);
        FirebaseReporter.getInstance().onUserLogin();
        AdjustManager.getInstance().onUserLogin();
        SupportHelper.onUserLogin();

        //用户切换不同账号登录时，需清除数据在进行网络请求。
        if (lastUserId != 0 && user.userId != lastUserId) { // 不是首次登录
            LaunchPoolManager.getInstance().clear()
            FiatWalletManager.getInstance().clear()
            PredictManager.getInstance().clear()
            FundsManager.getInstance().clearAllCache();
            FiatWalletManager.getInstance().clear();
            LendingManager.getInstance().onUserLogin();
            FundsManager.getInstance().authAndSubscribeFundsGroup(false);
            SpotAssetRepository.refreshAssetData()
        }
        if (type === LoginType.Auth) {
            BiometricAuthManager.getInstance().onUserLogin();
        }

        // Updated only after the check, so the comparison always sees the previous user.
        lastUserId = user.userId;

        // Tags crash reports with the logged-in user id.
        CrashReporter.getInstance().setCustomKey("user_id", user.userId);
        PrivacyLanguageManager.onUserLogin()
    }
}
