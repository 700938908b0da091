/*
 * Bottom-sheet dialog for basic identity verification that exposes its input widgets to a
 * KycIdentityPresenter through the KycIdentityView getters. buildRootView inflates the binding and
 * creates the presenter with this dialog as its view, so the getters and click handlers rely on
 * that call having run first. onCreateView wires the close, country and document-type rows, then
 * lets the presenter fill the privacy text and set up the views. Every dismissal posts a
 * StabilityMarker on the default EventBus.
 */
package com.selnenor.app.ui.kyc.basic

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogBasicVerifyBinding
import com.selnenor.app.databinding.KycIdCardTypeItemBinding
import app.kyc.KycIdentityPresenter
import app.kyc.KycIdentityView
import app.stability.StabilityMarker
import decoration.DebouncedClickListener
import org.greenrobot.eventbus.EventBus

/**
 * Kyc Basic 基础身份认证弹窗
 */
class BasicKycVerifyDialog(context: Context) :
    BaseBottomSheetDialog(context, R.style.BottomSheetDialogFont), KycIdentityView {

    companion object {
        /**
         * Builds and shows the dialog at once, returning it so the caller can dismiss it later.
         */
        fun show(context: Context): BasicKycVerifyDialog {
            val dialog = BasicKycVerifyDialog(context)
            dialog.show()
            return dialog
        }
    }

    /**
     * Assigned in buildRootView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: KycIdentityPresenter
    override fun getBtnSubmit(): Button =
        mBinding.btnConfirm
    override fun getInputFirstName(): EditText =
        mBinding.inputFirstName
    override fun getInputLastName(): EditText =
        mBinding.inputLastName
    override fun getInputIDNumber(): EditText =
        mBinding.inputIDNumber

    override fun getTvCountry(): TextView =
        mBinding.tvCountryValue
    override fun getIvCountry(): ImageView =
        mBinding.ivCountryIcon
    override fun getLayoutInputCard(): View =
        mBinding.layoutInputCard
    /**
     * The layout's single document-type row is the one handed out as the selected card, while the
     * list variant below is null.
     */
    override fun getSelectedCardBinding(): KycIdCardTypeItemBinding? =
        mBinding.layoutIdentityCard
    override fun getCardBindingList(): List<KycIdCardTypeItemBinding>? =
        null

    override fun isPopDialog(): Boolean =
        true

    override fun getLayoutResId(): Int {
        return -1
    }

    private lateinit var mBinding: KycDialogBasicVerifyBinding

    override fun buildRootView(): View {
        // The binding is inflated before the presenter is built, so both exist by the time
        // onCreateView and the getters use them.
        mBinding = KycDialogBasicVerifyBinding.inflate(LayoutInflater.from(mContext))
        mViewModel = KycIdentityPresenter(mContext, this)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resizes the window when the keyboard opens so the input fields are not covered.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // One listener covers every dismissal path, including the close button and
        // onCloseSuccessDialog.
        setOnDismissListener {
            //通知弹窗消失
            EventBus.getDefault().post(StabilityMarker())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(root: View) {
        this.apply {
            mBinding.btnClose.setOnClickListener {
                dismiss()
            }
            mBinding.layoutIssueCountry.setOnClickListener {
                mViewModel.showCountryTipsDialog()
            }
            // Unlike the other rows, the country row uses DebouncedClickListener instead of a
            // plain listener.
            mBinding.layoutCountry.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    mViewModel.showCountrySelectDialog()
                }
            })
            /***证件类型 */
            mBinding.layoutIdentityCard.ivSelectArrow.visibility = View.VISIBLE
            mBinding.layoutIdentityCard.root.setOnClickListener {
                // The ID type picker receives the same presenter instance that this dialog uses.
                BasicIDTypeSelectDialog.show(this.mContext, mViewModel)
            }

            mViewModel.fillPrivacyText(mBinding.layoutPrivacy, mBinding.tvPrivacy)
            // Runs last, after all click listeners are attached.
            mViewModel.initViews()
        }
    }

    override fun onCloseSuccessDialog() {
        // KycIdentityView callback; dismissing here also triggers the StabilityMarker post from
        // the dismiss listener.
        dismiss()
    }
}
