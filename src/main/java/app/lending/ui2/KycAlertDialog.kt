/*
 * Shows a dialog saying identity verification is required. The close icon only dismisses it, while
 * confirm opens KycHelper's verification flow and then dismisses. The views are looked up with
 * safe calls, so a missing view leaves its button unwired.
 */
package app.lending.ui2

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.ui.kyc.KycHelper

class KycAlertDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_lending_kyc_alert
    }

    override fun onCreateView(view: View?) {
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_confirm)?.setOnClickListener {
            KycHelper.gotoKyc(mContext)
            dismiss()
        }
    }

}
