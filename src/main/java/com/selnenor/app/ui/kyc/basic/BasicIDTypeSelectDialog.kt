/*
 * Shows a bottom sheet where the user picks an identity document type. The dialog inflates its own
 * binding, then hands the four card item bindings to the shared KycIdentityPresenter to fill,
 * along with a callback that closes the sheet.
 */
package com.selnenor.app.ui.kyc.basic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogBasicIdCardTypeBinding
import app.kyc.KycIdentityPresenter

class BasicIDTypeSelectDialog(
    context: Context,
    private val mViewModel: KycIdentityPresenter,
) : BaseBottomSheetDialog(context, R.style.BottomSheetDialogFont) {

    private lateinit var mBinding: KycDialogBasicIdCardTypeBinding

    override fun buildRootView(): View {
        // mBinding is lateinit and only assigned here, so this must run before onCreateView reads
        // the card layouts.
        mBinding = KycDialogBasicIdCardTypeBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun getLayoutResId(): Int = -1

    override fun onCreateView(root: View) {
        // The trailing lambda lets the presenter dismiss this dialog once it is done with the
        // cards.
        mViewModel.fillIdCardListView(
            mutableListOf(
                mBinding.layoutIdentityCard1,
                mBinding.layoutIdentityCard2,
                mBinding.layoutIdentityCard3,
                mBinding.layoutIdentityCard4
            )
        ) { dismiss() }
    }

    companion object {
        /**
         * Builds the dialog and shows it at once, returning the instance so the caller can keep or
         * dismiss it.
         */
        fun show(context: Context, viewModel: KycIdentityPresenter): BasicIDTypeSelectDialog {
            return BasicIDTypeSelectDialog(context, viewModel).apply { show() }
        }
    }

}
