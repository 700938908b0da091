/*
 * Defines a bottom sheet dialog that shows the dialog_choose_upload_file layout and offers a
 * static helper that builds and shows it in one call.
 */
package com.selnenor.app.ui.kyc.dialog

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R

class KycUploadFileDialog(context: Context) : BaseBottomSheetDialog(context) {

    companion object {
        fun show(context: Context) {
            KycUploadFileDialog(context).show()
        }
    }

    /**
     * The layout id returned here is what the dialog displays; nothing in this class inflates a
     * view itself.
     */
    override fun getLayoutResId(): Int {
        return R.layout.dialog_choose_upload_file
    }

    override fun onCreateView(root: View) {
    }
}
