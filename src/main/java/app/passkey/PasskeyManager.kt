/*
 * Runs passkey registration, sign-in verification and device support checks on behalf of an
 * activity. Registration and verification both fetch a PasskeyHolderFragment by tag, overwrite its
 * success and failure callbacks, then ask it to run the FIDO2 operation. A later call on the same
 * activity therefore replaces the callbacks of an earlier one. requestPasskeyEnable first runs the
 * asynchronous support check, then asks the server through PasskeyNetworkModel whether the email
 * already has a passkey. Callers receive errors as SelnenorException: code -100 or -101 from the
 * support checks, -200 when starting a fragment operation throws.
 */
package app.passkey

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.util.BuildInfo
import app.passkey.trace.PassKeyTraceLogger
import com.google.android.gms.fido.Fido
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.ui.security.passkey.bean.PasskeyStartBean
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import passkey.PasskeyHolderFragment

object PasskeyManager {
    /**
     * 启动 PassKey 注册流程。
     * @param activity [AppCompatActivity]
     * @param bean [PasskeyStartBean] 注册请求参数。
     * @param onSuccess ,成功回调。
     * @param onFail ,失败回调。
     */
    fun createPassKey(
        activity: AppCompatActivity,
        bean: PasskeyStartBean,
        onSuccess: (PublicKeyCredential) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PassKeyManager.createPassKey: 开始创建")
        }
        try {
            val fragment = getHolderFragment(activity)
            // Both callbacks are installed before createCredential starts, so a result delivered
            // by the fragment always finds the callbacks of this call.
            fragment.onSuccessCallback = {
                onSuccess.invoke(it)
            }
            fragment.onFailCallback = { e ->
                onFail.invoke(e)
            }
            fragment.createCredential(bean.options)
        } catch (e: Exception) {
            // Only exceptions thrown while starting the operation land here; the message falls
            // back to a localized string when the exception has none.
            onFail.invoke(
                SelnenorException.create(
                    -200,
                    e.message ?: activity.getString(R.string.FundsFailed)
                )
            )
        }
    }

    /**
     * Reuses the fragment tagged passkey_holder_fragment when present, otherwise adds a new one.
     * commitAllowingStateLoss lets the add proceed even after the activity has saved its state,
     * and the fragment is returned for immediate use while the commit is still pending.
     */
    private fun getHolderFragment(activity: AppCompatActivity): PasskeyHolderFragment {
        val fragmentManager = activity.supportFragmentManager
        val existingFragment = fragmentManager.findFragmentByTag("passkey_holder_fragment")
        val fragment = existingFragment as? PasskeyHolderFragment
            ?: PasskeyHolderFragment().also {
                fragmentManager.beginTransaction()
                    .add(it, "passkey_holder_fragment")
                    .commitAllowingStateLoss()
            }
        return fragment
    }

    /**
     * 判断当前 Android 版本是否支持 PassKey（Android 9+）
     */
    fun isSupportEnable(): Boolean {
        return BuildInfo.AT_LEAST_28
    }

    /**
     *
     * 用户校验接口，校验通过才做下一步运行
     *
     * @param activity  [AppCompatActivity]
     * @param requestOptions [PublicKeyCredentialRequestOptions]
     * @param onSuccess ,成功回调。
     * @param onFail ,失败回调。
     */
    fun validWithPasskey(
        activity: AppCompatActivity,
        requestOptions: PublicKeyCredentialRequestOptions,
        onSuccess: (PublicKeyCredential) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (PassKeyTraceLogger.debugEnable) {
            PassKeyTraceLogger.log().d("PassKeyManager.validWithPasskey: 开始校验")
        }
        try {
            val fragment = getHolderFragment(activity)
            // Results pass through onVerifySuccess and onVerifyFail, which only forward them to
            // the caller's lambdas.
            fragment.onSuccessCallback = {
                onVerifySuccess(onSuccess, it)
            }
            fragment.onFailCallback = { e ->
                onVerifyFail(onFail, e)
            }
            fragment.signByCredential(requestOptions)
        } catch (e: Exception) {
            onFail.invoke(
                SelnenorException.create(
                    -200,
                    e.message ?: activity.getString(R.string.passkey_verify_fail)
                )
            )
        }
    }

    private fun onVerifySuccess(
        onSuccess: (PublicKeyCredential) -> Unit,
        credential: PublicKeyCredential
    ) {
        onSuccess.invoke(credential)
    }

    private fun onVerifyFail(onFail: (SelnenorException) -> Unit, e: SelnenorException) {
        onFail.invoke(e)
    }


    /**
     * 检查设备是否支持 PassKey，并查询该邮箱是否已启用 PassKey。
     * @param context 上下文，用于检查服务是否可用。
     * @param email 要查询的邮箱。
     * @param onSuccess 成功时的回调，返回是否已启用。
     * @param onFail 错误回调，提供异常信息。
     */
    fun requestPasskeyEnable(
        context: Context,
        email: String,
        onSuccess: (Boolean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The server is queried only after isSupported reports support; failures from either stage
        // go to the same onFail.
        isSupported(context, {
            checkHasPasskey(email, onFail, onSuccess)
        }, onFail)
    }

    private fun checkHasPasskey(
        email: String,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (Boolean) -> Unit
    ) {
        // A null response, or a passkeyEnable that is null or false, is reported as false.
        PasskeyNetworkModel.requestHasPasskey(
            email,
            { onSuccess.invoke(it?.passkeyEnable == true) },
            onFail
        )
    }

    /**
     * 检查当前设备是否支持PASSKEY。
     * @param context 上下文，用于获取系统服务。
     * @param onSupported 成功回调，表示设备支持PASSKEY。
     * @param onFail 失败回调，提供异常信息。
     */
    fun isSupported(
        context: Context,
        onSupported: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // 检查 Google Play Services 是否可用
        if (!isPlayServicesAvailable(context)) {
            onFail.invoke(
                SelnenorException.create(
                    -100,
                    context.getString(R.string.passkey_google_service_not_ava)
                )
            )
            // Returning here keeps the FIDO2 client from being queried when Play Services is
            // unusable.
            return
        }

        // 检查是否有可用的平台用户验证器
        val task = Fido.getFido2ApiClient(context).isUserVerifyingPlatformAuthenticatorAvailable()
        // A false result from the platform-authenticator check is turned into a -100 failure, so
        // onSupported runs only on a true result.
        val callback: (Boolean) -> Unit = { boolean ->
            if (boolean) {
                onSupported.invoke()
            } else {
                onFail.invoke(
                    SelnenorException.create(
                        -100,
                        context.getString(R.string.passkey_no_check_method)
                    )
                )
            }
        }
        // The task completes asynchronously, so none of the callbacks has run when isSupported
        // returns. A failed task reports -101 with the task exception's message, which may be
        // null.
        task.addOnSuccessListener {
            callback.invoke(it)
        }.addOnFailureListener {
            onFail.invoke(
                SelnenorException.create(
                    -101,
                    it.message
                )
            )
        }
    }


    /**
     * 检查当前设备是否安装了Google Play Services且可用。
     * @param context 上下文，用于获取Google Play Services的单例实例。
     * @return 如果Google Play Services可用则返回true，否则返回false。
     */
    private fun isPlayServicesAvailable(context: Context): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val status = apiAvailability.isGooglePlayServicesAvailable(context)
        // Only status 0 counts as available; any other status returned by GoogleApiAvailability
        // makes isSupported fail with -100.
        return status == 0
    }
}
