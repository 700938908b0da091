/*
 * Shows a bottom sheet that confirms a fiat withdrawal: amount, fee, net amount received and the
 * bank card to pay into. It observes the presenter's selectCardState, and each emission refreshes
 * the amount texts and the bank section together. Two flags, the privacy checkbox and whether a
 * card is bound, are combined in updateBottomBtn to enable the confirm button. Confirming closes
 * the sheet and then hands off to the presenter.
 */
package com.selnenor.app.ui.trade.fiat

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import app.fiat.deposit.FiatCardListDialog

import app.util.CollectionUtils
import app.util.DecimalUtils
import app.util.DrawableUtils2

import com.selnenor.app.R
import com.selnenor.app.databinding.DialogFiatWithdrawConfirmOrderBinding
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawCard
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig

import app.text.NumberFormatter

import app.util.currency.FiatCurrencyUtils

import app.util.ColorUtils

import decoration.DebouncedClickListener

import com.selnenor.app.common.util.DialogUtils
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog

class FiatWithdrawConfirmDialog(
    context: Context,
    private val viewModel: FiatWithdrawPresenter,
) : BaseBottomSheetDialog(context) {


    /**
     * Inflated with no parent when the dialog is built; buildRootView hands its root over as the
     * dialog content.
     */
    private val binding: DialogFiatWithdrawConfirmOrderBinding = DialogFiatWithdrawConfirmOrderBinding.inflate(LayoutInflater.from(context))

    /**
     * Both flags start true; updateBottomBtn enables confirm only while both hold.
     */
    private var privacyChecked = true
    private var bankSelected = true

    override fun getLayoutResId(): Int = -1

    override fun buildRootView(): View = binding.root

    override fun onCreateView(view: View) {
        //隐私协议
        setupPrivacyCheck()
        // The dialog is the lifecycle owner, so every card-state change redraws both the amounts
        // and the bank info.
        viewModel.selectCardState.observe(this) { onSelectCardChanged(it) }
        binding.apply {
            btnConfirm.setOnClickListener { onConfirmClick(it) }
            ivFeeTips.setOnClickListener { onFeeTipsClick(it) }
        }
    }

    private fun onSelectCardChanged(state: FiatWithdrawPresenter.WithdrawCardState) {
        updateAmounts(state.card, state.method)
        updateBankInfo(state.card, state.accountData)
    }


    /**
     * 金额等
     */
    fun updateAmounts(card: FiatWithdrawCard?, selectedMethod: FiatWithdrawConfig.Method?) {
        val precision = FiatCurrencyUtils.getPrecision(viewModel.fiatCurrency)
        // The selected card's fee wins, then the method's fee, then the "--" placeholder; e.g. no
        // card and a method fee of "2" gives "2".
        val fee = card?.fee ?: selectedMethod?.fee ?: "--"
        binding.tvPayAmount.text =
            NumberFormatter.of(viewModel.withdrawAmount).precision(precision).removeEndZeros().toPlainString() + " " + viewModel.fiatCurrency
        binding.tvFeeAmount.text =
            NumberFormatter.of(fee).precision(precision).removeEndZeros().toPlainString() + " " + viewModel.fiatCurrency

        // Net amount is withdrawal minus fee, e.g. "100" and "2.5" give 97.5; only this figure
        // gets thousands separators.
        val receiveAmount = DecimalUtils.subtract(
            DecimalUtils.parseDoubleSafe(viewModel.withdrawAmount), DecimalUtils.parseDoubleSafe(fee)
        )
        binding.tvReceiveAmount.text =
            NumberFormatter.of(receiveAmount).precision(precision)
                .comma3Style().removeEndZeros().toPlainString() + " " + viewModel.fiatCurrency
    }


    /**
     * 银行卡等
     */
    fun updateBankInfo(selectedCard: FiatWithdrawCard?, accountData: List<FiatWithdrawCard>?) {
        // No bound accounts: show the bind-card prompt, whose click starts binding a new card, and
        // block confirmation.
        if (CollectionUtils.isEmpty(accountData)) {
            binding.layoutEmptyBank.visibility = View.VISIBLE
            binding.layoutBankInfo.visibility = View.GONE
            binding.layoutEmptyBank.background = DrawableUtils2.createSolidStrokeDrawable(
                mContext, 8, ColorUtils.getColor(mContext, R.color.card_bg_ahead), 1f, ColorUtils.getColor(mContext, R.color.main)
            )
            binding.layoutEmptyBank.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    viewModel.onClickBindNewCard(mContext)
                }
            })
            bankSelected = false
        } else {
            // With accounts but no selected card, neither layout is touched and bankSelected keeps
            // its previous value.
            if (selectedCard != null) {
                binding.layoutEmptyBank.visibility = View.GONE
                binding.layoutBankInfo.visibility = View.VISIBLE
                binding.layoutBankInfo.background = DrawableUtils2.createSolidStrokeDrawable(
                    mContext, 8, ColorUtils.getColor(mContext, R.color.card_bg_ahead), 1f, ColorUtils.getColor(mContext, R.color.card_stroke)
                )
                binding.layoutBankInfo.setOnClickListener(object : DebouncedClickListener() {
                    override fun doClick(v: View) {
                        // The card list shares this presenter, so a pick there returns through
                        // selectCardState.
                        FiatCardListDialog(mContext, viewModel).show()
                    }
                })
                binding.tvBankName.text = selectedCard.bankName
                binding.tvBankNumber.text = selectedCard.bankAccountNumber
                bankSelected = true
            }
        }
        // Runs on every path, so the button reflects the latest bankSelected.
        updateBottomBtn()
    }

    fun setupPrivacyCheck() {
        binding.tvPrivacy.text = LegendPrivacyView.getPrivacyText(mContext, false)
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // Initial icon mirrors privacyChecked, which starts true.
        binding.imgPrivacyCheck.setImageResource(if (privacyChecked) R.drawable.ic_basic_check_square_checked_fill else R.drawable.ic_basic_check_square_uncheck)
        binding.imgPrivacyCheck.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                // Flip the flag, redraw the icon to match, then re-evaluate the confirm button.
                privacyChecked = !privacyChecked
                binding.imgPrivacyCheck.setImageResource(if (privacyChecked) R.drawable.ic_basic_check_square_checked_fill else R.drawable.ic_basic_check_square_uncheck)
                updateBottomBtn()
            }
        })
    }

    private fun onConfirmClick(view: View?) {
        // The sheet closes before the presenter starts the withdrawal.
        dismiss()
        viewModel.onClickConfirmWithdraw()
    }

    private fun onFeeTipsClick(view: View?) {
        showFeeTips()
    }

    private fun updateBottomBtn() {
        binding.btnConfirm.isEnabled = privacyChecked && bankSelected
    }

    fun showFeeTips() {
        // trimIndent strips the shared indentation so the numbered lines start flush left.
        val message = """
            1. ${mContext.getString(R.string.fiatWithdraw_fee30)}
            2. ${mContext.getString(R.string.fiatWithdraw_fee5000)}
            3. ${mContext.getString(R.string.fiatWithdraw_incurFee)}
            """.trimIndent()

        DialogUtils.showBottomTips(mContext, mContext.getString(R.string.fiatWithdraw_fee), message)
    }

}
