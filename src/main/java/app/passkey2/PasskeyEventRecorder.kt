/*
 * Turns each step of the passkey flows into one analytics event sent through Analytics2. These
 * steps are server requests for login confirm, verify, login, has-passkey, credential deletion and
 * registration, plus local create, verify, add and delete. The object keeps no state, and every
 * method forwards its event at once, so callers set the order: a start call, then one success or
 * failure call. Each success and failure pair shares one event name ending in _callback. The two
 * differ only by keys: success sends data, email or success=true, and failure sends an exception
 * string built as "code: <errorCode> msg: <errorMsg>".
 */
package app.passkey2

import app.analytics.Analytics2
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.security.passkey.bean.PasskeyStartBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean

object PasskeyEventRecorder {
    /**
     * Passes the caller's request map through unchanged as the event parameters, so its keys
     * define the payload.
     */
    fun recordReqPasskeyLoginConfirm(params: Map<String, Any>) {
        Analytics2.eventByMap("req_passkey_login_confirm", params)
    }

    /**
     * The raw response string goes under the single key "data".
     */
    fun recordReqPasskeyLoginConfirmCb(data: String) {
        Analytics2.eventByMap("req_passkey_login_confirm_callback", mapOf("data" to data))
    }

    /**
     * Uses the same event name as the success callback above, so readers of the analytics stream
     * tell outcomes apart only by the "exception" key instead of "data".
     */
    fun recordReqPasskeyLoginConfirmFail(e: SelnenorException) {
        Analytics2.eventByMap("req_passkey_login_confirm_callback", mapOf("exception" to "code: ${e.errorCode} msg: ${e.errorMsg}"))
    }

    /**
     * Takes typed arguments rather than a prepared map; verifyType keeps its Int type inside the
     * Map<String, Any>.
     */
    fun recordUserPasskeyVerifyStart(verifyType: Int, action: String, domain: String) {
        Analytics2.eventByMap(
            "req_passkey_verify",
            mapOf(
                "verifyType" to verifyType,
                "action" to action,
                "domain" to domain
            )
        )
    }

    fun recordUserPasskeyVerify(data: String) {
        Analytics2.eventByMap("req_passkey_verify_callback", mapOf("data" to data))
    }

    fun recordUserPasskeyVerifyFail(e: SelnenorException) {
        Analytics2.eventByMap("req_passkey_verify_callback", mapOf("exception" to "code: ${e.errorCode} msg: ${e.errorMsg}"))
    }

    /**
     * Same pass-through pattern as the login confirm request, under the req_passkey_login event.
     */
    fun recordReqPasskeyLogin(params: Map<String, Any>) {
        Analytics2.eventByMap("req_passkey_login", params)
    }

    fun recordReqPasskeyLoginCb(data: String) {
        Analytics2.eventByMap("req_passkey_login_callback", mapOf("data" to data))
    }

    fun recordReqPasskeyLoginFail(e: SelnenorException) {
        Analytics2.eventByMap("req_passkey_login_callback", mapOf("exception" to "code: ${e.errorCode} msg: ${e.errorMsg}"))
    }

    /**
     * Only the email is attached; there is no paired start event in this object under this name.
     */
    fun recordPasskeyLogin(email: String) {
        Analytics2.eventByMap("passkey_login", mapOf("email" to email))
    }

    /**
     * Opens the has-passkey query; either the success or the failure method below is expected to
     * follow with the same email.
     */
    fun recordHasPasskeyStart(email: String) {
        Analytics2.eventByMap("requestHasPasskey", mapOf("email" to email))
    }

    /**
     * Both flags go in as Booleans, so a user with passkey=false and bio=true is recorded as
     * passkeyEnable=false and bioEnable=true.
     */
    fun recordHasPasskeySuc(email: String, passkeyEnable: Boolean, bioEnable: Boolean) {
        Analytics2.eventByMap(
            "requestHasPasskey_callback",
            mapOf(
                "email" to email,
                "passkeyEnable" to passkeyEnable,
                "bioEnable" to bioEnable
            )
        )
    }

    /**
     * Keeps the email beside the exception so a failed lookup can be matched to its start event.
     */
    fun recordHasPasskeyFail(email: String, e: SelnenorException) {
        Analytics2.eventByMap(
            "requestHasPasskey_callback",
            mapOf(
                "email" to email,
                "exception" to "code: ${e.errorCode} msg: ${e.errorMsg}"
            )
        )
    }

    /**
     * Success carries only the email, with no exception key; the failure method below adds one.
     */
    fun recordPasskeyLoginSuc(email: String) {
        Analytics2.eventByMap("passkey_login_callback", mapOf("email" to email))
    }

    fun recordPasskeyLoginFail(email: String, e: SelnenorException) {
        Analytics2.eventByMap(
            "passkey_login_callback",
            mapOf(
                "email" to email,
                "exception" to "code: ${e.errorCode} msg: ${e.errorMsg}"
            )
        )
    }

    /**
     * Sent without any parameter map, unlike the other start events here.
     */
    fun recordPasskeyAddStart() {
        Analytics2.event("passkey_add")
    }

    fun recordPasskeyAddSuc() {
        Analytics2.eventByMap(
            "passkey_add_callback",
            mapOf("success" to true)
        )
    }

    fun recordPasskeyAddFail(e: SelnenorException) {
        Analytics2.eventByMap(
            "passkey_add_callback",
            mapOf("exception" to "code: ${e.errorCode} msg: ${e.errorMsg}")
        )
    }

    /**
     * A null options JSON string is sent as "" through orEmpty. flowId links this event to the
     * create callback.
     */
    fun recordPasskeyCreateStart(startBean: PasskeyStartBean) {
        Analytics2.eventByMap(
            "passkey_create",
            mapOf(
                "flowId" to startBean.flowId,
                "options" to startBean.options.jsonString.orEmpty()
            )
        )
    }

    /**
     * The credential is serialized with toJson, and success=true marks the outcome explicitly.
     */
    fun recordPasskeyCreateSuc(flowId: String, credential: PublicKeyCredential) {
        Analytics2.eventByMap(
            "passkey_create_callback",
            mapOf(
                "success" to true,
                "flowId" to flowId,
                "credential" to credential.toJson()
            )
        )
    }

    fun recordPasskeyCreateFail(flowId: String, e: SelnenorException) {
        Analytics2.eventByMap(
            "passkey_create_callback",
            mapOf(
                "exception" to "code: ${e.errorCode} msg: ${e.errorMsg}",
                "flowId" to flowId
            )
        )
    }

    /**
     * Each missing link in the assertion request chain becomes "". If assertionRequest is null,
     * both userName and requestOpt are recorded as "" while flowId and code are still sent.
     */
    fun recordPasskeyVerify(startBean: PasskeyVerifyBean) {
        Analytics2.eventByMap(
            "passkey_verify",
            mapOf(
                "flowId" to startBean.flowId,
                "code" to startBean.code,
                "userName" to (startBean.assertionRequest?.userHandle.orEmpty()),
                "requestOpt" to (
                        startBean.assertionRequest
                            ?.publicKeyCredentialRequestOptions
                            ?.toString().orEmpty()
                        )
            )
        )
    }

    /**
     * Mirrors the create success event: flowId ties it to the passkey_verify start event.
     */
    fun recordPasskeyVerifySuc(flowId: String, credential: PublicKeyCredential) {
        Analytics2.eventByMap(
            "passkey_verify_callback",
            mapOf(
                "success" to true,
                "flowId" to flowId,
                "credential" to credential.toJson()
            )
        )
    }

    /**
     * Sends no success key, so the presence of "exception" is what marks the failure.
     */
    fun recordPasskeyVerifyFail(flowId: String, e: SelnenorException) {
        Analytics2.eventByMap(
            "passkey_verify_callback",
            mapOf(
                "exception" to "code: ${e.errorCode} msg: ${e.errorMsg}",
                "flowId" to flowId
            )
        )
    }

    /**
     * Like the add start event, this event carries no parameters.
     */
    fun recordPasskeyDelStart() {
        Analytics2.event("passkey_del")
    }

    fun recordPasskeyDelSuc() {
        Analytics2.eventByMap(
            "passkey_del_callback",
            mapOf("success" to true)
        )
    }

    fun recordPasskeyDelFail(e: SelnenorException) {
        Analytics2.eventByMap(
            "passkey_del_callback",
            mapOf("exception" to "code: ${e.errorCode} msg: ${e.errorMsg}")
        )
    }

    /**
     * Pass-through request map for credential deletion, following the same req/callback pattern.
     */
    fun recordPasskeyCredentialDel(params: Map<String, Any>) {
        Analytics2.eventByMap("req_passkey_credential_del", params)
    }

    fun recordPasskeyCredentialDelCb(data: String) {
        Analytics2.eventByMap("req_passkey_credential_del_callback", mapOf("data" to data))
    }

    fun recordPasskeyCredentialDelFail(e: SelnenorException) {
        Analytics2.eventByMap(
            "req_passkey_credential_del_callback",
            mapOf("exception" to "code: ${e.errorCode} msg: ${e.errorMsg}")
        )
    }


    /**
     * Registration is split into start and finish requests, each with its own request, callback
     * and failure events.
     */
    fun recordPasskeyRegisterStart(params: Map<String, Any>) {
        Analytics2.eventByMap("req_passkey_register_start", params)
    }

    fun recordPasskeyRegisterStartCb(data: String) {
        Analytics2.eventByMap("req_passkey_register_start_callback", mapOf("data" to data))
    }

    fun recordPasskeyRegisterStartFail(e: SelnenorException) {
        Analytics2.eventByMap(
            "req_passkey_register_start_callback",
            mapOf("exception" to "code: ${e.errorCode} msg: ${e.errorMsg}")
        )
    }

    /**
     * Records the finish request map unchanged; its success and failure share
     * req_passkey_register_finish_callback.
     */
    fun recordPasskeyRegisterFinish(params: Map<String, Any>) {
        Analytics2.eventByMap("req_passkey_register_finish", params)
    }

    fun recordPasskeyRegisterFinishCb(data: String) {
        Analytics2.eventByMap("req_passkey_register_finish_callback", mapOf("data" to data))
    }

    fun recordPasskeyRegisterFinishFail(e: SelnenorException) {
        Analytics2.eventByMap(
            "req_passkey_register_finish_callback",
            mapOf("exception" to "code: ${e.errorCode} msg: ${e.errorMsg}")
        )
    }


}
