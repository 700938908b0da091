/*
 * Handles the server reply to adding an outside withdrawal address. On failure the loading dialog
 * closes and the error goes to the verify-code dialog, which stays open. On success both dialogs
 * close and the hosting activity finishes with RESULT_OK.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.app.Activity
import android.content.Intent
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper.VerifyCodeInputDialog

class AddOutsideAddressCallback(
    private val dialog: VerifyCodeInputDialog,
    private val view: AddOutsideAddressView,
    private val address: WithdrawAddress
) : ResultCallback<String> {

    override fun onError(e: SelnenorException) {
        view.mActivity.cancelLoadingDialog()
        dialog.triggerOnCodeError(e)
    }

    override fun onSuccess(data: String) {
        dialog.dismiss()
        view.mActivity.cancelLoadingDialog()
        val intent = Intent().apply {
            // The caller receives the address object that was submitted, not the string the server
            // returned.
            putExtra("key_address_result", address)
        }
        view.mActivity.setResult(Activity.RESULT_OK, intent)
        view.mActivity.finish()
    }

}
