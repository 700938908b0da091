/*
 * Decides which app languages to hide and switches away from a hidden current language. The hidden
 * list joins the server response with the product's privacy languages. updateHiddenLanguages
 * recomputes that list and, if the current language is in it, applies a replacement. A successful
 * switch is published through languageData, which checkNeedChangeActivity reads to tell whether an
 * activity must be recreated. A referral code from a deep link is cached, so checkReferCodeConfig
 * can request the registration-scene configuration for it.
 */
package app.referral

import androidx.lifecycle.MutableLiveData
import app.setting.LanguageUtils
import app.util.JsonUtil
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.core.config.PrivacyProductManager
import com.selnenor.app.manager.setting.item.PrivacyLanguageDTO

object PrivacyLanguageManager {
    private val debug: Boolean = SelnenorLog.isDebug()
    /**
     * Set only by onReceiveRegisterReferCode and reset to empty by clear.
     */
    private var referCode: String? = null
    /**
     * Holds the last applied language code; an empty value means no pending switch for activities.
     */
    private val languageData = MutableLiveData("")
    private var hiddenLanguages: List<String> = emptyList()

    private fun getLogger(): Logger2 {
        return SelnenorLog.t("PrivacyLanguageModel")
    }

    /**
     * 获取语言状态LiveData
     * 当语言变化时，此LiveData会发出新的语言代码
     *
     * @return LiveData<String> 包含语言代码的LiveData
     */
    val languageState: MutableLiveData<String>
        get() = languageData

    /**
     * 获取隐藏的语言列表
     * 包括后端返回的隐藏语言和产品配置的隐私语言
     *
     * @return List<String> 隐藏语言代码列表
     */
    val hideLanguageList: List<String>
        get() = hiddenLanguages + PrivacyProductManager.getInstance().privacyLanguage

    /**
     * 处理隐私语言响应
     * 更新隐藏语言列表并处理可能的语言切换
     *
     * @param privacyLanguageDTO 包含隐私语言信息的DTO对象
     */
    private fun onLanguageResponse(privacyLanguageDTO: PrivacyLanguageDTO?) {
        updateHiddenLanguages(privacyLanguageDTO)
    }

    /**
     * 获取当前应用的语言代码
     *
     * @param activity SelnenorActivity实例
     * @return 当前语言代码
     */
    fun getCurrentLanguage(activity: SelnenorActivity): String {
        // Uses the first locale of the activity's configuration.
        return activity.resources.configuration.getLocales().get(0).language
    }

    /**
     * 收到注册推荐码
     * 缓存推荐码
     *
     * @param referCode 注册推荐码
     */
    fun onReceiveRegisterReferCode(referCode: String?) {
        // Accepts only codes of at least 3 characters that differ from the cached one, so repeated
        // deliveries of the same code do nothing.
        if (referCode != null && referCode.isNotEmpty() && referCode.length >= 3 && PrivacyLanguageManager.referCode != referCode) {
            if (debug) getLogger().d("onReceiveRegisterReferCode")
            PrivacyLanguageManager.referCode = referCode
        }
    }

    /**
     * 用户登录事件处理
     * 清除数据并重新请求隐私语言配置
     */
    fun onUserLogin() {
        if (debug) getLogger().d("onUserLogin")
        // Clears cached state first, then rechecks the current language against the product list
        // alone, then requests the configuration without a referral code.
        clear()
        hiddenLanguages = emptyList()
        updateHiddenLanguages(null)
        requestLanguage()
    }

    /**
     * 请求隐私语言配置
     * 根据是否有推荐码请求不同的语言配置
     *
     * @param referralCode 推荐码（可选）
     */
    fun requestLanguage(referralCode: String = "") {
        val queryParams: MutableMap<String?, String?> = HashMap<String?, String?>()
        // Without a code the request carries no query parameters; with one it adds the code and
        // the registration scene.
        if (referralCode.isNotEmpty()) {
            queryParams.put("referralCode", referralCode)
            queryParams.put("scene", "registration")
        }

        val builder = HttpClientRequest.get("selnenor-user/public/compliance/v2/privacy/lang")
            .setQueryParams(queryParams)
            .setResponseDataType(PrivacyLanguageDTO::class.java)
            .setSuccessCallback { result ->
                this.onLanguageResponse(
                    result as PrivacyLanguageDTO?
                )
            }

        builder.build().request()
    }

    /**
     * 应用语言变更
     * 如果当前语言与目标不同，则应用新语言并更新状态
     *
     * @param language 目标语言代码
     */
    private fun applyLanguage(language: String) {
        val currLanguage = LanguageUtils.getAppLanguage()
        // An empty target is ignored, and languageData changes only if setAppLanguage returns
        // true.
        if (language.isEmpty()) return
        if (currLanguage != language) {
            if (LanguageUtils.setAppLanguage(language)) {
                languageData.setValue(language)
            }
        }
    }

    /**
     * 清除推荐码和语言状态
     * 在用户登录时调用
     */
    fun clear() {
        referCode = ""
        languageData.setValue("")
    }

    /**
     * 更新隐藏语言列表并处理语言切换
     * 如果当前语言在隐藏列表中，则自动切换到可用语言
     *
     * @param privacyLanguageDTO 包含隐私语言信息的DTO对象
     */
    private fun updateHiddenLanguages(privacyLanguageDTO: PrivacyLanguageDTO?) {
        if (debug) getLogger().d("handleHideLanguage")

        // 保存隐藏语言列表
        hiddenLanguages = privacyLanguageDTO?.hiddenLanguages ?: emptyList()

        // 获取当前语言和隐藏语言列表
        val hiddenLanguageList = hideLanguageList
        val currentLanguage = LanguageUtils.getAppLanguage()

        if (debug) {
            getLogger().d("language: %s, hideList: %s", currentLanguage, JsonUtil.toJson(hiddenLanguageList))
        }

        // 如果当前语言在隐藏列表中，选择一个可用的替代语言
        if (hiddenLanguageList.isNotEmpty() && hiddenLanguageList.contains(currentLanguage)) {
            val language = LanguageUtils.calculateLanguage()
            if (debug) getLogger().d("changeLanguage: %s", language)
            // The replacement language is asserted non-null; a null from calculateLanguage throws
            // here.
            applyLanguage(language!!)
        }
    }

    /**
     * 检查指定活动是否需要切换语言
     * 判断条件：活动未销毁且未结束，且有新的语言设置，且当前语言环境与应用语言不一致
     *
     * @param activity SelnenorActivity实例
     * @return 如果需要切换语言返回true，否则返回false
     */
    fun checkNeedChangeActivity(activity: SelnenorActivity): Boolean {
        if (activity.isDestroyed || activity.isFinishing) {
            return false
        }
        // Returns true only after a switch has been recorded and the activity's locale still
        // differs from the app language; for example, a recorded switch to en with an activity
        // still showing de returns true.
        val language = languageData.value
        if (language == null || language.isEmpty()) return false
        return LanguageUtils.getAppLanguage() != getCurrentLanguage(activity)
    }

    /**
     * 检查推荐码配置并请求对应语言
     * 如果有缓存的推荐码，则请求对应的语言配置
     */
    fun checkReferCodeConfig() {
        // Does nothing until a deep link has supplied a code, or after clear has emptied it.
        if (!referCode.isNullOrEmpty()) {
            requestLanguage(referCode!!)
        }
    }
}
