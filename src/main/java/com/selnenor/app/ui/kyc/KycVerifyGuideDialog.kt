/*
 * Shows a bottom-sheet style dialog that prompts the user about basic or advanced identity
 * verification and what they can do next. The companion `show` helpers build the dialog and
 * display it. `b()` inflates the binding that `d(root)` later fills in. `d()` reads the KYC
 * summary from `j9d.a().userInfo`. It picks the title, description, tip box styling and confirm
 * button action from `mIsBasicKyc`, `userInfo.b()` and whether advanced KYC has failed, is
 * processing or is neither. When `mScene` is 1, a final pass overwrites the title and description
 * with trading-requirement wording.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogGuideBinding
import com.walletconnect.j9d
import com.walletconnect.ji3
import androidx.core.content.ContextCompat
import app.analytics.Analytics2
import com.walletconnect.ya0
import com.walletconnect.ygb

/**
 * `mScene` is only compared with 1. `mIsBasicKyc` picks the basic or advanced branch.
 * `mResetOnFido` is forwarded to `AdvanceKycInfoActivity.start` and, in scene 1, swaps the
 * description text. `mCloseCallback` may be null and is invoked on cancel and from the in-progress
 * button.
 */
@NBSInstrumented
class KycVerifyGuideDialog(
    context: Context,
    private val mScene: Int,
    private val mIsBasicKyc: Boolean,
    private val mResetOnFido: Boolean,
    private val mCloseCallback: (() -> Unit)?
) :
    ya0(context, R.style.BottomSheetDialogFont) {

    companion object {
        fun show(
            context: Context,
            scene: Int,
            isBasicKyc: Boolean,
            resetOnFido: Boolean,
            closeCallback: (() -> Unit)?
        ): KycVerifyGuideDialog {
            // `also` returns the same instance after `show()`, so callers can keep it, for example
            // to dismiss it later.
            return KycVerifyGuideDialog(context, scene, isBasicKyc, resetOnFido, closeCallback).also {
                it.show()
            }
        }

        /**
         * All three buy-crypto helpers use scene 1 and no close callback. This one asks for
         * advanced verification without the incomplete-document text.
         */
        fun showAdvanceOnBuyCrypto(context: Context) =
            show(context, 1, false, false, null)

        /**
         * Here `mIsBasicKyc` is true, so in scene 1 the description is built from
         * `buycrypto_forSecureIdentity` followed by `buycrypto_basicIdentity`.
         */
        fun showBasicOnBuyCrypto(context: Context) =
            show(context, 1, true, false, null)

        /**
         * Overload of the advanced helper. It only differs by letting the caller pass
         * `resetOnFido`.
         */
        fun showAdvanceOnBuyCrypto(context: Context, resetOnFido: Boolean) =
            show(context, 1, false, resetOnFido, null)
    }

    /**
     * Assigned only in `b()`. If `d()` ran before `b()`, it would throw
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mBinding: KycDialogGuideBinding

    override fun b(): View {
        mBinding = KycDialogGuideBinding.inflate(LayoutInflater.from(a_5))
        return mBinding.root
    }

    override fun c(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun d(root: View) {
        // Cancelling reports the close to the caller. Only the in-progress button calls the
        // callback itself after `dismiss()`. The other buttons dismiss and open another screen
        // without calling it.
        setOnCancelListener { mCloseCallback?.invoke() }
        // Statuses are read once while the view is filled. Later changes to the user info do not
        // refresh the open dialog.
        val userInfo = j9d.a().userInfo
        val kycSummaryInfo = userInfo.p
        val advanceKycInfo = kycSummaryInfo.advanceKycInfoBo
        val basicKycInfo = kycSummaryInfo.basicKycInfoBo
        if (mIsBasicKyc) {
            mBinding.apply {
                tvHeadTitle.text = a_5.getString(R.string.kyc_cbasic_id_verify)
                val tradingText = a_5.getString(R.string.kyc_deposit_trading)
                tvStateDesc.text = a_5.getString(R.string.kyc_deposit_trading_perm, tradingText)
                ivStateIcon.setImageResource(R.drawable.kyc_icon_basic)
                // The confirm button is offered only when `userInfo.b()` is true. Otherwise the
                // orange warning tip with `kyc_subaccount_tip4` is shown and no button action is
                // wired.
                if (userInfo.b()) {
                    tvStateDesc.isVisible = true
                    btnConfirm.isVisible = true
                    btnConfirm.setOnClickListener { view ->
                        NBSActionInstrumentation.onClickEventEnter(view)
                        Analytics2.click("Identity Verification", "BasicPop_Verify_Now")
                        // This dialog is dismissed before `BasicKycVerifyDialog` is shown, and
                        // `mCloseCallback` is not invoked on this path.
                        dismiss()
                        BasicKycVerifyDialog.show(a_5)
                        NBSActionInstrumentation.onClickEventExit()
                    }
                } else {
                    layoutTip.isVisible = true
                    layoutTip.background = ji3.a(a_5, 8f, ContextCompat.getColor(a_5, R.color.orange_main_bg))
                    tvTip.setTextColor(ContextCompat.getColor(a_5, R.color.orange_main))
                    val firstItemTipStr = a_5.getString(R.string.kyc_subaccount_tip4)
                    val firstItemTipDrawable: Drawable? =
                        ContextCompat.getDrawable(a_5, R.drawable.ic_common_tip_warn)
                    tvTip.text = firstItemTipStr
                    ivTip.setImageDrawable(firstItemTipDrawable)
                }
            }
        } else {
            mBinding.apply {
                tvHeadTitle.text = a_5.getString(R.string.kyc_please_verify_identify)
                tvStateDesc.text = a_5.getString(R.string.kyc_please_verify_identify_tips)
                ivStateIcon.setImageResource(R.drawable.kyc_icon_advance)
                if (userInfo.b()) {
                    // Neither failed nor processing means advanced verification can start. The
                    // button opens `AdvanceKycInfoActivity`, passing `mResetOnFido` through.
                    if (!advanceKycInfo.isKycFail() && !advanceKycInfo.isKycProcessing()) {
                        tvStateDesc.isVisible = true
                        btnConfirm.isVisible = true
                        btnConfirm.setOnClickListener { view ->
                            NBSActionInstrumentation.onClickEventEnter(view)
                            dismiss()
                            AdvanceKycInfoActivity.start(this@KycVerifyGuideDialog.context, mResetOnFido)
                            NBSActionInstrumentation.onClickEventExit()
                        }
                    } else {
                        layoutTip.isVisible = true
                        // Processing is checked first, so if both flags were true only the orange
                        // in-progress tip would appear.
                        if (advanceKycInfo.isKycProcessing()) {
                            layoutTip.background = ji3.a(a_5, 8f, ContextCompat.getColor(a_5, R.color.orange_main_bg))
                            tvTip.setTextColor(ContextCompat.getColor(a_5, R.color.orange_main))
                            tvTip.text = a_5.getString(R.string.c2c_kycInProgress)
                            ivTip.setImageDrawable(
                                ContextCompat.getDrawable(
                                    a_5,
                                    R.drawable.ic_common_tip_warn
                                )
                            )
                            btnConfirm.text = "I Know"
                            btnConfirm.isVisible = true
                            // The callback is invoked explicitly here after `dismiss()`, unlike
                            // the other buttons.
                            btnConfirm.setOnClickListener { view ->
                                NBSActionInstrumentation.onClickEventEnter(view)
                                dismiss()
                                mCloseCallback?.invoke()
                                NBSActionInstrumentation.onClickEventExit()
                            }
                        } else if (advanceKycInfo.isKycFail()) {
                            layoutTip.background = ji3.a(a_5, 8f, ContextCompat.getColor(a_5, R.color.red_main_bg))
                            tvTip.setTextColor(ContextCompat.getColor(a_5, R.color.red_main))
                            tvTip.text = a_5.getString(R.string.buycrypto_yourAdvancedFailed)
                            ivTip.setImageDrawable(
                                ContextCompat.getDrawable(
                                    a_5,
                                    R.drawable.ic_common_notice_error
                                )
                            )
                            btnConfirm.isVisible = true
                            btnConfirm.text = a_5.getString(R.string.kyc_verify_again)
                            btnConfirm.setOnClickListener { view ->
                                NBSActionInstrumentation.onClickEventEnter(view)
                                dismiss()
                                AdvanceKycInfoActivity.start(this@KycVerifyGuideDialog.context, mResetOnFido)
                                NBSActionInstrumentation.onClickEventExit()
                            }
                        }
                    }
                } else {
                    // Without `userInfo.b()` no button is set up. Orange colours, the warn icon
                    // and `tip4` are the defaults. Processing keeps the orange styling but
                    // switches to `tip2`. Failed switches to red colours, the error icon and
                    // `tip1`.
                    layoutTip.isVisible = true
                    layoutTip.background = ji3.a(a_5, 8f, ContextCompat.getColor(a_5, R.color.orange_main_bg))
                    tvTip.setTextColor(ContextCompat.getColor(a_5, R.color.orange_main))
                    var tipStr = a_5.getString(R.string.kyc_subaccount_tip4)
                    var tipDrawable: Drawable? = ContextCompat.getDrawable(a_5, R.drawable.ic_common_tip_warn)
                    if (advanceKycInfo.isKycProcessing()) {
                        tipStr = a_5.getString(R.string.kyc_subaccount_tip2)
                    } else if (advanceKycInfo.isKycFail()) {
                        layoutTip.background = ji3.a(a_5, 8f, ContextCompat.getColor(a_5, R.color.red_main_bg))
                        tvTip.setTextColor(ContextCompat.getColor(a_5, R.color.red_main))
                        tipDrawable = ContextCompat.getDrawable(a_5, R.drawable.ic_common_notice_error)
                        tipStr = a_5.getString(R.string.kyc_subaccount_tip1)
                    }
                    // Text and icon are applied once, after the status checks, so each case only
                    // has to change the local values.
                    tvTip.text = tipStr
                    ivTip.setImageDrawable(tipDrawable)
                }
            }
        }

        // Runs after all branches above and overwrites the title and description they set. The tip
        // box and button stay as chosen there.
        if (mScene == 1) {
            mBinding.tvHeadTitle.text = a_5.getString(R.string.kyc_Trading_Requirements)

            // The reset text takes precedence over the basic or advanced wording. For example,
            // `showAdvanceOnBuyCrypto(context, true)` always shows `kyc_onfido_incomplete_doc`,
            // whatever the KYC status.
            if (mResetOnFido) {
                // 展示 不完整的身份文件 提示：
                mBinding.tvStateDesc.text = a_5.getString(R.string.kyc_onfido_incomplete_doc)
            } else {
                // 展示两个类型的 文字
                val firstTip: String
                val secondTip: String
                if (mIsBasicKyc) {
                    firstTip = a_5.getString(R.string.buycrypto_forSecureIdentity)
                    secondTip = a_5.getString(R.string.buycrypto_basicIdentity)
                } else {
                    // For failed or processing advanced KYC both parts are empty strings, leaving
                    // the status message to the tip box.
                    if (advanceKycInfo.isKycFail() || advanceKycInfo.isKycProcessing()) {
                        firstTip = ""
                        secondTip = ""
                    } else {
                        // `MultiSecurityManager.isMultipleSecurityKyc()` chooses between the
                        // `buycrypto_forSecure` / `advancedIdentity` pair and the generic
                        // trading-requirement / `id_verify` pair.
                        if (MultiSecurityManager.isMultipleSecurityKyc()) {
                            firstTip = a_5.getString(R.string.buycrypto_forSecure)
                            secondTip = a_5.getString(R.string.buycrypto_advancedIdentity)
                        } else {
                            firstTip = a_5.getString(R.string.kyc_Trading_Requirements_tip)
                            secondTip = a_5.getString(R.string.kyc_id_verify)
                        }
                    }
                }
                // The two parts go through `ygb.h(...).a(...).g()` in first-then-second order, and
                // the result replaces the description.
                mBinding.tvStateDesc.text =
                    ygb.h(firstTip).a(secondTip).g()
            }
        }
    }

}
