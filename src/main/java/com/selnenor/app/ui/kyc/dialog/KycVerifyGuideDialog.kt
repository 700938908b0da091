/*
 * Builds a bottom sheet that guides the user toward identity verification, with content picked
 * from the current user's verification state. It reads the user info from the UserManager
 * singleton once, in onCreateView, so the content reflects the state at creation time. The basic
 * or advance flag sets the title, description and icon. Account type and the advance status then
 * decide whether a confirm button or a coloured tip box appears, and what the button does. A
 * buy-crypto scene then rewrites the title and description. Each button handler dismisses the
 * dialog before moving on to the next step.
 */
package com.selnenor.app.ui.kyc.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics.Analytics2
import app.text.SpanBuilder
import app.util.DrawableUtils2
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogGuideBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.manager.user.UserStateInfo
import com.selnenor.app.ui.kyc.AdvanceKycInfoActivity
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.kyc.basic.BasicKycVerifyDialog

/**
 * scene is compared with SCENE_BUY_CRYPTO to decide on the text override. basicKyc chooses between
 * the basic and advance branches. resetOnFido is passed on to AdvanceKycInfoActivity and also
 * replaces the buy-crypto description. closeCallback may be null.
 */
class KycVerifyGuideDialog(
        context: Context,
        private val scene: Int,
        private val basicKyc: Boolean,
        private val resetOnFido: Boolean,
        private val closeCallback: (() -> Unit)?
) : BaseBottomSheetDialog(context, R.style.BottomSheetDialogFont) {

    /**
     * Assigned in buildRootView; onCreateView and every handler read it, so the binding must
     * already be inflated when onCreateView runs.
     */
    private lateinit var mBinding: KycDialogGuideBinding

    companion object {
        const val SCENE_BUY_CRYPTO = 1

        const val SCENE_DEPOSIT = 2

        /**
         * Returns the dialog already showing, so the caller can keep the reference to dismiss it
         * later.
         */
        fun show(context: Context, scene: Int, isBasicKyc: Boolean, resetOnFido: Boolean, closeCallback: (() -> Unit)?): KycVerifyGuideDialog {
            return KycVerifyGuideDialog(context, scene, isBasicKyc, resetOnFido, closeCallback).apply { show() }
        }

        fun showAdvanceOnBuyCrypto(context: Context): KycVerifyGuideDialog {
            return show(context, SCENE_BUY_CRYPTO, false, false, null)
        }

        fun showBasicOnBuyCrypto(context: Context): KycVerifyGuideDialog {
            return show(context, SCENE_BUY_CRYPTO, true, false, null)
        }

        /**
         * Same as the one-argument overload, but lets the caller pass resetOnFido through to the
         * advance flow.
         */
        fun showAdvanceOnBuyCrypto(context: Context, resetOnFido: Boolean): KycVerifyGuideDialog {
            return show(context, SCENE_BUY_CRYPTO, false, resetOnFido, null)
        }

    }

    override fun buildRootView(): View {
        // The root comes from view binding, which is why getLayoutResId below returns -1 instead
        // of a real layout id.
        mBinding = KycDialogGuideBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun getLayoutResId(): Int {
        return -1
    }

    override fun onCreateView(root: View) {
        // This only fires on a cancel, such as a back press or a touch outside. Dismissals from
        // the verify and retry buttons do not trigger it, so closeCallback is not called on those
        // paths.
        setOnCancelListener {
            closeCallback?.invoke()
        }
        val userInfo: UserStateInfo = UserManager.getInstance().userInfo
        val kycSummaryInfo = userInfo.kycSummaryInfo
        val advanceKycInfoBo = kycSummaryInfo.advanceKycInfoBo
        val basicKycInfoBo = kycSummaryInfo.basicKycInfoBo
        if (basicKyc) {
            mBinding.tvHeadTitle.text = mContext.getString(R.string.kyc_cbasic_id_verify)
            mBinding.tvStateDesc.text = mContext.getString(R.string.kyc_deposit_trading_perm, mContext.getString(R.string.kyc_deposit_trading))
            mBinding.ivStateIcon.setImageResource(R.drawable.kyc_icon_basic)
            // Only a main account gets a confirm action. A sub-account sees a warning tip instead,
            // and no click listener is attached.
            if (userInfo.isMainAccount()) {
                mBinding.tvStateDesc.isVisible = true
                mBinding.btnConfirm.isVisible = true
                mBinding.btnConfirm.setOnClickListener { onBasicVerifyClick(this) }
            } else {
                mBinding.layoutTip.isVisible = true
                // An 8f rounded background in the orange palette, the same warning style used for
                // the other warning tips below.
                mBinding.layoutTip.background = DrawableUtils2.createSolidDrawable(mContext, 8f, ContextCompat.getColor(mContext, R.color.orange_main_bg))
                mBinding.tvTip.setTextColor(ContextCompat.getColor(mContext, R.color.orange_main))
                val tvText = mContext.getString(R.string.kyc_subaccount_tip4)
                val ivIconDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_common_tip_warn)
                mBinding.tvTip.text = tvText
                mBinding.ivTip.setImageDrawable(ivIconDrawable)
            }
        } else {
            mBinding.tvHeadTitle.text = mContext.getString(R.string.kyc_please_verify_identify)
            mBinding.tvStateDesc.text = mContext.getString(R.string.kyc_please_verify_identify_tips)
            mBinding.ivStateIcon.setImageResource(R.drawable.kyc_icon_advance)
            if (userInfo.isMainAccount()) {
                // A failed or in-progress advance verification shows a status tip in place of the
                // description and verify button.
                if (advanceKycInfoBo.isKycFail() || advanceKycInfoBo.isKycProcessing()) {
                    mBinding.layoutTip.isVisible = true

                    // Processing is checked first, so a state that reports both processing and
                    // failed gets the orange "in progress" tip. Its button only closes the dialog
                    // and runs closeCallback.
                    if (advanceKycInfoBo.isKycProcessing()) {
                        mBinding.layoutTip.background = DrawableUtils2.createSolidDrawable(mContext, 8f, ContextCompat.getColor(mContext, R.color.orange_main_bg))
                        mBinding.tvTip.setTextColor(ContextCompat.getColor(mContext, R.color.orange_main))
                        mBinding.tvTip.text = mContext.getString(R.string.c2c_kycInProgress)
                        mBinding.ivTip.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_common_tip_warn))
                        mBinding.btnConfirm.text = "I Know"
                        mBinding.btnConfirm.isVisible = true
                        mBinding.btnConfirm.setOnClickListener { onCloseClick(this) }
                    } else if (advanceKycInfoBo.isKycFail()) {
                        mBinding.layoutTip.background = DrawableUtils2.createSolidDrawable(mContext, 8f, ContextCompat.getColor(mContext, R.color.red_main_bg))
                        mBinding.tvTip.setTextColor(ContextCompat.getColor(mContext, R.color.red_main))
                        mBinding.tvTip.text = mContext.getString(R.string.buycrypto_yourAdvancedFailed)
                        mBinding.ivTip.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_common_notice_error))
                        mBinding.btnConfirm.isVisible = true
                        mBinding.btnConfirm.text = mContext.getString(R.string.kyc_verify_again)
                        mBinding.btnConfirm.setOnClickListener { onAdvanceRetryClick(this) }
                    }

                } else {
                    // With no pending or failed advance verification, the plain description and a
                    // verify button are shown.
                    mBinding.tvStateDesc.isVisible = true
                    mBinding.btnConfirm.isVisible = true
                    mBinding.btnConfirm.setOnClickListener { onAdvanceVerifyClick(this) }
                }
            } else {
                mBinding.layoutTip.isVisible = true
                mBinding.layoutTip.background = DrawableUtils2.createSolidDrawable(mContext, 8f, ContextCompat.getColor(mContext, R.color.orange_main_bg))
                mBinding.tvTip.setTextColor(ContextCompat.getColor(mContext, R.color.orange_main))
                // These are the sub-account defaults. They are overwritten with the processing or
                // failed wording, and the failed case also switches to the red palette.
                var tvText = mContext.getString(R.string.kyc_subaccount_tip4)
                var ivIconDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_common_tip_warn)
                if (advanceKycInfoBo.isKycProcessing()) {
                    tvText = mContext.getString(R.string.kyc_subaccount_tip2)
                } else if (advanceKycInfoBo.isKycFail()) {
                    mBinding.layoutTip.background = DrawableUtils2.createSolidDrawable(mContext, 8f, ContextCompat.getColor(mContext, R.color.red_main_bg))
                    mBinding.tvTip.setTextColor(ContextCompat.getColor(mContext, R.color.red_main))
                    ivIconDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_common_notice_error)
                    tvText = mContext.getString(R.string.kyc_subaccount_tip1)
                }
                mBinding.tvTip.text = tvText
                mBinding.ivTip.setImageDrawable(ivIconDrawable)
            }
        }

        // This runs after both branches above, so in the buy-crypto scene it replaces whatever
        // title they set.
        if (scene == SCENE_BUY_CRYPTO) {
            mBinding.tvHeadTitle.text = mContext.getString(R.string.kyc_Trading_Requirements)

            // The early return skips building the bold tip, so the incomplete-documents text stays
            // as the whole description.
            if (resetOnFido) {
                // Documents must be resubmitted; the description replaces the bold tip below
                mBinding.tvStateDesc.text = mContext.getString(R.string.kyc_onfido_incomplete_doc)
                return
            }

            // These stay empty for an advance verification that failed or is processing. In that
            // case the description is set to empty text, and that path never made it visible.
            var tips = ""
            var btnText = ""
            if (basicKyc) {
                tips = mContext.getString(R.string.buycrypto_forSecureIdentity)
                btnText = mContext.getString(R.string.buycrypto_basicIdentity)
            } else {
                if (advanceKycInfoBo.isKycFail() || advanceKycInfoBo.isKycProcessing()) {

                } else {
                    // The wording depends on whether basic verification is enabled, since advance
                    // verification is described differently when a basic tier exists.
                    if (KycHelper.isEnableBasicKyc()) {
                        tips = mContext.getString(R.string.buycrypto_forSecure)
                        btnText = mContext.getString(R.string.buycrypto_advancedIdentity)
                    } else {
                        tips = mContext.getString(R.string.kyc_Trading_Requirements_tip)
                        btnText = mContext.getString(R.string.kyc_id_verify)
                    }
                }
            }
            // Joins tips with btnText added through addBoldPart, and this replaces the description
            // chosen earlier.
            mBinding.tvStateDesc.text = SpanBuilder.create(tips).addBoldPart(btnText).build()
        }
    }

    /**
     * Dismisses before starting the activity, and passes resetOnFido so the advance flow knows
     * whether the documents are being resubmitted.
     */
    private fun onAdvanceVerifyClick(dialog: KycVerifyGuideDialog) {
        dialog.dismiss()
        AdvanceKycInfoActivity.start(dialog.context, dialog.resetOnFido)
    }

    /**
     * Retrying a failed advance verification opens the same activity with the same flag as a first
     * attempt.
     */
    private fun onAdvanceRetryClick(dialog: KycVerifyGuideDialog) {
        dialog.dismiss()
        AdvanceKycInfoActivity.start(dialog.context, dialog.resetOnFido)
    }

    /**
     * Unlike a cancel, this path dismisses and then runs closeCallback explicitly, so an
     * acknowledged "in progress" tip notifies the caller.
     */
    private fun onCloseClick(dialog: KycVerifyGuideDialog) {
        dialog.dismiss()
        dialog.closeCallback?.invoke()
    }

    private fun onBasicVerifyClick(dialog: KycVerifyGuideDialog) {
        // The click is logged before the dialog is dismissed and the basic verification dialog
        // opens on the same context.
        Analytics2.click("Identity Verification", "BasicPop_Verify_Now")

        dialog.dismiss()
        BasicKycVerifyDialog.show(dialog.mContext)
    }

}
