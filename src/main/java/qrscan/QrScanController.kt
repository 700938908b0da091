/*
 * Starts a QR scan from a fragment once camera permission is granted, then sends the decoded text
 * to a handler chosen by its action. scanQrCode asks for the permission and then launches the scan
 * contract that was registered at construction. The result is parsed into a QrCodeBean, and its
 * lowercased action picks either the "login" or the "kyc" handler. A parse failure, a missing
 * field or an unknown action shows a warning toast instead.
 */
package qrscan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.file.PermissionListener
import app.file.PermissionRequest
import app.log.Toast2
import app.util.JsonUtil
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.login.qrcode.bean.QrCodeBean
import com.selnenor.app.ui.login.qrcode.ui.QrScanActivity
import login.qrcode.FragmentQrCodeHandler
import login.qrcode.QrCodeCallback
import login.qrcode.QrScanHandler
import java.util.Locale

class QrScanController(
    val fragment: BaseFragment,
) {
    private val debugEnabled = SelnenorLog.isDebug()
    /**
     * The keys are lowercase and dispatch lowercases the action with Locale.ROOT before the
     * lookup, so "KYC" and "kyc" reach the same handler.
     */
    private val handlers: Map<String, QrCodeCallback> = mapOf(
        "login" to QrScanHandler(fragment),
        "kyc" to FragmentQrCodeHandler(fragment)
    )

    private val scanLauncher: ActivityResultLauncher<ScanOptions> =
        fragment.registerForActivityResult(ScanContract()) { result ->
            onScanResult(result)
        }

    private fun onScanResult(result: ScanIntentResult?) {
        // When contents is null, the result is dropped and no tip is shown.
        result?.contents?.let {
            dispatchQrContent(it)
        }
    }

    // A tagged logger is obtained for every log call
    private fun logger(): Logger2 = SelnenorLog.t("QrScanController")

    private fun dispatchQrContent(rawCode: String) {
        if (debugEnabled) {
            logger().d("validQrCode: %s", rawCode)
        }
        // If the fragment has no activity, the code is dropped silently, because the toast needs
        // an activity.
        val activity = fragment.activity ?: return
        try {
            val qrCodeBean = parseQrCode(rawCode)
            // Both fields must be present; for example, JSON holding only {"action":"login"} gets
            // the error tip.
            if (qrCodeBean.action.isNullOrEmpty() || qrCodeBean.qrcode.isNullOrEmpty()) {
                showErrorTip(activity)
                return
            }
            val action = qrCodeBean.action?.lowercase(Locale.ROOT)
            val handler = handlers[action]
            if (handler == null) {
                showErrorTip(activity)
            } else {
                handler.handleQrCode(qrCodeBean)
            }
        } catch (e: Exception) {
            showErrorTip(activity)
        }
    }

    private fun parseQrCode(rawCode: String): QrCodeBean {
        val qrCodeBean = QrCodeBean()
        return try {
            // Verification links are recognised by this path fragment and mapped to "kyc" with
            // their "code" query parameter. Any other text is parsed as JSON, and if parsing
            // throws, the empty bean is returned, which dispatch then rejects for missing fields.
            if (rawCode.contains("ixrerex/h5/verification")) {
                qrCodeBean.qrcode = Uri.parse(rawCode).getQueryParameter("code")
                qrCodeBean.action = "kyc"
                qrCodeBean
            } else {
                JsonUtil.fromJson(rawCode, QrCodeBean::class.java)
            }
        } catch (e: Exception) {
            qrCodeBean
        }
    }

    private fun showErrorTip(activity: Activity) {
        Toast2.with(activity).warn(R.string.Errcode_38403)
    }

    fun scanQrCode(context: Context) {
        if (debugEnabled) {
            logger().d("scanQrCode")
        }
        PermissionRequest.with(context).permission(Manifest.permission.CAMERA)
            .request(object : PermissionListener {
                // A denial, including one with never-ask-again set, shows a permission alert
                // dialog instead of starting the scan.
                override fun onDenied(permissions: List<String?>, neverAskAgain: Boolean) {
                    DialogUtils.showPermissionAlertDialog(context)
                }

                override fun onGranted() {
                    val intent = ScanOptions()
                    // QrScanActivity is used as the capture screen, and its result comes back
                    // through scanLauncher to onScanResult.
                    intent.setCaptureActivity(QrScanActivity::class.java)
                    scanLauncher.launch(intent)
                }
            })
    }
}
