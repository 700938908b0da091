/*
 * Turns server-supplied WebAuthn JSON into Google Play Services FIDO2 option objects, and writes a
 * signed credential back out as JSON. parseVerifyBean reads the verify response and hands its
 * nested request options to parseRequestOptions, which builds the sign-in options. parse builds
 * registration options by running a fixed series of private apply steps; each step returns without
 * touching the builder when its JSON part is absent. Binary fields (challenge, user id, credential
 * ids) go through the URL-safe, unpadded Base64 extension. createPublicKeyCredentialJson is the
 * return path: it adds the userHandle kept by parseVerifyBean to the credential's response object.
 */
package app.passkey

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement
import com.selnenor.app.ui.security.passkey.bean.AssertionRequestBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * Passkey JSON 解析器
 *
 * 负责将 JSON 字符串解析为 FIDO2 相关对象（PublicKeyCredentialCreationOptions 等）
 */
object PasskeyJsonParser {

    /**
     * 解析 Passkey 验证响应 JSON 字符串
     *
     * 解析内容包括：
     * - code: 响应状态码
     * - flowId: 会话追踪 ID
     * - assertionRequest: WebAuthn 断言请求信息（包含 userHandle）
     *
     * @param data JSON 字符串
     * @return PasskeyVerifyBean（解析失败时只含已解析的字段）
     */
    fun parseVerifyBean(data: String): PasskeyVerifyBean {
        // The bean is created outside the try so that whatever was set before an exception is
        // still returned; input that is not valid JSON throws in the JSONObject constructor and
        // leaves every field at the bean's defaults.
        val verifyBean = PasskeyVerifyBean()
        try {
            val jsonObject = JSONObject(data)
            // optString returns an empty string rather than null for a missing key, so code and
            // flowId are always non-null after these lines.
            verifyBean.code = jsonObject.optString("code")
            verifyBean.flowId = jsonObject.optString("flowId")
            val assertionRequest = jsonObject.optJSONObject("assertionRequest")
            if (assertionRequest != null) {
                // The new bean is attached to verifyBean before its fields are filled. If
                // parseRequestOptions then throws, for example on a malformed challenge, the
                // caller still gets assertionRequest with userHandle set and the request options
                // left unset.
                AssertionRequestBean().apply {
                    verifyBean.assertionRequest = this
                    userHandle = assertionRequest.optString("userHandle")
                    // optJSONObject yields null when the key is missing or not an object, and
                    // parseRequestOptions then returns null instead of throwing.
                    publicKeyCredentialRequestOptions =
                        parseRequestOptions(assertionRequest.optJSONObject("publicKeyCredentialRequestOptions"))
                }
            }
        } catch (_: Exception) {
        }
        return verifyBean
    }

    /**
     * 解析 WebAuthn 认证请求选项 JSON
     *
     * 解析内容包括：
     * - rpId: 依赖方标识
     * - challenge: 加密挑战值（Base64 编码）
     * - allowCredentials: 允许的凭证列表
     * - userVerification: 用户验证需求
     *
     * @param json WebAuthn Public Key Credential Request Options JSON
     * @return PublicKeyCredentialRequestOptions 或 null
     */
    fun parseRequestOptions(json: JSONObject?): PublicKeyCredentialRequestOptions? {
        // A missing request-options object gives null, which parseVerifyBean stores as is.
        json ?: return null
        val builder = PublicKeyCredentialRequestOptions.Builder()
        // The challenge is set only when the key exists. Its text is decoded as URL-safe Base64,
        // and android's Base64.decode throws IllegalArgumentException on malformed input, so the
        // exception reaches the caller.
        if (json.has("challenge")) {
            builder.setChallenge(json.optString("challenge").decodeBase64())
        }
        // optDouble yields NaN when timeout is missing or not numeric, and the value is passed to
        // the builder unchanged.
        builder.setTimeoutSeconds(json.optDouble("timeout"))
        builder.setRpId(json.optString("rpId"))
        // Each allowCredentials entry becomes a descriptor in array order; without the array the
        // allow list is never set on the builder.
        json.optJSONArray("allowCredentials")?.let {
            builder.setAllowList(
                ArrayList<PublicKeyCredentialDescriptor>().apply {
                    for (i in 0 until it.length()) {
                        add(parseDescriptor(it.optJSONObject(i)))
                    }
                }
            )
        }
        // An unrecognised userVerification string makes fromString throw. The catch drops only
        // this setting, so the rest of the options are still built.
        if (json.has("userVerification")) {
            try {
                builder.zzb(UserVerificationRequirement.fromString(json.optString("userVerification")))
            } catch (_: Exception) {
            }
        }
        // The extensions object is handed whole to AuthenticationExtensions.zzl; no individual
        // extension keys are read here.
        json.optJSONObject("extensions")?.let {
            builder.setAuthenticationExtensions(AuthenticationExtensions.zzl(it))
        }
        return builder.build()
    }

    /**
     * 解析 PublicKeyCredentialCreationOptions
     *
     * 解析 WebAuthn 注册（Attestation）所需的完整参数
     *
     * 解析内容包括：
     * - user: 用户实体信息（id、name、displayName）
     * - challenge: 加密挑战值
     * - pubKeyCredParams: 支持的公钥算法参数
     * - timeout: 操作超时时间
     * - excludeCredentials: 排除的凭证列表
     * - authenticatorSelection: 认证器选择标准（平台/跨平台、常驻密钥等）
     * - rp: 依赖方信息
     * - extensions: WebAuthn 扩展
     *
     * @param optionJson WebAuthn CredentialCreationOptions JSON
     * @return PublicKeyCredentialCreationOptions
     */
    fun parse(optionJson: JSONObject): PublicKeyCredentialCreationOptions {
        // Every apply step receives the value the opt* getter returned and skips itself when that
        // value is null or unusable. Steps touch separate builder fields, so their order does not
        // change the result.
        val builder = PublicKeyCredentialCreationOptions.Builder()
        applyUser(builder, optionJson.optJSONObject("user"))
        applyChallenge(builder, optionJson.optString("challenge"))
        applyPubKeyParams(builder, optionJson.optJSONArray("pubKeyCredParams"))
        // A missing timeout arrives as NaN, which applyTimeout discards, so the builder's own
        // default stays in place.
        applyTimeout(builder, optionJson.optDouble("timeout"))
        applyExcludeList(builder, optionJson.optJSONArray("excludeCredentials"))
        applyAuthenticatorSelection(builder, optionJson.optJSONObject("authenticatorSelection"))
        applyRp(builder, optionJson.optJSONObject("rp"))
        applyExtensions(builder, optionJson.optJSONObject("extensions"))
        return builder.build()
    }

    /**
     * 创建 PublicKeyCredential 的 JSON 表示
     *
     * 生成包含 userHandle 的 JSON 响应
     *
     * @param verifyBean 包含 userHandle 的验证信息
     * @param credential 来自 FIDO2 客户端的公钥凭证
     * @return JSON 字符串
     */
    @SuppressLint("NewApi")
    fun createPublicKeyCredentialJson(
        verifyBean: PasskeyVerifyBean,
        credential: PublicKeyCredential,
    ): String {
        // Any exception in this block, such as a JSONException from getJSONObject when the
        // credential JSON has no response object, falls back to credential.toJson(), which carries
        // no added userHandle.
        return try {
            val credentialJson = credential.zza() // org.json.JSONObject
            val responseJson = credentialJson.getJSONObject("response")
            val userHandle = verifyBean.assertionRequest?.userHandle.orEmpty()
            // userHandle is added only when parseVerifyBean stored a non-empty one; otherwise the
            // response keeps whatever the credential itself produced.
            if (userHandle.isNotEmpty()) {
                responseJson.put("userHandle", userHandle)
            }
            credentialJson.toString()
        } catch (e: Exception) {
            credential.toJson()
        }
    }

    /**
     * Skipped when there is no user object. The id is Base64-decoded into bytes, while name and
     * displayName are copied as text, with an empty string for a missing key.
     */
    @SuppressLint("NewApi")
    private fun applyUser(
        builder: PublicKeyCredentialCreationOptions.Builder,
        userJson: JSONObject?
    ) {
        userJson ?: return
        builder.setUser(
            PublicKeyCredentialUserEntity(
                userJson.optString("id").decodeBase64(),
                userJson.optString("name"),
                "",
                userJson.optString("displayName")
            )
        )
    }

    @SuppressLint("NewApi")
    private fun applyChallenge(
        builder: PublicKeyCredentialCreationOptions.Builder,
        challenge: String?
    ) {
        challenge ?: return
        builder.setChallenge(challenge.decodeBase64())
    }

    /**
     * Keeps entries in their original order but drops any whose alg equals -8:
     * [{alg:-7},{alg:-8},{alg:-257}] yields two parameters, -7 and -257. A missing alg reads as 0
     * through optInt and is kept.
     */
    @SuppressLint("NewApi")
    private fun applyPubKeyParams(
        builder: PublicKeyCredentialCreationOptions.Builder,
        array: JSONArray?
    ) {
        array ?: return
        val pubKeyCredParams: MutableList<PublicKeyCredentialParameters> = ArrayList()
        for (i in 0 until array.length()) {
            // getJSONObject throws a JSONException when an entry is not an object, and that
            // exception ends parse.
            val param = array.getJSONObject(i)
            if (param != null && param.optInt("alg") != -8) {
                pubKeyCredParams.add(
                    PublicKeyCredentialParameters(
                        param.optString("type"),
                        param.optInt("alg")
                    )
                )
            }
        }
        builder.setParameters(pubKeyCredParams)
    }

    /**
     * NaN, which optDouble produces for a missing timeout, is filtered out, so setTimeoutSeconds
     * runs only with a real number.
     */
    private fun applyTimeout(
        builder: PublicKeyCredentialCreationOptions.Builder,
        timeout: Double?
    ) {
        timeout?.takeIf { !it.isNaN() }?.let {
            builder.setTimeoutSeconds(it)
        }
    }

    /**
     * Every excluded credential is typed PUBLIC_KEY whatever the JSON says, with its id
     * Base64-decoded and transports left null.
     */
    @SuppressLint("NewApi")
    private fun applyExcludeList(
        builder: PublicKeyCredentialCreationOptions.Builder,
        array: JSONArray?
    ) {
        array ?: return
        val excludeCredentials: MutableList<PublicKeyCredentialDescriptor> = ArrayList()
        for (i in 0 until array.length()) {
            val cred = array.getJSONObject(i)
            if (cred != null) {
                excludeCredentials.add(
                    PublicKeyCredentialDescriptor(
                        PublicKeyCredentialType.PUBLIC_KEY.toString(),
                        cred.optString("id").decodeBase64(),
                        null
                    )
                )
            }
        }
        builder.setExcludeList(excludeCredentials)
    }

    /**
     * An empty or missing authenticatorAttachment defaults to PLATFORM. A non-empty value that
     * Attachment.fromString does not recognise throws, and nothing here catches it, so parse
     * fails.
     */
    @SuppressLint("NewApi")
    private fun applyAuthenticatorSelection(
        builder: PublicKeyCredentialCreationOptions.Builder,
        criteriaJson: JSONObject?
    ) {
        criteriaJson ?: return
        val criteriaBuilder = AuthenticatorSelectionCriteria.Builder()
        val authenticatorAttachment = criteriaJson.optString("authenticatorAttachment")
        if (!TextUtils.isEmpty(authenticatorAttachment)) {
            criteriaBuilder.setAttachment(Attachment.fromString(authenticatorAttachment))
        } else {
            criteriaBuilder.setAttachment(Attachment.PLATFORM)
        }
        // optBoolean gives false when requireResidentKey is absent.
        criteriaBuilder.setRequireResidentKey(criteriaJson.optBoolean("requireResidentKey"))
        val residentKey = criteriaJson.optString("residentKey")
        criteriaBuilder.setResidentKeyRequirement(toResidentKeyRequirement(residentKey))
        builder.setAuthenticatorSelection(criteriaBuilder.build())
    }

    /**
     * Matching is exact and case-sensitive. Only "discouraged" and "preferred" map to their own
     * values; "required", "Preferred", an empty string or a missing key all become
     * RESIDENT_KEY_REQUIRED.
     */
    private fun toResidentKeyRequirement(value: String): ResidentKeyRequirement {
        return when (value) {
            "discouraged" -> ResidentKeyRequirement.RESIDENT_KEY_DISCOURAGED
            "preferred" -> ResidentKeyRequirement.RESIDENT_KEY_PREFERRED
            else -> ResidentKeyRequirement.RESIDENT_KEY_REQUIRED
        }
    }

    /**
     * Copies id and name from the rp object, with the icon argument null; without an rp object the
     * builder's rp stays unset.
     */
    private fun applyRp(
        builder: PublicKeyCredentialCreationOptions.Builder,
        rpJson: JSONObject?
    ) {
        rpJson ?: return
        builder.setRp(
            PublicKeyCredentialRpEntity(
                rpJson.optString("id"),
                rpJson.optString("name"),
                null
            )
        )
    }

    @SuppressLint("NewApi")
    private fun applyExtensions(
        builder: PublicKeyCredentialCreationOptions.Builder,
        extensionsJson: JSONObject?
    ) {
        extensionsJson ?: return
        builder.setAuthenticationExtensions(AuthenticationExtensions.zzl(extensionsJson))
    }

    /**
     * Unlike applyExcludeList, the type comes from the JSON as is, so a missing type is passed on
     * as an empty string.
     */
    private fun parseDescriptor(descriptorJson: JSONObject): PublicKeyCredentialDescriptor {
        val type = descriptorJson.optString("type")
        val id = descriptorJson.optString("id")
        return PublicKeyCredentialDescriptor(type, id.decodeBase64(), null)
    }
}
