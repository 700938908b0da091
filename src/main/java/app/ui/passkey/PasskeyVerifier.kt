/*
 * Drives the passkey flows for adding, deleting, business verification and login by chaining
 * callbacks across network calls, dialogs and the local passkey manager. Adding runs a device
 * support check, then the email-binding helper, then an email and/or authenticator code dialog,
 * then server verification, the start request, local credential creation and the finish request.
 * Deleting asks the user to pick a method in a dialog, then either signs with a local passkey or
 * enters codes. Login and business checks fetch a verify bean from the server and sign it locally.
 * Each step reports success or failure only through the callbacks it was handed. The object holds
 * no state of its own.
 */
package app.ui.passkey

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.net.callback.ResultCallback
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.manager.user.UserStateInfo
import com.selnenor.app.ui.security.passkey.bean.CredentialInfoBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyFinishBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyStartBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.security.passkey.dialog.PasskeyVerifyDialog
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import com.selnenor.app.ui.settings.EmailBindHelper
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import event.PasskeyUpdateEvent
import app.util.JsonUtil
import org.greenrobot.eventbus.EventBus
import app.ui.loading.LoadingDialogs
import app.passkey.PasskeyManager
import app.log.Toast2
import app.passkey.trace.PassKeyTraceLogger
import app.passkey2.PasskeyEventRecorder

/**
 * Stateless singleton. Every flow threads its own activity and callbacks through private helpers,
 * so separate flows share nothing except the global loading dialog.
 */
object PasskeyVerifier {

    /**
     * 添加 Passkey
     */
    fun addPasskey(activity: AppCompatActivity, name: String, onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        // Entry point of the add flow. The loading dialog shown below is cancelled and shown again
        // several times as the flow moves between network waits and user input.
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.addPasskey name=%s", name)
        }

        LoadingDialogs.showLoadingDialog(activity)

        // Both wrappers cancel loading and record the outcome before the caller's callbacks run,
        // so every end of the add chain leaves no spinner behind.
        val onPassKeySuccess: () -> Unit = {
            onAddPasskeySuccess(activity, onSuccess)
        }
        val onPassKeyFail: (SelnenorException) -> Unit = {
            onAddPasskeyFail(activity, onFail, it)
        }

        // Records the start before the support check, so an unsupported device still produces a
        // start event followed by a fail event.
        PasskeyEventRecorder.recordPasskeyAddStart()

        // Email binding runs only after the device is confirmed to support passkeys. A support
        // failure goes straight to the wrapped fail handler.
        checkEnable(activity, {
            bindEmailThenAddPasskey(activity, onPassKeyFail, name, onPassKeySuccess)
        }, onPassKeyFail)
    }

    private fun onAddPasskeySuccess(activity: AppCompatActivity, onSuccess: () -> Unit) {
        LoadingDialogs.cancelLoadingDialog(activity)
        PasskeyEventRecorder.recordPasskeyAddSuc()
        onSuccess()
    }

    private fun onAddPasskeyFail(
        activity: AppCompatActivity,
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException
    ) {
        LoadingDialogs.cancelLoadingDialog(activity)
        PasskeyEventRecorder.recordPasskeyAddFail(e)
        onFail(e)
    }

    /**
     * Loading is cancelled first because the email-binding helper may show its own UI.
     * Verification continues only when that helper invokes its callback. If it never does, neither
     * onFail nor onSuccess is reached.
     */
    private fun bindEmailThenAddPasskey(
        activity: AppCompatActivity,
        onFail: (SelnenorException) -> Unit,
        hint: String,
        onSuccess: () -> Unit
    ) {
        LoadingDialogs.cancelLoadingDialog(activity)
        EmailBindHelper.tryBindEmail(activity, true) {
            verifyAndAddPasskey(activity, onFail, hint, onSuccess)
        }
    }

    private fun verifyAndAddPasskey(
        activity: AppCompatActivity,
        onFail: (SelnenorException) -> Unit,
        hint: String,
        onSuccess: () -> Unit
    ) {
        LoadingDialogs.showLoadingDialog(activity)

        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.addPasskey, verifyCode")
        }

        // A user with authenticator (TOTP) enabled gets type 4, which showEmailGoogleInput turns
        // into a combined email-and-authenticator input. Otherwise type 1 gives email only.
        val isTotp = UserManager.getInstance().userInfo.totp == 1
        val verifyType = if (isTotp) 4 else 1
        showEmailGoogleInput(
            activity, verifyType,
            { dialog, emailCode, googleCode ->
                onAddVerifyCodes(activity, verifyType, onFail, hint, onSuccess, dialog, emailCode, googleCode)
            }, onFail
        )
    }

    private fun onAddVerifyCodes(
        activity: AppCompatActivity,
        verifyType: Int,
        onFail: (SelnenorException) -> Unit,
        hint: String,
        onSuccess: () -> Unit,
        dialog: VerifyCodeInputHelper.VerifyCodeInputDialog,
        emailCode: String,
        googleCode: String
    ) {
        // The server check is made with verifyType alone. The entered codes are sent later, with
        // the start request, once that check succeeds.
        verifyFromServer(activity, verifyType, dialog, onSuccess = {
            startPasskeyCreate(emailCode, googleCode, dialog, activity, hint, onFail, onSuccess, it)
        }, onFail)
    }

    private fun startPasskeyCreate(
        emailCode: String,
        googleCode: String,
        dialog: VerifyCodeInputHelper.VerifyCodeInputDialog,
        activity: AppCompatActivity,
        hint: String,
        onFail: (SelnenorException) -> Unit,
        onSuccess: () -> Unit,
        verifyBean: PasskeyVerifyBean
    ) {
        // The start request carries the server verify bean plus both entered codes. Its result
        // holds the creation options and the flowId used for event recording.
        PasskeyNetworkModel.passkeyStart(verifyBean, emailCode, googleCode, {
            createPasskeyWithStart(dialog, activity, hint, onFail, onSuccess, it)
        }, {
            onPasskeyStartError(dialog, onFail, it)
        })
    }

    /**
     * While the code dialog is still open, the error is shown inside it so the user can correct
     * the code and resubmit. Only a closed dialog passes the error on as a flow failure.
     */
    private fun onPasskeyStartError(
        dialog: VerifyCodeInputHelper.VerifyCodeInputDialog,
        onFail: (SelnenorException) -> Unit,
        it: SelnenorException
    ) {
        if (dialog.isShowing) {
            dialog.triggerOnCodeError(it)
        } else {
            onFail(it)
        }
    }

    private fun createPasskeyWithStart(
        dialog: VerifyCodeInputHelper.VerifyCodeInputDialog,
        activity: AppCompatActivity,
        hint: String,
        onFail: (SelnenorException) -> Unit,
        onSuccess: () -> Unit,
        startBean: PasskeyStartBean
    ) {
        // The code dialog is dismissed before the system passkey creation UI is launched.
        dialog.dismiss()
        createPasskey(activity, hint, startBean, onSuccess = {
            finishPasskeyCreate(startBean, hint, onFail, onSuccess, it)
        }, onFail)
    }

    private fun createPasskey(
        activity: AppCompatActivity,
        name: String,
        startBean: PasskeyStartBean,
        onSuccess: (PublicKeyCredential) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.createPasskey name=%s, startBean=%s", name, JsonUtil.toJson(startBean))
        }

        // Creation start, success and failure events are all keyed by startBean.flowId, so one
        // attempt can be matched across records.
        PasskeyEventRecorder.recordPasskeyCreateStart(startBean)

        val onCreateFail: (SelnenorException) -> Unit = {
            onPasskeyCreateFail(startBean, onFail, it)
        }

        PasskeyManager.createPassKey(activity, startBean, {
            onPasskeyCreated(startBean, onSuccess, it)
        }, onCreateFail)
    }

    private fun onPasskeyCreateFail(
        startBean: PasskeyStartBean,
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException
    ) {
        PasskeyEventRecorder.recordPasskeyCreateFail(startBean.flowId, e)
        onFail(e)
    }

    private fun onPasskeyCreated(
        startBean: PasskeyStartBean,
        onSuccess: (PublicKeyCredential) -> Unit,
        credential: PublicKeyCredential
    ) {
        PasskeyEventRecorder.recordPasskeyCreateSuc(startBean.flowId, credential)
        onSuccess(credential)
    }

    /**
     * The finish request sends the created credential together with the user-chosen name (hint).
     * Failure goes straight to onFail, which in the add flow is the wrapper that cancels loading.
     */
    private fun finishPasskeyCreate(
        startBean: PasskeyStartBean,
        hint: String,
        onFail: (SelnenorException) -> Unit,
        onSuccess: () -> Unit,
        response: PublicKeyCredential
    ) {
        PasskeyNetworkModel.passkeyFinish(startBean, response, hint, {
            onPasskeyFinished(onSuccess, it)
        }, onFail)
    }

    private fun onPasskeyFinished(onSuccess: () -> Unit, it: PasskeyFinishBean) {
        // Listeners are told that the passkey list changed before the caller's success callback
        // runs. The delete flow does the same.
        EventBus.getDefault().post(PasskeyUpdateEvent())
        onSuccess()
    }

    /**
     * 检查设备是否支持passkey
     */
    fun checkEnable(context: Context, onEnable: () -> Unit, onFail: (SelnenorException) -> Unit) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.checkEnable 检查是否支持passkey")
        }
        // onEnable is wrapped in a lambda because the manager's success callback may not match the
        // () -> Unit shape exactly. Failure goes through unchanged.
        PasskeyManager.isSupported(context, { onEnable() }, onFail)
    }

    /**
     * passkey登录
     */
    fun loginPasskey(activity: AppCompatActivity, codeType: Int, captchaResult: String, email: String, onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        // The host is read once and given both to the login request and to LoginCallback, so the
        // confirm step uses the same host as the first request.
        val host = PasskeyNetworkModel.getPasskeyHost()
        UserManager.getInstance().requestPasskeyLogin(codeType, captchaResult, email, host, LoginCallback(activity, onFail, host, onSuccess))
    }

    /**
     * 删除passkey
     */
    fun removePasskey(activity: AppCompatActivity, data: CredentialInfoBean, onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        // Delete wrappers record the result, post the update event (success only) and cancel
        // loading before calling back.
        val onPassKeySuccess: () -> Unit = {
            onDeleteSuccess(activity, onSuccess)
        }
        val onPassKeyFail: (SelnenorException) -> Unit = {
            onDeleteFail(activity, onFail, it)
        }

        PasskeyEventRecorder.recordPasskeyDelStart()

        // Nothing else happens until the user picks a method in the dialog. Closing it without a
        // choice calls neither callback.
        showDeleteDialog(activity, data, onPassKeySuccess, onPassKeyFail)
    }

    /**
     * 业务鉴权 passkey
     */
    fun verifyPassKeyBusiness(activity: AppCompatActivity, eventType: String, digest: String, onSuccess: (PasskeyVerifyBean, PublicKeyCredential) -> Unit, onFail: (SelnenorException) -> Unit) {
        // The server returns a verify bean for the given digest and event type. The caller then
        // receives both that bean and the signed credential.
        PasskeyNetworkModel.verifyPasskeyOfBussiness(digest, eventType, {
            verifyPasskeyForBusiness(activity, onFail, onSuccess, it)
        }, onFail)
    }

    private fun onDeleteSuccess(activity: AppCompatActivity, onSuccess: () -> Unit) {
        PasskeyEventRecorder.recordPasskeyDelSuc()
        EventBus.getDefault().post(PasskeyUpdateEvent())
        LoadingDialogs.cancelLoadingDialog(activity)
        onSuccess()
    }

    private fun onDeleteFail(
        activity: AppCompatActivity,
        onFail: (SelnenorException) -> Unit,
        e: SelnenorException
    ) {
        PasskeyEventRecorder.recordPasskeyDelFail(e)
        LoadingDialogs.cancelLoadingDialog(activity)
        onFail(e)
    }

    private fun showDeleteDialog(
        activity: AppCompatActivity,
        data: CredentialInfoBean,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The dialog reports the chosen method as an Int. deleteWithSelectedType treats 1 as
        // biometric (local passkey) and any other value as code entry.
        val passkeyDeleteDialog = PasskeyVerifyDialog(activity) {
            deleteWithSelectedType(activity, onFail, data, onSuccess, it)
        }

        passkeyDeleteDialog.show()
    }

    private fun deleteWithSelectedType(
        activity: AppCompatActivity,
        onFail: (SelnenorException) -> Unit,
        data: CredentialInfoBean,
        onSuccess: () -> Unit,
        selectedType: Int
    ) {
        LoadingDialogs.showLoadingDialog(activity)
        // Mapping: selection 1 becomes 3. Otherwise a TOTP user gets 2, which means
        // authenticator-only input, and anyone else gets 1, email input. Unlike the add flow,
        // delete never uses the combined type 4.
        var verifyType = if (selectedType == 1) {
            3 // 生物识别
        } else {
            if (UserManager.getInstance().userInfo.totp == 1) {
                2
            } else {
                1
            }
        }
        // The server is asked for a delete-scene verify bean before any local signing or code
        // entry takes place.
        verifyPasskey(
            verifyType, "delete",
            { deleteAfterVerify(selectedType, activity, onFail, data, onSuccess, it) }, onFail
        )
    }

    private fun deleteAfterVerify(
        selectedType: Int,
        activity: AppCompatActivity,
        onFail: (SelnenorException) -> Unit,
        data: CredentialInfoBean,
        onSuccess: () -> Unit,
        verifyBean: PasskeyVerifyBean
    ) {
        // Biometric deletion signs the server challenge locally and sends the credential with
        // empty codes. Code deletion sends the codes with a null credential.
        if (1 == selectedType) {
            verifyWithPasskey(
                activity, verifyBean, {
                    deletePasskeyWithCredential(verifyBean, data, onSuccess, onFail, it)
                }, onFail
            )
        } else {
            deletePasskeyByType(activity, verifyBean, data, onSuccess, onFail)
        }
    }

    private fun deletePasskeyWithCredential(
        verifyBean: PasskeyVerifyBean,
        data: CredentialInfoBean,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
        it: PublicKeyCredential
    ) {
        PasskeyNetworkModel.deletePasskey(verifyBean, data, "", "", it, onSuccess, onFail)
    }

    private fun deletePasskeyByType(
        activity: AppCompatActivity,
        verifyBean: PasskeyVerifyBean,
        data: CredentialInfoBean,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val isTotp = UserManager.getInstance().userInfo.totp == 1
        // Type 2 shows only the authenticator field and type 1 only the email field. Whichever
        // code is not shown is passed as whatever the dialog returns for it.
        val verifyType = if (isTotp) 2 else 1
        showEmailGoogleInput(
            activity, verifyType,
            { dialog, emailCode, googleCode ->
                deleteWithCodes(
                    activity,
                    verifyBean,
                    data,
                    onFail,
                    onSuccess,
                    dialog,
                    emailCode,
                    googleCode
                )
            }, onFail
        )
    }

    private fun deleteWithCodes(
        activity: AppCompatActivity,
        verifyBean: PasskeyVerifyBean,
        data: CredentialInfoBean,
        onFail: (SelnenorException) -> Unit,
        onSuccess: () -> Unit,
        dialog: VerifyCodeInputHelper.VerifyCodeInputDialog,
        emailCode: String,
        googleCode: String
    ) {
        // The dialog is closed before the request, so a failed delete cannot be retried in place.
        // The error goes to onFail, which cancels loading.
        dialog.dismiss()
        LoadingDialogs.showLoadingDialog(activity)
        PasskeyNetworkModel.deletePasskey(verifyBean, data, emailCode, googleCode, null, {
            onSuccess()
        }, onFail)
    }

    private fun verifyPasskeyForBusiness(
        activity: AppCompatActivity,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (PasskeyVerifyBean, PublicKeyCredential) -> Unit,
        verifyBean: PasskeyVerifyBean
    ) {
        verifyWithPasskey(activity, verifyBean, {
            onSuccess(verifyBean, it)
        }, onFail)
    }

    /**
     * Translates a numeric verify type into the input-mode string the dialog builder expects.
     * Example: 4 gives "email_google", 2 gives "google", and 1 or any other value gives "email".
     */
    private fun showEmailGoogleInput(
        activity: AppCompatActivity,
        needVerify: Int,
        onSuccess: (VerifyCodeInputHelper.VerifyCodeInputDialog, String, String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // 根据需要验证的方式确定输入类型
        val inputType = when (needVerify) {
            2 -> "google"
            4 -> "email_google"
            else -> "email"
        }

        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.verifyEmailGoogleCode, inputType=%s", inputType)
        }

        // 先隐藏 loading dialog
        ActivityUtils.cancelLoadingDialog(activity)

        // The email request callback lets the dialog trigger sending a mail code. The input
        // callback passes the dialog itself along, so later steps can dismiss it or show errors in
        // it.
        val builder = VerifyCodeInputHelper.VerifyCodeDialogBuilder(activity)
            .setInputType(inputType)
            .setInputCallback { dialog, emailCode, googleCode ->
                onEmailGoogleCodes(onSuccess, dialog, emailCode, googleCode)
            }
            .setEmailRequestCallback(createMailRequestCallback())

        val passKeyVerifyDialog = builder.build()

        passKeyVerifyDialog.showDialog()
    }

    private fun onEmailGoogleCodes(
        onSuccess: (VerifyCodeInputHelper.VerifyCodeInputDialog, String, String) -> Unit,
        dialog: VerifyCodeInputHelper.VerifyCodeInputDialog,
        emailCode: String,
        googleCode: String
    ) {
        onSuccess.invoke(dialog, emailCode, googleCode)
    }

    /**
     * Each time the dialog asks for a mail code, a request is sent with the fixed template
     * "MAIL-GENERIC-VERIFY-CODE". The result is adapted back through MailCodeCallback.
     */
    private fun createMailRequestCallback(): ((VerifyCodeInputHelper.VerifyCodeCallback) -> Unit) {
        return {
            UserManager.getInstance().requestSendMailCode("MAIL-GENERIC-VERIFY-CODE", MailCodeCallback(it))
        }
    }

    /**
     * Used only by the add flow. The code dialog stays open during the request, so some failures
     * can be shown in place.
     */
    private fun verifyFromServer(
        activity: AppCompatActivity,
        verifyType: Int,
        dialog: Dialog,
        onSuccess: (PasskeyVerifyBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.verifyFromServer")
        }

        LoadingDialogs.showLoadingDialog(activity)
        // Loading is cancelled only on failure. On success it stays up through the start request,
        // and the add wrappers cancel it at the end.
        verifyPasskey(verifyType, "add", onSuccess = {
            onServerVerified(onSuccess, verifyBean = it)
        }, onFail = {
            LoadingDialogs.cancelLoadingDialog(activity)
            onServerVerifyFail(dialog, onFail, it)
        })
    }

    private fun verifyPasskey(
        verifyType: Int,
        scene: String,
        onSuccess: (PasskeyVerifyBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        PasskeyNetworkModel.verifyPasskey(verifyType, scene, onSuccess, onFail)
    }

    private fun onServerVerified(
        onSuccess: (PasskeyVerifyBean) -> Unit,
        verifyBean: PasskeyVerifyBean
    ) {
        onSuccess(verifyBean)
    }

    /**
     * With error code 31305, the dialog is closed and the flow fails. Any other error is only
     * shown as a toast on the dialog, which stays open, and onFail is not called, so the user can
     * submit again.
     */
    private fun onServerVerifyFail(
        dialog: Dialog,
        onFail: (SelnenorException) -> Unit,
        it: SelnenorException
    ) {
        if (it.errorCode == 31305) {
            dialog.dismiss()
            onFail(it)
        } else {
            Toast2.with(dialog).error(it.errorMsg)
        }
    }

    /**
     * 本地调用passkey认证
     */
    fun verifyWithPasskey(activity: AppCompatActivity, verifyBean: PasskeyVerifyBean, onSuccess: (PublicKeyCredential) -> Unit, onFail: (SelnenorException) -> Unit) {
        // Local assertion step shared by the login, business and biometric delete flows. Every
        // outcome passes through the recording wrappers below.
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.verifyWithPasskey: 本地使用passkey认证\n verifyBean=%s", JsonUtil.toJson(verifyBean))
        }

        PasskeyEventRecorder.recordPasskeyVerify(verifyBean)

        val onVerifySuccess: (PublicKeyCredential) -> Unit = {
            onLocalVerifySuccess(verifyBean, onSuccess, it)
        }

        val onVerifyFail: (SelnenorException) -> Unit = {
            onLocalVerifyFail(verifyBean, onFail, it)
        }

        // The request options come from the bean's nested assertionRequest. A missing
        // assertionRequest or missing options produces error -101 with the localized failure text,
        // sent through onVerifyFail so it is still recorded.
        val options = verifyBean.assertionRequest?.publicKeyCredentialRequestOptions
        if (options == null) {
            val selnenorException = SelnenorException.create(-101, activity.getString(R.string.passkey_verify_fail))
            onVerifyFail(selnenorException)
            return
        }

        // Device support is checked again here because this method is also reached from login and
        // business flows that skip addPasskey's check.
        checkEnable(activity, onEnable = {
            validateWithPasskey(activity, options, onVerifySuccess, onVerifyFail)
        }, onVerifyFail)
    }

    private fun onLocalVerifySuccess(
        verifyBean: PasskeyVerifyBean,
        onSuccess: (PublicKeyCredential) -> Unit,
        it: PublicKeyCredential
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.verifyWithPasskey onVerifySuccess：%s", it)
        }

        // A null flowId is recorded as an empty string, whereas creation events use
        // startBean.flowId directly.
        PasskeyEventRecorder.recordPasskeyVerifySuc(verifyBean.flowId ?: "", it)
        onSuccess(it)
    }

    private fun onLocalVerifyFail(
        verifyBean: PasskeyVerifyBean,
        onFail: (SelnenorException) -> Unit,
        it: SelnenorException
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PasskeyVerifier.verifyWithPasskey onVerifyFail: %s", it.message)
        }

        PasskeyEventRecorder.recordPasskeyVerifyFail(verifyBean.flowId ?: "", it)

        onFail(it)
    }

    private fun validateWithPasskey(activity: AppCompatActivity, options: PublicKeyCredentialRequestOptions, onVerifySuccess: (PublicKeyCredential) -> Unit, onVerifyFail: (SelnenorException) -> Unit) {
        PasskeyManager.validWithPasskey(activity, options, onVerifySuccess, onVerifyFail)
    }

    /**
     * Adapts the mail-code network result to the dialog's callback. The returned string is dropped
     * and only success or failure is reported.
     */
    private class MailCodeCallback(val callback: VerifyCodeInputHelper.VerifyCodeCallback) : ResultCallback<String> {
        override fun onError(e: SelnenorException) {
            callback.onFail(e)
        }

        override fun onSuccess(data: String) {
            callback.onSuccess()
        }
    }

    /**
     * Two-step login. The server's verify bean is signed locally, then confirmed with the server.
     * An error at any step reaches failCallback.
     */
    private class LoginCallback(val activity: AppCompatActivity, val failCallback: (SelnenorException) -> Unit, val passkeyHost: String, val successCallback: () -> Unit) : ResultCallback<PasskeyVerifyBean> {
        override fun onError(e: SelnenorException) {
            failCallback(e)
        }

        override fun onSuccess(data: PasskeyVerifyBean) {
            PasskeyVerifier.verifyWithPasskey(activity, data, {
                confirmLogin(data, passkeyHost, successCallback, failCallback, it)
            }, failCallback)
        }

        companion object {
            private fun confirmLogin(verifyBean: PasskeyVerifyBean, passkeyHost: String, successCallback: () -> Unit, failCallback: (SelnenorException) -> Unit, credential: PublicKeyCredential) {
                // The confirm request sends the signed credential with the literal method
                // "FINGERPRINT_RECOGNIZE" and the host captured at login start.
                UserManager.getInstance().requestPasskeyLoginConfirm(verifyBean, credential, "FINGERPRINT_RECOGNIZE", passkeyHost, LoginConfirmCallback(successCallback, failCallback))
            }
        }

        /**
         * Any confirm success counts as login success, even when the returned UserStateInfo is
         * null. The caller receives no data.
         */
        private class LoginConfirmCallback(val successCallback: () -> Unit, val failCallback: (SelnenorException) -> Unit) : ResultCallback<UserStateInfo?> {
            override fun onError(e: SelnenorException) {
                failCallback(e)
            }

            override fun onSuccess(data: UserStateInfo?) {
                successCallback()
            }

        }
    }
}
