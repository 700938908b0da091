/*
 * Captures a referral invite code from three sources: a deep link, the Google Play Install
 * Referrer, or a server query. Each source strips double quotes, validates the code with
 * isValidInviteCode and hands it to saveReferralInfo, then sets inviteCode. saveReferralInfo
 * persists the code, referral source and campaign ID into one preference table, and the getLocal*
 * readers read them back from that table. checkOnInstall runs the referrer lookup once per install
 * on a disk-IO task. queryInviteCode tries the in-memory value first, then the stored one, then
 * the network. The deep-link path also passes the code to PrivacyLanguageManager.
 */
package app.referral

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import app.paging.getValue
import app.paging.setValue
import app.util.TaskExecutor
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.setting.item.ReferralInfo
import com.selnenor.app.manager.user.UserHttpApi
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * 邀请码管理类
 *
 * 功能说明：
 * - 管理邀请码的获取和存储
 * - 处理安装引荐信息
 */
object InviteCodeManager {
    private val debug: Boolean = SelnenorLog.isDebug()

    /**
     * Starts as an empty string, not null, so observers see "" until a valid code is captured.
     */
    private val inviteCodeMutable = MutableLiveData<String?>("")
    val inviteCodeState: LiveData<String?> = inviteCodeMutable
    /**
     * Backed by inviteCodeMutable through the imported getValue/setValue delegate; only this
     * object can assign it.
     */
    var inviteCode: String? by inviteCodeMutable
        private set

    private fun getTraceLogger(): Logger2 =
        SelnenorLog.t("InstallTrace")

    /**
     * A getter, so the preference table is looked up again on every access rather than held in a
     * field.
     */
    private val prefTableCache get() = PreferenceCache.get("selnenor_app_settings")

    /**
     * 获取安装来源
     *
     * 功能说明：
     * - 获取应用安装来源信息
     * - 从Install Referrer中获取
     *
     * @return 安装来源字符串，如果未设置则返回"Unknown"
     */
    fun getInstallSource(): String {
        // Written only by the Install Referrer listener, which stores the raw referrer query
        // string here.
        return prefTableCache.getString("app_install_source", "Unknown")
    }

    /**
     * 获取安装时间
     *
     * 功能说明：
     * - 获取应用安装时间戳
     * - 从Install Referrer中获取
     *
     * @return 安装时间戳（毫秒），如果未设置则返回0
     */
    fun getInstallTime(): Long {
        // Stored in milliseconds, converted from the referrer's install-begin seconds.
        return prefTableCache.getLong("app_install_time", 0)
    }

    /**
     * 获取本地存储的邀请码
     *
     * 功能说明：
     * - 从本地存储中获取上次保存的邀请码
     *
     * @return 本地存储的邀请码，如果未设置则返回空字符串
     */
    fun getLocalInviteCode(): String {
        return getSavedString("app_invite_code")
    }

    /**
     * 获取本地存储的引荐来源
     *
     * 功能说明：
     * - 从本地存储中获取上次保存的引荐来源
     *
     * @return 本地存储的引荐来源，如果未设置则返回空字符串
     */
    fun getLocalReferralSource(): String {
        return getSavedString("app_referral_source")
    }

    /**
     * 获取本地存储的Campaign ID
     *
     * 功能说明：
     * - 从本地存储中获取上次保存的Campaign ID
     *
     * @return 本地存储的Campaign ID，如果未设置则返回空字符串
     */
    fun getLocalReferralCampaignId(): String {
        return getSavedString("app_referral_campaign_id")
    }

    /**
     * 连接安装Referrer服务（公共方法）
     *
     * 功能说明：
     * - 启动与Google Play Install Referrer服务的连接
     *
     * @param context 应用上下文
     */
    fun connectInstallReferrer(context: Context) {
        startReferrerConnection(context)
    }

    /**
     * 在Map中添加引荐信息（公共扩展函数）
     *
     * 功能说明：
     * - 从本地存储中读取引荐来源和Campaign ID
     * - 如果存在则添加到Map中
     *
     * @receiver 要添加引荐信息的Map
     */
    fun MutableMap<String, Any>.appendReferralInfo() {
        // Blank values are skipped, so the map never gets empty refSource or campaignId entries.
        val refSource = getLocalReferralSource()
        if (refSource.isNotBlank()) {
            put("refSource", refSource)
        }
        val campaignId = getLocalReferralCampaignId()
        if (campaignId.isNotBlank()) {
            put("campaignId", campaignId)
        }
    }

    /**
     * 检查是否自动填充
     *
     * 功能说明：
     * - 判断当前输入的邀请码是否是从本地存储自动填充的
     * - 通过比较当前输入值和已保存的邀请码来判断
     *
     * @param currInputCode 当前输入的邀请码
     * @return 如果是自动填充返回true，否则返回false
     */
    fun isAutoFill(currInputCode: Any?): Boolean {
        // Any type is accepted and compared through toString, so an editable text or a plain
        // string both work.
        val input = (currInputCode?.toString())
        return if (!input.isNullOrEmpty()) {
            // Compares against the stored value as saved, without the quote stripping that
            // getSavedString applies; null or empty input returns false.
            prefTableCache.getString("app_invite_code", "") == input
        } else false
    }

    /**
     * 启动Referrer连接监听
     *
     * 功能说明：
     * - 创建InstallReferrerClient并设置状态监听器
     * - 连接到Play Store的Referrer服务
     *
     * @param context 应用上下文
     */
    private fun startReferrerConnection(context: Context) {
        if (debug) getTraceLogger().d("getInstallReferrer")
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        // The listener keeps the client so it can read the response and close the connection when
        // setup finishes.
        referrerClient.startConnection(InstallReferrerListener(referrerClient))
    }

    /**
     * 从深度链接中检查邀请码 (使用 Uri.parse)
     *
     * 功能说明：
     * - 解析深度链接URL
     * - 提取邀请码、campaignId 和 refSource 参数
     * - 验证并保存到本地存储
     *
     * @param link 深度链接URL
     */
    fun checkInviteCodeOfLink(link: String?) {
        if (debug) getTraceLogger().d("checkInviteCodeOfLink: %s", link)
        if (link == null) return

        try {
            // Only links with this prefix are parsed; any other link is ignored silently.
            if (link.startsWith("selnenor://referral_code")) {
                val uri = Uri.parse(link)
                val inviteCode = uri.getQueryParameter("code")?.replace("\"", "") ?: ""
                if (debug) getTraceLogger().d("code: %s", inviteCode)

                // Referral source and campaign ID are read only when the code passes validation,
                // so an invalid code leaves all three stored values untouched.
                if (isValidInviteCode(inviteCode)) {
                    val referralSource = uri.getQueryParameter("refSource")?.replace("\"", "") ?: ""
                    val campaignId = uri.getQueryParameter("campaignId")?.replace("\"", "") ?: ""
                    saveReferralInfo(inviteCode, referralSource, campaignId)
                    // Only this deep-link path forwards the code to PrivacyLanguageManager; the
                    // referrer and server paths do not.
                    PrivacyLanguageManager.onReceiveRegisterReferCode(inviteCode)
                    this.inviteCode = inviteCode
                }
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * 安装时检查安装引荐信息
     *
     * 功能说明：
     * - 检查是否为首次安装
     * - 创建InstallReferrerClient获取安装引荐信息
     *
     * @param context 应用上下文
     */
    fun checkOnInstall(context: Context) {
        val value = prefTableCache.getBoolean("app_first_install", true)
        if (debug) getTraceLogger().d("checkOnInstall: %s", value)

        if (!value) return

        // The flag is cleared before the connection attempt, so the referrer is queried at most
        // once per install, even if that attempt fails.
        prefTableCache.saveBoolean("app_first_install", false)

        // 在后台线程执行
        TaskExecutor.executeDiskIOTask {
            connectInstallReferrer(context)
        }
    }

    private fun getSavedString(key: String): String {
        // Strips every double quote, so a stored value of "\"AB12\"" reads back as AB12.
        return prefTableCache.getString(key, "").replace("\"", "")
    }

    /**
     * The code must have at least 3 characters after quotes are removed and no "{". For example,
     * "\"ab\"" becomes ab, which has length 2 and is rejected.
     */
    private fun isValidInviteCode(code: String?): Boolean {
        if (code.isNullOrEmpty()) return false
        val codeStr = code.replace("\"", "")
        if (codeStr.length < 3) return false
        if (codeStr.contains("{")) return false
        return true
    }

    /**
     * 安装引荐监听器
     *
     * 功能说明：
     * - 处理与Google Play Install Referrer服务的连接状态
     *
     * @param referrerClient InstallReferrerClient实例
     */
    private class InstallReferrerListener(val referrerClient: InstallReferrerClient) : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    try {
                        val response = referrerClient.installReferrer
                        // A null referrer string throws here, and the catch below handles it, so
                        // nothing is saved.
                        val referrerUrl = response.installReferrer!!
                        val version = response.installVersion
                        val installBeginTimestampSeconds = response.installBeginTimestampSeconds
                        val inviteCode = getQueryParam(referrerUrl, "invite_code").replace("\"", "")
                        // The install source and time are saved even when no valid invite code is
                        // present.
                        prefTableCache.saveString("app_install_source", referrerUrl)
                        prefTableCache.saveLong(
                            "app_install_time",
                            TimeUnit.SECONDS.toMillis(installBeginTimestampSeconds)
                        )

                        if (isValidInviteCode(inviteCode)) {
                            val referralSource = getQueryParam(referrerUrl, "refSource").replace("\"", "")
                            val campaignId = getQueryParam(referrerUrl, "campaignId").replace("\"", "")
                            saveReferralInfo(inviteCode, referralSource, campaignId)
                            InviteCodeManager.inviteCode = inviteCode
                        }
                        if (debug) getTraceLogger().d(
                            "Install Referrer: $referrerUrl, referCode: $inviteCode, version: $version, installBeginTimestampSeconds: $installBeginTimestampSeconds"
                        )

                    } catch (e: Exception) {
                        if (debug) getTraceLogger().e(
                            e,
                            "Failed to get install referrer details."
                        )
                    }
                }

                else -> {
                    if (debug) getTraceLogger().w("Install Referrer connection failed with response code: $responseCode")
                }
            }
            // ✅ 断开连接
            referrerClient.endConnection()
        }

        override fun onInstallReferrerServiceDisconnected() {
            if (debug) getTraceLogger().w("Install Referrer Service Disconnected")
        }
    }

    /**
     * Splits on "&" and then "=", and accepts only pairs with exactly two parts. For
     * "invite_code=AB%2B1&refSource=x", key invite_code gives "AB+1". A value that itself contains
     * "=" is skipped. A missing key returns an empty string.
     */
    fun getQueryParam(url: String, key: String): String {
        for (param in url.split("&")) {
            val kv = param.split("=")
            if (kv.size == 2 && kv[0] == key) {
                return URLDecoder.decode(kv[1], "UTF-8")
            }
        }
        return ""
    }

    /**
     * 保存引荐信息到本地存储
     *
     * 功能说明：
     * - 保存邀请码、引荐来源和Campaign ID到本地存储
     * - 用于后续的邀请码捕获和自动填充
     *
     * @param inviteCode 邀请码
     * @param referralSource 引荐来源
     * @param campaignId 活动ID
     */
    fun saveReferralInfo(inviteCode: String, referralSource: String, campaignId: String) {
        // Blank values are not written, so an earlier non-blank source or campaign ID survives a
        // later capture that lacks it.
        inviteCode.takeIf { it.isNotBlank() }?.let {
            prefTableCache.saveString("app_invite_code", it)
        }
        referralSource.takeIf { it.isNotBlank() }?.let {
            prefTableCache.saveString("app_referral_source", it)
        }
        campaignId.takeIf { it.isNotBlank() }?.let {
            prefTableCache.saveString("app_referral_campaign_id", it)
        }
    }

    /**
     * 查询邀请码
     *
     * 功能说明：
     * - 按优先级顺序获取邀请码
     * - 如果已有邀请码则直接返回
     * - 检查本地存储是否有邀请码
     * - 从API获取邀请码
     */
    fun queryInviteCode() {
        if (debug) getTraceLogger().d("queryInviteCode")

        // A code already held in memory wins; no storage read or network call follows.
        if (!inviteCode.isNullOrBlank()) return

        val localInviteCode = getLocalInviteCode()
        // A stored code is reused only if it still passes validation; otherwise the server is
        // asked.
        if (isValidInviteCode(localInviteCode)) {
            inviteCode = localInviteCode
            return
        }

        // 目前没有获取到，只能调用接口获取
        if (debug) getTraceLogger().d("queryInstallReferCode")
        UserHttpApi.queryInstallReferCode(ReferralInfoCallback())
    }

    /**
     * 引荐信息回调
     */
    private class ReferralInfoCallback : ResultCallback<ReferralInfo> {
        override fun onSuccess(result: ReferralInfo?) {
            // A null result is ignored, and the code is stored only if it passes validation.
            result?.let {
                val inviteCode = it.referralCode ?: ""
                if (debug) getTraceLogger().d("inviteCode: %s", inviteCode)

                if (isValidInviteCode(inviteCode)) {
                    val refRefSource = it.refSource ?: ""
                    val refCampaignId = it.campaignId ?: ""
                    saveReferralInfo(inviteCode, refRefSource, refCampaignId)
                    InviteCodeManager.inviteCode = inviteCode
                }
            }
        }

        /**
         * Errors are ignored, so inviteCode stays as it was.
         */
        override fun onError(e: SelnenorException) {
        }
    }

}
