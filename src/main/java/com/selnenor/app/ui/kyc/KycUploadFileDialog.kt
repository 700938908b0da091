/*
 * Shows a dialog whose layout, dialog_choose_upload_file, is returned by c(); its d(root) override
 * is empty, so no views are wired here.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.view.View
import com.selnenor.app.R
import com.walletconnect.ya0

class KycUploadFileDialog(context: Context) : ya0(context) {

    companion object {
        fun show(context: Context) {
            KycUploadFileDialog(context).show()
        }
    }

    override fun c() = R.layout.dialog_choose_upload_file

    override fun d(root: View) {
    }
}
