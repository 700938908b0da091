/*
 * Handles a scanned QR login code. It checks that the current user may scan, then posts the code
 * with device details to the scan endpoint. On success it launches QrAuthContract with the
 * server's reply. That launcher's result comes back to handleAuthResult, which shows a toast on
 * success, ignores cancellation and sends failures down the same error path as a failed scan
 * request.
 */
package login.qrcode

import android.app.Activity
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import app.device.DeviceInfoManager
import app.log.Toast2
import app.net.callback.CommonResponseCallback
import app.url.ApiUrls
import app.util.JsonUtil
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.user.UserLoginState
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.login.qrcode.bean.QrCodeBean
import com.selnenor.app.ui.login.qrcode.bean.UserScanInfo
import com.selnenor.app.ui.login.qrcode.controller.QrAuthContract
import com.selnenor.app.ui.login.qrcode.controller.QrAuthResult
import org.json.JSONObject

class QrScanHandler(private val fragment: BaseFragment) : QrCodeCallback {
    /**
     * Fragment result launchers must be registered before the fragment reaches the created state,
     * so this handler has to be constructed early in the fragment's lifecycle.
     */
    private val resultLauncher: ActivityResultLauncher<UserScanInfo?> =
        fragment.registerForActivityResult(QrAuthContract()) { result: QrAuthResult ->
            handleAuthResult(
                result
            )
        }

    fun handleAuthResult(result: QrAuthResult) {
        val activity = fragment.getActivity()
        if (activity == null) {
            return
        }
        when (result) {
            is QrAuthResult.Success -> Toast2.with(activity).success(R.string.qr_scan_success_tips)
            is QrAuthResult.Cancelled -> {}
            is QrAuthResult.Failure -> {
                val e = SelnenorException.create(result.code, result.msg)
                handleScanError(activity, e)
            }
        }
    }

    private fun isWarnCode(code: Int): Boolean {
        // Half-open range: 38400 through 38407 count as warnings. For example, 38407 shows a
        // warning toast, while 38408 goes to the login-error handler.
        return 38400 <= code && code < 38408
    }

    private fun handleScanError(activity: Activity, e: SelnenorException) {
        if (isWarnCode(e.errorCode)) {
            Toast2.with(activity).warn(e.errorMsg)
        } else {
            UserLoginState.handleLoginError(activity, e, true)
        }
    }

    override fun handleQrCode(bean: QrCodeBean) {
        val activity = fragment.getActivity()
        if (activity == null) {
            return
        }
        val userInfo = UserManager.getInstance().userInfo
        // Blocks a sub-account whose email is missing or equals its parent's email; main accounts
        // always pass this check.
        if (!userInfo.isMainAccount &&
            (userInfo.email.isNullOrEmpty() || TextUtils.equals(userInfo.email, userInfo.parentEmail))
        ) {
            Toast2.with(activity).warn(com.selnenor.app.R.string.qr_scan_sub_account_tips)
            return
        }
        val map = mapOf(
            "qrcode" to bean.qrcode,
            "device" to JSONObject(DeviceInfoManager.getInstance().getFullDeviceInfo())
        )
        val url = ApiUrls.getRealUrl("selnenor-user/users/qr/scan")
        HttpUtils.postJson(url, map, object : CommonResponseCallback<UserScanInfo>() {
            override fun onError(e: SelnenorException) {
                handleScanError(activity, e)
            }

            override fun onSuccess(response: UserScanInfo, i: Int) {
                // Overwrites the reply's qrcode with the scanned value, so the launched contract
                // receives the code that was posted.
                response.qrcode = bean.qrcode
                resultLauncher.launch(response)
            }

            override fun parseResponse(data: String): UserScanInfo {
                return JsonUtil.fromJson<UserScanInfo>(data, UserScanInfo::class.java)
            }
        })
    }
}
