/*
 * Bottom-sheet version of the basic KYC form, implementing the same KycVerifyContract so that
 * KycViewModel can work with it as it does with the full-screen activity. createContentView
 * inflates the layout and creates the view model. bindViews reads both, so it relies on
 * createContentView having run first. The ID type comes from a single row that opens
 * BasicIDTypeSelectDialog instead of a list of rows. Every dismissal posts a KycDismissedEvent.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogBasicVerifyBinding
import com.selnenor.app.databinding.KycIdCardTypeItemBinding
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.walletconnect.EventBusHelper
import com.walletconnect.KycDismissedEvent
import com.walletconnect.KycVerifyContract
import com.walletconnect.SafeClickListener

class BasicKycVerifyDialog(context: Context) : BaseBottomSheetDialog(
    context,
    R.style.BottomSheetDialogFont,
), KycVerifyContract {

    private lateinit var mViewModel: KycViewModel
    private lateinit var mBinding: KycDialogBasicVerifyBinding

    override fun isBottomSheet(): Boolean = true

    override fun getFirstNameInput(): EditText = mBinding.inputFirstName
    override fun getLastNameInput(): EditText = mBinding.inputLastName
    override fun getIdNumberInput(): EditText = mBinding.inputIDNumber
    override fun getCountryIconView(): ImageView = mBinding.ivCountryIcon
    override fun getCountryValueView(): TextView = mBinding.tvCountryValue
    override fun getIdentityCardBinding(): KycIdCardTypeItemBinding? = mBinding.layoutIdentityCard
    /**
     * Null here because ID types are chosen in a separate selector dialog, not from inline rows.
     */
    override fun getIdCardTypeBindings(): List<KycIdCardTypeItemBinding>? = null
    override fun getContinueButton(): Button = mBinding.btnConfirm
    override fun getInputCardView(): View = mBinding.layoutInputCard

    override fun createContentView(): View {
        // Sets both lateinit fields that every contract getter and bindViews depend on; reading
        // them before this point throws.
        mBinding = KycDialogBasicVerifyBinding.inflate(LayoutInflater.from(mContext))
        mViewModel = KycViewModel(mContext, this)
        return mBinding.root
    }

    /**
     * Makes the sheet span the full width of the window.
     */
    override fun getContentWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the dialog has no window. Adjust-resize shrinks the
        // window when the keyboard opens, so the inputs stay visible above it.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Covers every dismissal path, including the close button and closeScreen, so
        // KycDismissedEvent is posted each time. A Dialog holds only one dismiss listener, so a
        // later setOnDismissListener call would replace this one.
        setOnDismissListener(DialogInterface.OnDismissListener { di: DialogInterface -> onDismiss(di) })
    }

    override fun bindViews(root: View) {
        mBinding.btnClose.setOnClickListener { onCloseClick(it) }
        mBinding.layoutIssueCountry.setOnClickListener { onIssueCountryClick(it) }
        mBinding.layoutCountry.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                mViewModel.onCountryClick()
            }
        })
        // Shows the arrow only on this single row, marking it as one that opens a chooser.
        mBinding.layoutIdentityCard.ivSelectArrow.visibility = View.VISIBLE
        mBinding.layoutIdentityCard.rootView.setOnClickListener { onIdentityCardClick(it) }
        mViewModel.bindPrivacyText(mBinding.layoutPrivacy, mBinding.tvPrivacy)
        mViewModel.initialize()
    }

    private fun onDismiss(di: DialogInterface?) {
        EventBusHelper.getInstance().post(KycDismissedEvent())
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onIssueCountryClick(view: View?) {
        mViewModel.onIssueCountryClick()
    }

    private fun onIdentityCardClick(view: View?) {
        // Hands this dialog's own view model to the selector, so both dialogs share it.
        BasicIDTypeSelectDialog.show(mContext, mViewModel)
    }

    override fun closeScreen() {
        this.dismiss()
    }

    companion object {
        /**
         * Creates and shows a new dialog on each call and returns it, so the caller can keep a
         * reference or dismiss it.
         */
        fun show(context: Context): BasicKycVerifyDialog {
            val dialog = BasicKycVerifyDialog(context)
            dialog.show()
            return dialog
        }
    }
}
