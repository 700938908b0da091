/*
 * Wraps the app's user-account endpoints in one singleton object with two calling styles. Callback
 * methods build requests through HttpClientRequest and report to a ResultCallback. Suspend methods
 * return kotlin.Result, either calling the lazily created Retrofit UserService or adapting
 * callback APIs through suspendCancellableCoroutine. Every suspend wrapper runs inside
 * runCatching, then rethrows CancellationException from onFailure, so coroutine cancellation still
 * propagates while other errors become Result.failure. The only state the methods share is that
 * service instance, which is built on first use.
 */
package com.selnenor.app.manager.user

import com.selnenor.app.manager.user.UserManager
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import app.net.callback.CommonResponseCallback
import app.net.callback.ResultCallback
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.gson.reflect.TypeToken
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.app.common.bean.RebindEmailState
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.manager.kyc.item.UploadFileConfig
import com.selnenor.app.manager.setting.item.GEOInfo
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.setting.item.ReferralInfo
import com.selnenor.app.manager.setting.item.SocialBindStatus
import com.selnenor.app.manager.setting.item.TSubAccountDataItem
import com.selnenor.app.manager.setting.item.TelegramRobot
import com.selnenor.app.manager.trade.fee.UserVipLevel
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import app.context.AppGlobals
import java.lang.reflect.Type
import java.util.HashMap
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.ceil
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import app.passkey.PasskeyJsonParser
import app.url.ApiUrls
import app.util.DecimalUtils
import viewmodel.RebindEmailInitialConfigMapper
import com.selnenor.app.ui.settings.email.SecurityFlowConfig
import com.selnenor.app.common.bean.SendEmailType

object UserHttpApi {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers still share one
     * UserService created by the default SelnenorRetrofit instance.
     */
    private val serviceLazy = lazy {
        createUserService()
    }

    private fun createUserService(): UserService {
        return SelnenorRetrofit.def.createService(UserService::class.java)
    }

    /**
     * Every suspend wrapper below goes through this getter, so the first of them to run triggers
     * service creation.
     */
    val service: UserService get() = serviceLazy.value

    /**
     * 空字符串或空 JSON 对象 "{}" 统一返回空字符串
     */
    private fun emptyIfBlankJson(json: String): String {
        // Turns both an empty body and "{}" into "", so getAntiFishCode callers get an empty
        // string for either; any other text, such as "abc", is returned unchanged.
        return if (json.isEmpty() || json == "{}") {
            ""
        } else {
            json
        }
    }

    /**
     * Passed as a success hook in requestSubAccountAsset, so the item's USD total is computed from
     * the parsed response.
     */
    private fun recalcTotalUsd(item: TSubAccountDataItem) {
        item.calculateTotalUsd()
    }

    /**
     * List form of the hook used by requestSubAccountList; an empty list does nothing.
     */
    private fun recalcAllTotalUsd(list: List<TSubAccountDataItem>) {
        list.forEach { it.calculateTotalUsd() }
    }


    fun getAntiFishCode(callback: ResultCallback<String>) {
        // The custom parser replaces typed parsing here, so the callback receives the raw data
        // text after emptyIfBlankJson normalises it.
        HttpClientRequest.get("selnenor-user/users/fishCode")
                .setCustomParser(::emptyIfBlankJson)
                .setCommonCallback(callback)
                .build()
                .request()
    }

    /**
     * referralCode 不为空时放入 extendInfo 一起请求
     */
    fun getGEOInfo(callback: ResultCallback<GEOInfo>, referralCode: String? = null) {
        val params = HashMap<String, String>()
        // Null and "" both skip extendInfo entirely, so the geo query then has no parameters at
        // all.
        if (!referralCode.isNullOrEmpty()) {
            val attrs = JSONObject()
            attrs.put("referralCode", referralCode)
            // The whole JSON object travels as one query value; for referralCode "A1" extendInfo
            // is the string {"referralCode":"A1"}.
            params["extendInfo"] = attrs.toString()
        }
        HttpClientRequest.get("selnenor-user/public/v2/geo")
                .setResponseDataType(GEOInfo::class.java)
                .setCommonCallback(callback)
                .setQueryParams(params)
                .build()
                .request()
    }

    // Mark: 绑定第三方登录
    fun getSocialBindStatus(source: String, callback: ResultCallback<SocialBindStatus>?) {
        val params = HashMap<String, String>()
        params["source"] = source
        HttpClientRequest.get("selnenor-user/users/social/query")
                .setCommonCallback(callback)
                .setQueryParams(params)
                .setResponseDataType(SocialBindStatus::class.java)
                .build()
                .request()
    }

    fun getTelegramBindStatus(callback: ResultCallback<SocialBindStatus>?) {
        // Same endpoint as getSocialBindStatus, with the source fixed to "telegram".
        getSocialBindStatus("telegram", callback)
    }

    fun getTelegramRobot(callback: ResultCallback<TelegramRobot>) {
        val params = HashMap<String, String>()
        params["source"] = "telegram"
        HttpClientRequest.get("selnenor-user/public/social/queryName")
                .setCommonCallback(callback)
                .setQueryParams(params)
                .setResponseDataType(TelegramRobot::class.java)
                .build()
                .request()
    }

    /**
     * googleCode may be null, and the params map is typed to allow null values, so otpCode is put
     * into the body even when absent.
     */
    fun bindSocialAccount(source: String, authParam: String, googleCode: String?, callback: ResultCallback<String>) {
        val params = HashMap<String?, String?>()
        params["source"] = source
        // 授权
        params["authParam"] = authParam
        // google code
        params["otpCode"] = googleCode

        HttpClientRequest.post("selnenor-user/users/social/bind")
                .setCommonCallback(callback)
                .setBodyParams(params)
                .setResponseDataType(String::class.java)
                .build()
                .request()
    }

    /**
     * The social profile id and source are copied from the bind status the caller already fetched;
     * the optCode argument is sent under the key otpCode.
     */
    fun unbindSocialAccount(bindStatus: SocialBindStatus, optCode: String, callback: ResultCallback<String>) {
        val params = HashMap<String?, String?>()
        params["socialProfileId"] = bindStatus.socialProfileId
        params["source"] = bindStatus.source
        params["otpCode"] = optCode

        HttpClientRequest.post("selnenor-user/users/social/unbind")
                .setCommonCallback(callback)
                .setBodyParams(params)
                .setResponseDataType(String::class.java)
                .build()
                .request()
    }

    fun queryInstallReferCode(callback: ResultCallback<ReferralInfo>) {
        val dm = DisplayMetrics()
        val wm = AppGlobals.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealMetrics measures the full physical display, so the sizes below are not reduced by
        // the system bars.
        wm.defaultDisplay.getRealMetrics(dm)
        // Pixels are converted to dp and rounded up; for widthPixels 1080 at density 2.75 this
        // gives 392.7, so 393, and heightPixels 2400 gives 872.7, so 873.
        val widthDp = ceil(dm.widthPixels / dm.density.toDouble()).toInt()
        val heightDp = ceil(dm.heightPixels / dm.density.toDouble()).toInt()
        // Dots in the OS release string become underscores in
        // deviceInfo.
        val osRelease = Build.VERSION.RELEASE
        // The density's text form goes through DecimalUtils.removeExtraZeroAtEnd before it is
        // placed in screenInfo.
        val densityReal = DecimalUtils.removeExtraZeroAtEnd(dm.density.toString())
        // screenInfo 格式: 宽(dp)*高(dp)*density
        val params = HashMap<String?, String?>()
        // For RELEASE "8.1.0" this yields "Android 8_1_0"; a release without dots, such as "14",
        // stays "Android 14".
        params["deviceInfo"] = "Android " + osRelease.replace(".", "_")
        params["screenInfo"] = "$widthDp*$heightDp*$densityReal"
        // The zone id comes from the JVM default time zone at the moment of the call.
        params["timezone"] = TimeZone.getDefault().id
        HttpClientRequest.get("selnenor-user/public/referral-code/queryV2")
                .setResponseDataType(ReferralInfo::class.java)
                .setQueryParams(params)
                .setCommonCallback(callback)
                .build()
                .request()
    }


    fun requestSubAccountList(callback: ResultCallback<List<TSubAccountDataItem>>?) {
        val params = HashMap<String?, String?>()
        // The anonymous TypeToken subclass keeps the generic List element type that erasure would
        // otherwise lose, so the response parses as TSubAccountDataItem objects.
        val jsonType: Type = object : TypeToken<List<TSubAccountDataItem>>() {

        }.type
        // The current millisecond timestamp makes each request URL distinct, so a cached response
        // for an earlier URL is not reused.
        params["_t"] = System.currentTimeMillis().toString()
        HttpClientRequest.get("selnenor-user/users/v2/children")
                .setCommonCallback(callback)
                .setQueryParams(params)
                .setResponseDataType(jsonType)
                .setSuccessCallback(::recalcAllTotalUsd)
                .build()
                .request()
    }

    fun requestSubAccountAsset(userId: Int, callback: ResultCallback<TSubAccountDataItem>?) {
        val params = HashMap<String?, String?>()
        // Same timestamp parameter as the list request; userId selects which sub-account's assets
        // are returned.
        params["_t"] = System.currentTimeMillis().toString()
        params["userId"] = userId.toString()
        HttpClientRequest.get("selnenor-user/users/v2/children/assets")
                .setCommonCallback(callback)
                .setResponseDataType(TSubAccountDataItem::class.java)
                .setQueryParams(params)
                .setSuccessCallback { it: TSubAccountDataItem -> recalcTotalUsd(it) }
                .build()
                .request()
    }

    fun requestVipInfo(callback: ResultCallback<UserVipLevel>?) {
        // The user id is read from UserManager when the call is made, so the value reflects
        // whoever is logged in at that moment.
        val userId = UserManager.instance.userInfo.userId
        val params = HashMap<String, String>()
        params["userId"] = userId.toString() + ""
        HttpClientRequest.get("selnenor-account/users/vip/profile")
                .setCommonCallback(callback)
                .setQueryParams(params)
                .setResponseDataType(UserVipLevel::class.java)
                .build()
                .request()
    }

    /**
     * The type defaults to the generic verification template; although this is a POST, the type is
     * sent as a query parameter, not in the body.
     */
    fun sendEmailCode(type: String = "mail-generic-verify-code", callback: ResultCallback<String>?) {
        val params = HashMap<String?, String?>()
        params["type"] = type
        HttpClientRequest.post("selnenor-user/codes/mail")
                .setQueryParams(params)
                .setCommonCallback(callback)
                .setResponseDataType(String::class.java)
                .build()
                .request()
    }
public suspend fun suspendGenerateUploadUrl(
        type: String,
    ): kotlin.Result<UploadFileConfig> = kotlin.runCatching {
        // The !! turns a response with null data into a NullPointerException, which runCatching
        // reports as Result.failure.
        service.generateUploadUrl(
            mutableMapOf("type" to type)
        ).data!!
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendVerifyPasskey(
        requestId: String,
        flowId: String,
        verifyBean: PasskeyVerifyBean,
        publicKeyCredential: PublicKeyCredential
    ): kotlin.Result<Any?> = kotlin.runCatching {
        // Adapts the callback-based HttpUtils call to a suspend function; the request body carries
        // the credential JSON built by PasskeyJsonParser, and the Referer header comes from
        // PasskeyNetworkModel.getPasskeyHost().
        suspendCancellableCoroutine<Any?> { cont ->
            HttpUtils.postJsonAddHeaderWithCommon(
                ApiUrls.getRealUrl("selnenor-user/common/verify/passkey"),
                mutableMapOf(
                    "requestId" to requestId,
                    "flowId" to flowId,
                    "credential" to PasskeyJsonParser.createPublicKeyCredentialJson(verifyBean, publicKeyCredential)
                ),
                mutableMapOf("Referer" to PasskeyNetworkModel.getPasskeyHost()), object: CommonResponseCallback<String>() {
                    override fun onError(e: SelnenorException) {
                        // The isCompleted guard stops a second resume, which would throw
                        // IllegalStateException if the continuation had already been resumed or
                        // cancelled.
                        if (cont.isCompleted) return
                        cont.resumeWithException(e)
                    }

                    override fun onSuccess(data: String?, code: Int) {
                        if (cont.isCompleted) return
                        cont.resume(data)
                    }

                    override fun parseResponse(dataStr: String?): String? {
                        // Returning the text unchanged means onSuccess receives the raw data
                        // string.
                        return dataStr
                    }
                }
            )
        }
    }.onFailure { e ->
        if (e is kotlinx.coroutines.CancellationException) throw e
    }
public suspend fun suspendSendEmailCode(
        requestId: String,
        email: String,
        emailType: SendEmailType,
    ): kotlin.Result<String?> = kotlin.runCatching {
        // There is no !! here, so a response with null data succeeds as Result.success(null).
        service.sendEmailCode(
            mutableMapOf("requestId" to requestId, "email" to email, "type" to emailType.value)
        ).data
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendSubmitInfo(
        requestId: String,
        countryCode: String,
        regionKey: String,
        firstNameEn: String,
        lastNameEn: String,
        emailCode: String,
        credentialIdFrontLink: String,
        credentialIdBackLink: String,
        credentialSelfieLink: String,
    ): kotlin.Result<Any?> = kotlin.runCatching {
        // Nine arguments become body fields; the emailCode argument is sent under the key "email".
        service.submitInfo(
            mutableMapOf(
                "requestId" to requestId,
                "country" to countryCode,
                "state" to regionKey,
                "firstName" to firstNameEn,
                "lastName" to lastNameEn,
                "credentialIdFrontLink" to credentialIdFrontLink,
                "credentialIdBackLink" to credentialIdBackLink,
                "credentialSelfieLink" to credentialSelfieLink,
                "email" to emailCode
            )
        ).data
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendVerify2FA(
        requestId: String,
        code: String,
    ): kotlin.Result<Any?> = kotlin.runCatching {
        service.verify2FA(
            mutableMapOf("requestId" to requestId, "otpCode" to code)
        ).data
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendVerifyOldPassword(
        requestId: String,
        password: String,
    ): kotlin.Result<Any?> = kotlin.runCatching {
        service.verifyOldPassword(
            mutableMapOf("requestId" to requestId, "password" to password)
        ).data
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendVerifyEmailCode(
        emailVerifyCode: String,
        requestId: String,
        email: String,
        emailType: SendEmailType,
    ): kotlin.Result<String?> = kotlin.runCatching {
        // A blank code fails inside runCatching before any request; for "  " the result is
        // Result.failure with IllegalArgumentException.
        if (emailVerifyCode.isBlank()) throw IllegalArgumentException("code blank")
        service.verifyEmailCode(
            mutableMapOf("requestId" to requestId, "email" to email, "type" to emailType.value, "code" to emailVerifyCode)
        ).data
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendReqLogout(): kotlin.Result<Unit> = kotlin.runCatching {
        // Adapts UserManager.requestLogout to a suspend function; the data string from a
        // successful logout is discarded and Unit is returned.
        suspendCancellableCoroutine<Unit> { cont ->
            UserManager.instance.requestLogout(object : ResultCallback<String> {
                override fun onError(e: SelnenorException?) {
                    if (cont.isCompleted) return
                    // resumeWithException needs a non-null Throwable, so a null error is replaced
                    // with a RuntimeException.
                    cont.resumeWithException(e ?: RuntimeException("unknown error"))
                }

                override fun onSuccess(data: String?) {
                    if (cont.isCompleted) return
                    cont.resume(Unit)
                }
            })
        }
    }.onFailure { e ->
        if (e is kotlinx.coroutines.CancellationException) throw e
    }
public suspend fun suspendGet2FAInfo(): kotlin.Result<UserStateInfo> = kotlin.runCatching {
        // Null data becomes a NullPointerException captured as failure, so a success result always
        // holds a UserStateInfo.
        service.req2FAInfo().data!!
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendGetKycSummaryInfo(): kotlin.Result<KycSummaryInfo> = kotlin.runCatching {
        // Same null handling as suspendGet2FAInfo: a missing summary is reported as
        // Result.failure.
        service.reqKycSummaryInfo().data!!
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendGetRebindEmailState(): kotlin.Result<RebindEmailState> = kotlin.runCatching {
        // Same !! pattern; a successful result always holds a RebindEmailState.
        service.reqRebindEmailState().data!!
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}

    public suspend fun suspendGetRebindEmailInitialConfig(): kotlin.Result<SecurityFlowConfig> = kotlin.runCatching {
        // Sends an empty map as the request argument, maps the non-null data through
        // RebindEmailInitialConfigMapper.transform, and keeps only hasAsset and requestId in the
        // returned SecurityFlowConfig.
        service.reqRebindEmailInitialConfig(
            linkedMapOf()
        ).data!!.let(RebindEmailInitialConfigMapper::transform).let { SecurityFlowConfig(it.hasAsset, it.requestId) }
}.onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
}
}
