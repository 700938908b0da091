/*
 * Shows the onchain security disclaimer dialog, inflating its binding from the dialog's
 * layoutInflater, and closes it when the confirm text is tapped.
 */
package com.selnenor.app.ui.meme

import android.content.Context
import android.view.View
import app.util2.clicks
import com.selnenor.app.databinding.DialogOnchainSecurityDisclaimerBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class OnchainSecurityDisclaimerDialog(context: Context) : SingleBindingDialog<DialogOnchainSecurityDisclaimerBinding>(context) {

    /**
     * Confirm is the only view given a listener here.
     */
    override fun onCreateView(rootView: View?) {
        binding.confirmTv.clicks {
            dismiss()
        }
    }

    override fun getViewBinding(): DialogOnchainSecurityDisclaimerBinding {
        return DialogOnchainSecurityDisclaimerBinding.inflate(layoutInflater)
    }
}
