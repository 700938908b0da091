/*
 * Shows a bottom sheet that offers two ways to supply a file: taking a camera photo, or picking a
 * PNG, JPEG or PDF. Both paths close the sheet first and then hand the same FileSelectListener to
 * FileChooser, so the caller gets its result through one listener whichever option was tapped.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogChooseUploadFileBinding
import app.file.FileChooser
import app.file.FileSelectListener

class KycChooseFileDialog(context: Context, private val mCallback: FileSelectListener) : BaseBottomSheetDialog(context, R.style.BottomSheetDialogFont) {
    /**
     * No layout resource id is given here, because the root view is inflated through view binding
     * in buildRootView.
     */
    override fun getLayoutResId(): Int = -1

    /**
     * This is assigned in buildRootView and read in onCreateView, so buildRootView has to run
     * before onCreateView.
     */
    private lateinit var mBinding: DialogChooseUploadFileBinding

    override fun buildRootView(): View {
        mBinding = DialogChooseUploadFileBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun onCreateView(root: View) {
        mBinding.layoutTakePhoto.setOnClickListener {
            // The sheet is dismissed before the chooser starts, so it is not left open behind the
            // camera or the file picker.
            dismiss()
            FileChooser.with(mContext).requestTakeCamera(mCallback)
        }
        mBinding.layoutUploadPhoto.setOnClickListener {
            dismiss()
            FileChooser.with(mContext).requestChooseFile(
                arrayOf(
                    "image/png",
                    "image/jpeg",
                    "application/pdf",
                ),
                mCallback
            )
        }
    }

    companion object {
        /**
         * Builds the dialog, shows it at once and returns it so the caller can keep a handle to
         * it.
         */
        fun show(context: Context, callback: FileSelectListener): KycChooseFileDialog {
            return KycChooseFileDialog(context, callback).also {
                it.show()
            }
        }
    }
}
