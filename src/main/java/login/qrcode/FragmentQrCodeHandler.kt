/*
 * Verifies a scanned QR code through the KYC API, then opens the KYC flow on success or shows an
 * error toast on failure. The activity is read once before the request, and both callbacks use
 * that captured reference.
 */
package login.qrcode

import app.log.Toast2
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.kyc.KycHttpApi
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.login.qrcode.bean.QrCodeBean

class FragmentQrCodeHandler(private val fragment: BaseFragment) : QrCodeCallback {

    override fun handleQrCode(bean: QrCodeBean) {
        val activity = fragment.activity ?: return
        KycHttpApi.verifyQrCode(bean.qrcode, object : ResultCallback<String> {
            override fun onError(e: SelnenorException) {
                var errorMsg = e.errorMsg
                // Codes 65401 and 65402 get fixed messages in place of the exception's own; any
                // other code keeps the message carried by the exception.
                when (e.errorCode) {
                    65401 -> errorMsg = "Your Tradevia app account doesn't match your computer account."
                    65402 -> errorMsg = "Your phone and computer aren't on the same network"
                }
                Toast2.with(activity).error(errorMsg)
            }

            override fun onSuccess(data: String) {
                KycHelper.gotoKyc(activity)
            }
        })
    }
}
