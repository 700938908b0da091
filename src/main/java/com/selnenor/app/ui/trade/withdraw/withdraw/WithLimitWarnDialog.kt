/*
 * Shows a warning dialog when a withdrawal is refused for a limit or verification reason, choosing
 * title, message and buttons from the exception's error code. The constructor takes the exception
 * and a limit model. onCreateView first fills the four USD amount rows from the model, then a when
 * over the error code sets the title, message, visibility and bottom buttons. checkLimitErrorCode
 * lets callers test first whether an exception belongs to this dialog, and every code it accepts
 * has its own branch. Clicks go to private companion handlers that receive the dialog and dismiss
 * it; some also open the limit settings or KYC screen.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.text.NumberFormatter
import app.text.SpanBuilder
import app.util.DecimalUtils
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogWithdrawLimitWarnBinding
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.trade.withdraw.WithdrawLimitSettingActivity
import app.util.ColorUtils
import kotlin.math.max
import kotlin.math.pow

/**
 * mException supplies only errorCode here, while mModel supplies the amounts, valueScale and
 * validLevelList. The companion handlers reach mContext through the dialog instance they are
 * given.
 */
class WithLimitWarnDialog(
    context: Context,
    val mException: SelnenorException,
    val mModel: WithdrawKycLimitModel,
) :
    ViewBindingBaseDialog<DialogWithdrawLimitWarnBinding>(context) {


    override fun onCreateViewBinding(): DialogWithdrawLimitWarnBinding {
        // Inflated from mContext with no parent view passed to inflate.
        return DialogWithdrawLimitWarnBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun onCreateView(root: View) {
        // The close button and both settings buttons get listeners before the switch, so they are
        // wired for every error code, though only one branch makes btnDaySettings visible.
        mBinding.btnClose.setOnClickListener { v -> onCloseClick(this, v) }
        mBinding.btnDaySettings.setOnClickListener { v -> onDaySettingsClick(this, v) }
        mBinding.btnPerSettings.setOnClickListener { v -> onPerSettingsClick(this, v) }

        val valueScale = mModel.valueScale
        // The four detail rows always use the model's current values at precision 2 with thousands
        // grouping, with "USD" appended and no space between. Later branches may hide these rows
        // but never change their texts.
        mBinding.tvTodayLimitValue.text = NumberFormatter.of(mModel.currentDailyLimitValue)
            .precision(2).comma3Style().toPlainString() + "USD"
        mBinding.tvUsedValue.text = NumberFormatter.of(mModel.currentUsedValue).precision(2)
            .comma3Style().toPlainString() + "USD"
        mBinding.tvRemainValue.text = NumberFormatter.of(mModel.currentRemainValue)
            .precision(2).comma3Style().toPlainString() + "USD"
        mBinding.tvPerLimitValue.text = NumberFormatter.of(mModel.currentPerLimitValue).precision(2)
            .comma3Style().toPlainString() + "USD"

        // Codes outside the listed branches fall to the empty else, which leaves title, message
        // and buttons as the layout has them.
        when (mException.errorCode) {
                40123, 40125 -> {
                    mBinding.tvTitle.text =
                        context.getString(R.string.h_Yourwithdrawlimit)

                    val validLevelList = mModel.validLevelList

                    // Only lists of size 2 or 3 set a message. With any other size, tvMessage is
                    // not touched here, while the bottom buttons below are still set.
                    if (validLevelList.size == 2) {
                        // With two levels the next level is always index 1, for both codes, and
                        // the generic raise-limit string is used.
                        val nextLimit = validLevelList[1]


                        // limitAmountEv is an integer scaled by 10^valueScale. Negatives are
                        // clamped to 0; otherwise, for example, 1234500 with valueScale 2 becomes
                        // 12345.0, which is passed to safeFixed with 2 decimals before "USD" is
                        // appended.
                        val verToNextLmt = StringUtil.format(
                            mContext.getString(R.string.kyc_rasie_withdraw_limit_to),
                            DecimalUtils.safeFixed(
                                max(nextLimit.limitAmountEv, 0L) / 10.0.pow(
                                    valueScale.toDouble()
                                ), 2
                            ) + "USD"
                        )
                        mBinding.tvMessage.visibility = View.VISIBLE
                        // The bold part is built from the same expression as the substituted
                        // amount, so its text equals what was inserted into the message and is
                        // highlighted in the main color.
                        mBinding.tvMessage.text = SpanBuilder.create(verToNextLmt)
                            .addBoldPart(
                                DecimalUtils.safeFixed(
                                    max(nextLimit.limitAmountEv, 0L) / 10.0.pow(valueScale.toDouble()),
                                    2
                                ) + "USD",
                                ColorUtils.getColor(
                                    mContext, R.color.main
                                )
                            )
                            .build()
                    } else if (validLevelList.size == 3) {
                        // 40123 points at the first level, 40125 at the second
                        val nextLimit = validLevelList[
                            if (mException.errorCode == 40123) 1 else 2
                        ]

                        // The string is chosen by the same error-code test as the index above, so
                        // the level text and the amount always refer to the same list entry.
                        val topText = if (mException.errorCode == 40123)
                            R.string.h_CompleteLevel1
                        else
                            R.string.h_CompleteLevel2

                        val verToNextLmt = String.format(
                            context.resources.getString(topText),
                            DecimalUtils.safeFixed(
                                max(nextLimit.limitAmountEv, 0L) / 10.0.pow(
                                    valueScale.toDouble()
                                ), 2
                            ) + "USD"
                        )

                        mBinding.tvMessage.visibility = View.VISIBLE
                        mBinding.tvMessage.text = SpanBuilder.create(verToNextLmt)
                            .addBoldPart(
                                DecimalUtils.safeFixed(
                                    max(nextLimit.limitAmountEv, 0L) / 10.0.pow(valueScale.toDouble()),
                                    2
                                ) + "USD",
                                ColorUtils.getColor(
                                    mContext,
                                    R.color.main
                                )
                            )
                            .build()
                    }
                    // Both 40123 and 40125 end with a verify button and a visible second button,
                    // whatever level list size was seen.
                    mBinding.btnBottom1.text = context.getString(R.string.h_GoVerify)
                    mBinding.btnBottom1.setOnClickListener { v -> onGoVerifyClick(this, v) }
                    mBinding.btnBottom2.visibility = View.VISIBLE
                    mBinding.btnBottom2.text = context.getString(R.string.h_Trytmr)
                    mBinding.btnBottom2.setOnClickListener { v -> onTryLaterClick(this, v) }
                }

                // This branch sets only btnBottom1; btnBottom2 is not touched.
                40127 -> {
                    mBinding.tvTitle.text = context.getString(R.string.h_Yourwithdrawlimit)
                    mBinding.tvMessage.visibility = View.VISIBLE
                    mBinding.tvMessage.text = context.getText(R.string.h_Tryagaintmr)

                    mBinding.btnBottom1.text = context.getString(R.string.btn_confirm)
                    mBinding.btnBottom1.setOnClickListener { v -> onTryAgainConfirmClick(this, v) }
                }

                // No message is set for 40128, so the amount rows filled in above carry the
                // detail.
                40128 -> {
                    mBinding.tvTitle.text = context.getString(R.string.h_Yourwithdrawlimit)
                    mBinding.btnBottom1.text = context.getString(R.string.btn_confirm)
                    mBinding.btnBottom1.setOnClickListener { v -> onLimitConfirmClick(this, v) }
                }

                //KYC验证中 40124 40126
                40124, 40126 -> {
                    // The pending branch swaps the icon and hides the whole limit detail block, so
                    // the amounts filled in above are not shown.
                    mBinding.ivIconState.setImageResource(R.drawable.ic_trade_result_warn)
                    mBinding.tvTitle.text = context.resources.getText(R.string.h_IdenVeryKYC)
                    mBinding.tvMessage.visibility = View.VISIBLE
                    mBinding.tvMessage.text = context.resources.getText(R.string.h_KYCbeingVerified)
                    mBinding.layoutLimitDetail.visibility = View.GONE

                    mBinding.btnBottom1.text = context.getString(R.string.btn_confirm)
                    mBinding.btnBottom1.setOnClickListener { v -> onKycPendingConfirmClick(this, v) }
                }

                70201 -> {
                    // 输入提币大于限额
                    mBinding.layoutItemPerLimit.visibility = View.VISIBLE
                    mBinding.layoutItemTodayRemain.visibility = View.GONE
                    mBinding.layoutItemTodayUsed.visibility = View.GONE
                    mBinding.layoutItemTodayLimit.visibility = View.GONE
                    mBinding.tvTitle.text =
                        context.getString(R.string.wdlimit_withdraw_exceed_limit_per)
                    mBinding.btnBottom1.text = context.getString(R.string.btn_confirm)

                    mBinding.btnBottom1.setOnClickListener { v -> onPerLimitConfirmClick(this, v) }
                }

                70202 -> {
                    mBinding.tvTitle.text = context.getString(R.string.h_Yourwithdrawlimit)
                    // This is the only branch that makes btnDaySettings visible; its listener was
                    // already attached in onCreateView.
                    mBinding.btnDaySettings.visibility = View.VISIBLE
                    mBinding.btnBottom1.text = context.getString(R.string.btn_confirm)
                    mBinding.btnBottom1.setOnClickListener { v -> onDayLimitConfirmClick(this, v) }
                }

                else -> {
                }
            }
    }

    companion object {
        /**
         * Accepts 40123 through 40128 inclusive plus 70201 and 70202, exactly the codes that have
         * branches in onCreateView; for example, 40129 returns false.
         */
        fun checkLimitErrorCode(e: SelnenorException): Boolean {
            val errorCode = e.errorCode
            return (errorCode in 40123..40128
                    || errorCode == 70201
                    || errorCode == 70202)
        }


        private fun onPerLimitConfirmClick(dialog: WithLimitWarnDialog, view: View) {
            dialog.dismiss()
        }

        private fun onDayLimitConfirmClick(dialog: WithLimitWarnDialog, view: View) {
            dialog.dismiss()
        }

        private fun onCloseClick(dialog: WithLimitWarnDialog, view: View) {
            dialog.dismiss()
        }

        private fun onDaySettingsClick(dialog: WithLimitWarnDialog, view: View) {
            // Dismisses before starting the settings activity with the dialog's context.
            // onPerSettingsClick below does the same, so both settings buttons lead to one screen.
            dialog.dismiss()
            WithdrawLimitSettingActivity.start(dialog.mContext)
        }

        private fun onPerSettingsClick(dialog: WithLimitWarnDialog, view: View) {
            dialog.dismiss()
            WithdrawLimitSettingActivity.start(dialog.mContext)
        }

        private fun onGoVerifyClick(dialog: WithLimitWarnDialog, view: View) {
            // Unlike the settings handlers, this one starts KYC navigation first and dismisses the
            // dialog afterwards.
            KycHelper.gotoKyc(dialog.mContext)
            dialog.dismiss()
        }

        private fun onTryLaterClick(dialog: WithLimitWarnDialog, view: View) {
            // This and the handlers below only dismiss the dialog, and no handler in the companion
            // reads its view argument.
            dialog.dismiss()
        }

        private fun onKycPendingConfirmClick(dialog: WithLimitWarnDialog, view: View) {
            dialog.dismiss()
        }

        private fun onTryAgainConfirmClick(dialog: WithLimitWarnDialog, view: View) {
            dialog.dismiss()
        }

        private fun onLimitConfirmClick(dialog: WithLimitWarnDialog, view: View) {
            dialog.dismiss()
        }

    }

}
