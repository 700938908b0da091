/*
 * Wraps the passkey server endpoints: verification data, the two-step registration, counting,
 * listing, renaming and deleting credentials, and a by-email check for an existing passkey. Each
 * method sends its request through HttpUtils with a Referer header from getPasskeyHost and an
 * anonymous CommonResponseCallback. That callback's parseResponse turns the raw body into a bean,
 * and its onSuccess and onError forward the result to the caller's lambdas. The calls chain: a
 * PasskeyVerifyBean's flowId and code feed passkeyStart or deletePasskey, and the PasskeyStartBean
 * from passkeyStart, together with the resulting PublicKeyCredential, feeds passkeyFinish. Most
 * steps also report their requests, raw responses and failures to PasskeyEventRecorder, and
 * suspendFetchAllCredentials adapts the listing call to coroutines.
 */
package com.selnenor.app.ui.security.passkey.model

import app.passkey.PasskeyJsonParser
import app.passkey.trace.PassKeyTraceLogger
import app.passkey2.PasskeyEventRecorder
import app.device.DeviceInfoManager
import app.net.callback.CommonResponseCallback
import app.url.ApiUrls
import app.util.JsonUtil
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.gson.reflect.TypeToken
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.security.passkey.bean.CredentialBean
import com.selnenor.app.ui.security.passkey.bean.CredentialInfoBean
import com.selnenor.app.ui.security.passkey.bean.KeyBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyDeleteBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyFinishBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyStartBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no fields of its own; each call builds its own parameter map and callback, so nothing
 * carries over between calls.
 */
object PasskeyNetworkModel {

    /**
     * 服务端拉取passkey认证信息
     */
    fun verifyPasskey(
        verifyType: Int,
        action: String,
        onSuccess: (PasskeyVerifyBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyNetworkModel.verifyPasskey: 服务端拉取passkey认证信息")
        }
        // The start event is recorded before the request is sent, so it is logged even when the
        // request later fails.
        PasskeyEventRecorder.recordUserPasskeyVerifyStart(verifyType, action, getPasskeyHost())
        // The body carries only verifyType and action; the Referer header is the same one every
        // method here sends.
        HttpUtils.postJsonAddHeaderWithCommon(
            ApiUrls.getRealUrl("selnenor-user/users/passkey/verify"),
            mapOf("verifyType" to verifyType, "action" to action),
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<PasskeyVerifyBean>() {
                override fun onError(e: SelnenorException) {
                    if (PassKeyTraceLogger.debugEnable) {
                        PassKeyTraceLogger.log().d("PasskeyNetworkModel.verifyPasskey onError: %s", e.message)
                    }
                    // The failure is recorded first and then handed to the caller unchanged.
                    PasskeyEventRecorder.recordUserPasskeyVerifyFail(e)
                    onFail.invoke(e)
                }

                override fun onSuccess(response: PasskeyVerifyBean, code: Int) {
                    if (PassKeyTraceLogger.debugEnable) {
                        PassKeyTraceLogger.log().d("PasskeyNetworkModel.verifyPasskey onSuccess")
                    }
                    onSuccess.invoke(response)
                }

                // Records the raw body before parsing, so even a body that fails to parse still
                // reaches the recorder.
                override fun parseResponse(data: String): PasskeyVerifyBean? {
                    try {
                        if (PassKeyTraceLogger.debugEnable) {
                            PassKeyTraceLogger.log().d("PasskeyNetworkModel.verifyPasskey,parseResponse: %s", data)
                        }
                        PasskeyEventRecorder.recordUserPasskeyVerify(data)
                        return PasskeyJsonParser.parseVerifyBean(data)
                    } catch (ignore: Exception) {
                        // Any exception from parsing is swallowed here and turned into a null
                        // result instead of propagating out of the callback.
                        return null
                    }
                }
            }
        )
    }

    /**
     * 服务端拉取passkey认证信息  业务侧
     */
    fun verifyPasskeyOfBussiness(
        digest: String,
        eventType: String,
        onSuccess: (PasskeyVerifyBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d(
                "PasskeyNetworkModel.verifyPasskeyOfBussiness: 服务端拉取passkey认证信息, digets=%s, eventType=%s",
                digest,
                eventType
            )
        }
        // Business-side variant: the body carries device info, the digest and the event type
        // instead of verifyType and action, and no start event is recorded, though failures and
        // raw bodies go to the same recorder methods as verifyPasskey.
        HttpUtils.postJsonAddHeaderWithCommon(
            ApiUrls.getRealUrl("selnenor-user/users/passkey/verify/start"),
            mapOf(
                "device" to JSONObject(DeviceInfoManager.getInstance().fullDeviceInfo),
                "digest" to digest,
                "passkeyEventType" to eventType
            ),
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<PasskeyVerifyBean>() {
                override fun onError(e: SelnenorException) {
                    if (PassKeyTraceLogger.debugEnable) {
                        PassKeyTraceLogger.log().d("PasskeyNetworkModel.verifyPasskeyOfBussiness onError: %s", e.message)
                    }
                    PasskeyEventRecorder.recordUserPasskeyVerifyFail(e)
                    onFail.invoke(e)
                }

                override fun onSuccess(response: PasskeyVerifyBean, code: Int) {
                    if (PassKeyTraceLogger.debugEnable) {
                        PassKeyTraceLogger.log().d("PasskeyNetworkModel.verifyPasskeyOfBussiness onSuccess")
                    }
                    onSuccess.invoke(response)
                }

                override fun parseResponse(data: String): PasskeyVerifyBean? {
                    try {
                        if (PassKeyTraceLogger.debugEnable) {
                            PassKeyTraceLogger.log().d("PasskeyNetworkModel.verifyPasskeyOfBussiness,parseResponse: %s", data)
                        }
                        PasskeyEventRecorder.recordUserPasskeyVerify(data)
                        return PasskeyJsonParser.parseVerifyBean(data)
                    } catch (ignore: Exception) {
                        return null
                    }
                }
            }
        )
    }

    /**
     * 向服务端发起passkey注册
     */
    fun passkeyStart(
        bean: PasskeyVerifyBean,
        emailCode: String,
        googleCode: String,
        onSuccess: (PasskeyStartBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyNetworkModel.passkeyStart")
        }
        // A mutable map is used so the optional codes can be added conditionally; for example,
        // emailCode "" with googleCode "123456" yields a body with otpCode but no mailCode key.
        val param: MutableMap<String, Any> = HashMap()
        // flowId and code come from the earlier verify response and tie this registration to that
        // verification.
        param["flowId"] = bean.flowId
        param["code"] = bean.code
        if (emailCode.isNotEmpty()) {
            param["mailCode"] = emailCode
        }
        if (googleCode.isNotEmpty()) {
            param["otpCode"] = googleCode
        }
        // Always sent with this fixed value; no other authenticate method is chosen anywhere in
        // this method.
        param["authenticateMethod"] = "FINGERPRINT_RECOGNIZE"
        param["device"] = JSONObject(DeviceInfoManager.getInstance().fullDeviceInfo)

        // The whole parameter map, device info included, is recorded before sending.
        PasskeyEventRecorder.recordPasskeyRegisterStart(param)
        HttpUtils.postJsonAddHeaderWithCommon(
            ApiUrls.getRealUrl("selnenor-user/users/passkey/register/start"),
            param,
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<PasskeyStartBean>() {
                override fun onError(e: SelnenorException) {
                    PasskeyEventRecorder.recordPasskeyRegisterStartFail(e)
                    onFail.invoke(e)
                }

                override fun onSuccess(response: PasskeyStartBean, code: Int) {
                    onSuccess.invoke(response)
                }

                override fun parseResponse(data: String): PasskeyStartBean? {
                    try {
                        if (PassKeyTraceLogger.debugEnable) {
                            PassKeyTraceLogger.log().d("PasskeyNetworkModel.passkeyStart data=%s", data)
                        }
                        PasskeyEventRecorder.recordPasskeyRegisterStartCb(data)
                        val bean = PasskeyStartBean()

                        val json = JSONObject(data)
                        // optString yields an empty string rather than null when flowId is
                        // missing, so the start bean's flowId may be empty.
                        bean.flowId = json.optString("flowId")
                        // If the options object is absent, the non-null assertion throws, the
                        // catch below returns null, and the caller does not get a PasskeyStartBean
                        // from this body.
                        bean.options = PasskeyJsonParser.parse(json.optJSONObject("options")!!)
                        return bean
                    } catch (ignore: Exception) {
                        return null
                    }
                }
            }
        )
    }

    /**
     * 通知服务端passkey注册完成
     */
    fun passkeyFinish(
        bean: PasskeyStartBean,
        credential: PublicKeyCredential,
        name: String,
        onSuccess: (PasskeyFinishBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d(
                "PasskeyNetworkModel.passkeyFinish, PasskeyStartBean=%s, PublicKeyCredential=%s",
                JsonUtil.toJson(bean),
                credential
            )
        }
        // Built after the credential is produced, with flowId taken from the start response so the
        // server can match this finish to its start; the credential goes out as the JSON from
        // PublicKeyCredential.toJson.
        val param = mapOf(
            "flowId" to bean.flowId,
            "credential" to credential.toJson(),
            "deviceType" to "ANDROID",
            "device" to JSONObject(DeviceInfoManager.getInstance().fullDeviceInfo),
            "displayName" to name
        )

        // The finish parameters are recorded before the request, in the same way as the start
        // step.
        PasskeyEventRecorder.recordPasskeyRegisterFinish(param)
        HttpUtils.postJsonAddHeaderWithCommon(
            ApiUrls.getRealUrl("selnenor-user/users/passkey/register/finish"),
            param,
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<PasskeyFinishBean>() {
                override fun onError(e: SelnenorException) {
                    PasskeyEventRecorder.recordPasskeyRegisterFinishFail(e)
                    onFail.invoke(e)
                }

                override fun onSuccess(response: PasskeyFinishBean, code: Int) {
                    // A successful HTTP response is not enough: only registrationComplete true
                    // reaches onSuccess.
                    if (response.registrationComplete) {
                        onSuccess.invoke(response)
                    } else {
                        // The incomplete case becomes a locally created SelnenorException with
                        // code -10000000 and a localized message, and it skips
                        // recordPasskeyRegisterFinishFail, which only onError calls.
                        val e: SelnenorException = SelnenorException.create(
                            -10000000,
                            StringUtil.getString(R.string.FundsFailed)
                        )
                        onFail.invoke(e)
                    }
                }

                override fun parseResponse(data: String): PasskeyFinishBean? {
                    // Unlike the start step, parsing here is not wrapped in try/catch; the raw
                    // body is recorded and then mapped straight to PasskeyFinishBean by JsonUtil.
                    PasskeyEventRecorder.recordPasskeyRegisterFinishCb(data)
                    return JsonUtil.fromJson(data, PasskeyFinishBean::class.java)
                }
            })
    }

    /**
     * 获取passkey数量
     */
    fun getPasskeyCount(
        onSuccess: (Int) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // A GET with no query parameters; this call records no events and writes no debug log.
        HttpUtils.getWithHeader(
            ApiUrls.getRealUrl("selnenor-user/users/passkey/credential/count"),
            emptyMap<String, String>(),
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<Int>() {
                override fun onError(e: SelnenorException) {
                    onFail.invoke(e)
                }

                override fun onSuccess(response: Int, code: Int) {
                    onSuccess.invoke(response)
                }

                // Reads the numeric "value" field: a body of {"value":3} gives 3, while a missing
                // or non-numeric field gives 0 through optInt, and malformed JSON gives 0 through
                // the catch.
                override fun parseResponse(data: String): Int {
                    return try {
                        JSONObject(data).optInt("value")
                    } catch (ignore: Exception) {
                        // A body that cannot be parsed therefore looks like zero passkeys rather
                        // than an error.
                        0
                    }
                }
            }
        )
    }

    /**
     * 获取全部passkey
     */
    fun fetchAllCredentials(
        onSuccess: (MutableList<CredentialInfoBean>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyNetworkModel.fetchAllCredentials")
        }
        HttpUtils.getWithHeader(
            ApiUrls.getRealUrl("selnenor-user/users/passkey/credential/all"),
            emptyMap<String, String>(),
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<CredentialBean>() {
                override fun onError(e: SelnenorException) {
                    onFail.invoke(e)
                }

                // The response is logged as JSON only when tracing is on; serializing it costs
                // nothing otherwise.
                override fun onSuccess(response: CredentialBean, code: Int) {
                    if (PassKeyTraceLogger.debugEnable) {
                        PassKeyTraceLogger.log().d(
                            "PasskeyNetworkModel.fetchAllCredentials, response=%s",
                            JsonUtil.toJson(response)
                        )
                    }
                    // Null rows become an empty list, so callers always receive a non-null,
                    // mutable list, which is empty when the account has no credentials.
                    onSuccess.invoke(response.rows.orEmpty().toMutableList())
                }

                override fun parseResponse(data: String): CredentialBean? {
                    return JsonUtil.fromJson(data, CredentialBean::class.java)
                }
            }
        )
    }

    /**
     * 获取全部passkey,suspend
     */
    suspend fun suspendFetchAllCredentials(): Result<List<CredentialInfoBean>> {
        // Bridges the callback API into a suspend call that returns a Result; unlike
        // fetchAllCredentials, null or empty rows count as a failure rather than an empty list.
        return try {
            Result.success(
                suspendCancellableCoroutine<List<CredentialInfoBean>> { cont ->
                    HttpUtils.getWithHeader(
                        ApiUrls.getRealUrl("selnenor-user/users/passkey/credential/all"),
                        emptyMap<String, String>(),
                        mapOf("Referer" to getPasskeyHost()),
                        object : CommonResponseCallback<CredentialBean>() {
                            override fun onError(e: SelnenorException) {
                                // Skips resuming a continuation that has already completed, which
                                // includes one cancelled while the request was in flight; resuming
                                // twice would throw.
                                if (cont.isCompleted) return
                                cont.resumeWithException(e)
                            }

                            override fun onSuccess(response: CredentialBean, code: Int) {
                                if (cont.isCompleted) return
                                val list = response.rows
                                // A null list and an empty list both fail with a RuntimeException,
                                // which surfaces as Result.failure.
                                if (list.isNullOrEmpty()) {
                                    cont.resumeWithException(RuntimeException("empty CredentialBeanList"))
                                } else {
                                    cont.resume(list)
                                }
                            }

                            override fun parseResponse(data: String): CredentialBean? {
                                return JsonUtil.fromJson(data, CredentialBean::class.java)
                            }
                        }
                    )
                }
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped, so cancelling the calling coroutine
            // still propagates instead of becoming a failed Result.
            throw e
        } catch (e: Throwable) {
            // Every other error, whether a server SelnenorException or the empty-list
            // RuntimeException, becomes Result.failure.
            Result.failure(e)
        }
    }

    /**
     * 根据邮箱，判断用户是不是存在passkey
     */
    fun requestHasPasskey(
        email: String,
        onSuccess: (KeyBean?) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The email is sent as the "emails" query parameter, and the response is read as a map
        // keyed by email.
        HttpUtils.getWithHeader(
            ApiUrls.getRealUrl("selnenor-user/public/users/verify/filter"),
            mapOf("emails" to email),
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<Map<String, KeyBean>>() {
                override fun parseResponse(data: String): Map<String, KeyBean> {
                    // The TypeToken keeps the generic map type so the JSON parser can build
                    // KeyBean values; no try/catch surrounds this parse.
                    return JsonUtil.fromJson(
                        data,
                        object : TypeToken<Map<String, KeyBean?>?>() {}.type
                    )
                }

                override fun onError(e: SelnenorException) {
                    onFail.invoke(e)
                }

                override fun onSuccess(response: Map<String, KeyBean>, code: Int) {
                    // Looks up the exact email string that was sent; if the map has no entry for
                    // it, the caller gets null.
                    onSuccess.invoke(response[email])
                }
            }
        )
    }

    /**
     * 更新设备，重命名
     */
    fun renameDisplayName(
        credId: String,
        userCode: String,
        newDisplayName: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Sends the credential id, user code and new name in one JSON body; the result is reduced
        // to a single success flag.
        HttpUtils.postJsonAddHeaderWithCommon(
            ApiUrls.getRealUrl("selnenor-user/users/passkey/device/modify"),
            mapOf(
                "credId" to credId,
                "userCode" to userCode,
                "newDisplayName" to newDisplayName,
            ),
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<Boolean>() {
                override fun onError(e: SelnenorException) {
                    onFail.invoke(e)
                }

                override fun onSuccess(response: Boolean, code: Int) {
                    // A false flag, including one produced by a body that failed to parse, becomes
                    // the same locally created -10000000 failure used by the other steps.
                    if (response) {
                        onSuccess()
                    } else {
                        val e: SelnenorException = SelnenorException.create(
                            -10000000,
                            StringUtil.getString(R.string.FundsFailed)
                        )
                        onFail.invoke(e)
                    }
                }

                override fun parseResponse(data: String): Boolean {
                    return try {
                        // optBoolean gives false when "success" is missing, and malformed JSON
                        // also gives false through the catch.
                        JSONObject(data).optBoolean("success")
                    } catch (ignore: Exception) {
                        false
                    }
                }
            }
        )
    }

    /**
     * 删除credential
     */
    fun deletePasskey(
        verifyBean: PasskeyVerifyBean,
        info: CredentialInfoBean,
        emailCode: String,
        googleCode: String,
        credential: PublicKeyCredential?,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d(
                "PasskeyNetworkModel.deletePasskey, verifyBean=%s, CredentialInfoBean=%s, credential=%s",
                JsonUtil.toJson(verifyBean),
                JsonUtil.toJson(info),
                credential
            )
        }
        // The body is assembled in parts: the optional mail and OTP codes, the optional signed
        // credential, then the fields that are always present.
        val param: MutableMap<String, Any> = HashMap()
        if (emailCode.isNotEmpty()) {
            param["mailCode"] = emailCode
        }
        if (googleCode.isNotEmpty()) {
            param["otpCode"] = googleCode
        }
        // When a credential is given, its JSON is built by PasskeyJsonParser from the verify bean
        // together with the credential; without one, the body relies on the codes alone.
        if (credential != null) {
            param["credential"] =
                PasskeyJsonParser.createPublicKeyCredentialJson(verifyBean, credential)
        }
        param["code"] = verifyBean.code
        param["device"] = JSONObject(DeviceInfoManager.getInstance().fullDeviceInfo)
        // A null credId or userCode is sent as an empty string rather than left out of the body.
        param["credId"] = info.credId.orEmpty()
        param["userCode"] = info.userCode.orEmpty()
        param["flowId"] = verifyBean.flowId

        // The full deletion parameters are recorded before the request is sent.
        PasskeyEventRecorder.recordPasskeyCredentialDel(param)
        HttpUtils.postJsonAddHeaderWithCommon(
            ApiUrls.getRealUrl("selnenor-user/users/passkey/credential/delete"),
            param,
            mapOf("Referer" to getPasskeyHost()),
            object : CommonResponseCallback<PasskeyDeleteBean>() {
                override fun onError(e: SelnenorException) {
                    if (PassKeyTraceLogger.debugEnable) {
                        PassKeyTraceLogger.log().d("PasskeyNetworkModel.deletePasskey, onError=%s", e.message)
                    }
                    PasskeyEventRecorder.recordPasskeyCredentialDelFail(e)
                    onFail.invoke(e)
                }

                override fun onSuccess(response: PasskeyDeleteBean, code: Int) {
                    if (PassKeyTraceLogger.debugEnable) {
                        PassKeyTraceLogger.log().d("PasskeyNetworkModel.onSuccess")
                    }
                    // As with the other steps, only an explicit success flag counts; a false flag
                    // becomes the locally created -10000000 failure, which is not recorded as a
                    // deletion failure.
                    if (response.success) {
                        onSuccess.invoke()
                    } else {
                        val e: SelnenorException = SelnenorException.create(
                            -10000000,
                            StringUtil.getString(R.string.FundsFailed)
                        )
                        onFail.invoke(e)
                    }
                }

                override fun parseResponse(data: String): PasskeyDeleteBean? {
                    if (PassKeyTraceLogger.debugEnable) {
                        PassKeyTraceLogger.log().d("PasskeyNetworkModel.deletePasskey, parseResponse=%s", data)
                    }
                    // Records the raw body, then maps it straight to PasskeyDeleteBean without a
                    // try/catch.
                    PasskeyEventRecorder.recordPasskeyCredentialDelCb(data)
                    return JsonUtil.fromJson(data, PasskeyDeleteBean::class.java)
                }
            }
        )
    }


    /**
     * Chooses between two fixed hosts according to ApiUrls.isProdEvn; the same string is used as
     * the Referer header on every request and is passed to the verification start event.
     */
    fun getPasskeyHost(): String {
        return if (ApiUrls.isProdEvn()) {
            "https://app.example/"
        } else "https://fat2.app.example/"
    }
}
