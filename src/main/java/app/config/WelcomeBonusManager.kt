/*
 * Keeps the welcome-bonus config in memory and in the app settings store, fetches it from the
 * server, and answers bonus questions for the current user. requestConfigBonus stores the server
 * reply through cacheWelcomeConfig and saveConfig. The bonus getters and checks read it back
 * through loadConfig and compare its times with the user's createTime.
 */
package app.config

import app.net.callback.ResultCallback
import app.setting.LanguageUtils
import app.util.JsonUtil
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.global.bean.WelcomeConfig
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.kyc.KycHelper
import java.util.HashMap
import java.util.concurrent.TimeUnit

object WelcomeBonusManager {

    const val KEY_WELCOME_CONFIG = "register_welcome_config"

    /**
     * loadConfig only reads this field and never fills it from preferences, so each call before a
     * save parses the stored JSON again.
     */
    private var cachedConfig: WelcomeConfig? = null

    fun cacheWelcomeConfig(config: WelcomeConfig) = saveConfig(config)

    fun loadConfig(): WelcomeConfig {
        cachedConfig?.let { return it }
        // If fromJson returns null, callers get a default WelcomeConfig, so loadConfig never
        // returns null.
        val json = PreferenceCache.get("selnenor_app_settings").getString(KEY_WELCOME_CONFIG, "")
        return JsonUtil.fromJson(json, WelcomeConfig::class.java)
            ?: WelcomeConfig()
    }

    fun isEligibleForNewBonus(): Boolean {
        val config = loadConfig()
        val createTime = UserManager.getInstance().userInfo.createTime
        // A user is eligible only when the entry time is positive and createTime is strictly
        // later. With entry 1000, createTime 2000 qualifies, but 1000 does not.
        return config.getEntryTimeValue() > 0 && createTime > config.getEntryTimeValue()
    }

    /**
     * Null is accepted. The memory copy changes before the JSON is written to preferences.
     */
    fun saveConfig(config: WelcomeConfig?) {
        cachedConfig = config
        with(PreferenceCache.get("selnenor_app_settings")) {
            saveString(KEY_WELCOME_CONFIG, JsonUtil.toJson(config))
        }
    }

    fun getWelcomeBonusLogin(): String {
        val config = loadConfig()
        // Loads the config twice, once here and once inside isEligibleForNewBonus.
        return if (isEligibleForNewBonus()) config.getNewBonusFormat() else config.getOldBonusFormat()
    }

    fun getWelcomeBonusLoginValue(): String {
        val config = loadConfig()
        return if (isEligibleForNewBonus()) config.newBonusAmount else config.oldBonusAmount
    }

    /**
     * Always uses the new-bonus format, whatever the user's eligibility.
     */
    val welcomeBonusOff: String
        get() = loadConfig().getNewBonusFormat()

    fun isInRewardTime(): Boolean {
        val createTime = UserManager.getInstance().userInfo.createTime
        val config = loadConfig()
        // showDays 7 adds 604,800,000 ms to createTime, and the window ends at that instant.
        val endTime = createTime + TimeUnit.DAYS.toMillis(config.showDays.toLong())
        return System.currentTimeMillis() < endTime
    }

    fun isKycTaskEnable(): Boolean {
        // All four conditions must hold, so new KYC must be on and basic KYC, unlimited users and
        // completed KYC all ruled out.
        return KycHelper.isEnableNewKyc() &&
                !KycHelper.isEnableBasicKyc() &&
                !KycHelper.isKycUnLimitUser() &&
                !KycHelper.isKycComplete()
    }

    fun requestConfigBonus(callback: ResultCallback<*>?) {
        val params: MutableMap<String, String> = HashMap(1)
        params["lang"] = LanguageUtils.getAppLanguage()
        // The callback may be null. On success, data is cast to WelcomeConfig and saved.
        HttpClientRequest.get("selnenor-activity/public/data/welcome/detail")
            .setResponseDataType(WelcomeConfig::class.java)
            .setCommonCallback(callback)
            .setSuccessCallback { data: Any? -> cacheWelcomeConfig(data as WelcomeConfig) }
            .setQueryParams(params)
            .build()
            .request()
    }
}
