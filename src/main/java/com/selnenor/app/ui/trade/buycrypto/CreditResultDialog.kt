/*
 * Shows the result of a credit card buy, sell or card-bind order in a dialog, and changes its
 * icon, texts and buttons as the order's trade state changes. The view model is built from the
 * order and the bind flag. onCreateView subscribes to its tradeState, and bindState renders each
 * new state string once. Button handlers dismiss the dialog and then either ask the view model to
 * navigate or pass a retry to mecuryoFlow when one is set. Every dismissal ends in
 * viewModel.release through the dismiss listener.
 */
package com.selnenor.app.ui.trade.buycrypto

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBuycryptoCreditResultBinding
import com.selnenor.app.manager.trade.buycrypto.CreditCardOrder
import com.selnenor.app.manager.trade.buycrypto.CreditHistoryOrder
import com.selnenor.app.ui.trade.buycrypto.channel.CreditCardChannel2
import app.payment.CardBindEvent
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat

/**
 * The caller should set mecuryoFlow before a failed or user-action state arrives, because retries
 * depend on it.
 */
class CreditResultDialog(context: Context, order: CreditCardOrder, isBind: Boolean) : BaseDialog(context) {

    private val binding: DialogBuycryptoCreditResultBinding = DialogBuycryptoCreditResultBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only in the failed branch when no retry option is shown. It makes the close button also
     * jump to the buy-crypto screen.
     */
    private var shouldJumpOnClose = false
    private var viewModel = CreditResultViewModel(context, order, isBind)
    /**
     * Optional. When it is null, failures get only a confirm button, and a user-action state just
     * closes the dialog.
     */
    var mecuryoFlow: CreditCardChannel2? = null
         set
    /**
     * Holds the last rendered state string so that repeated emissions of the same state neither
     * redo the views nor post events again.
     */
    private var lastState: String = ""

    /**
     * The dismiss listener runs for every way the dialog closes. Touches outside the dialog do not
     * close it.
     */
    init {
        setOnDismissListener(::onDialogDismissed)
        setCanceledOnTouchOutside(false)
    }

    override fun buildRootView(): View = binding.root

    /**
     * The layout comes from buildRootView through the binding, not from a resource id.
     */
    override fun getLayoutResId(): Int = -1

    override fun onCreateView(root: View) {
        binding.btnClose.setOnClickListener(::onCloseClick)
        // observeForever hands every emitted state to bindState without a lifecycle owner.
        viewModel.tradeState.observeForever(::onTradeStateChanged)
    }

    private fun onTradeStateChanged(b: CreditResultViewModel.TradeState?) {
        bindState(b!!)
    }

    private fun bindState(b: CreditResultViewModel.TradeState) {
        // If processing is emitted twice, it is rendered once. lastState is updated before the
        // when, even for states that match no branch.
        if (lastState == b.state) return
        lastState = b.state

        val isBuy = b.isBuy
        val order: CreditHistoryOrder? = b.historyOrder
        val icon = binding.icon
        val tvTitle: TextView = binding.tvTitle
        val tvDesc: TextView = binding.tvDesc
        val btnBottom: MaterialButton = binding.btnBottom
        val btnLeftOption: MaterialButton = binding.btnLeftOption

        // Succeed, failed and user-action states need a non-null historyOrder. Otherwise, and for
        // any unlisted state, the views stay as they were.
        when {
            b.state == CreditResultViewModel.STATUS_PROCESSING -> {//processing
                icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_trade_result_progress))
                if (b.isBind) {
                    tvTitle.setText(R.string.buycrypto_OrderHistoryPro)
                    tvDesc.setText(R.string.buycrypto_b2c_bind_processing_note)
                } else {
                    tvTitle.setText(R.string.buycrypto_b2c_transcation_processing)
                    tvDesc.setText(R.string.buycrypto_b2c_processing_note)
                }
                btnLeftOption.visibility = View.GONE
                // Buys go back to buying, and sells go to the history screen.
                if (isBuy) {
                    btnBottom.text = mContext.getString(R.string.buycrypto_buyCrypto)
                    btnBottom.setOnClickListener(::onProcessingBuyClick)
                } else {
                    btnBottom.text = mContext.getString(R.string.creditsell_viewHistory)
                    btnBottom.setOnClickListener(::onProcessingHistoryClick)
                }
            }
            b.state == CreditResultViewModel.STATUS_SUCCEED && order != null -> {//success
                icon.rotation = 0f
                icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_trade_result_success))
                if (b.isBind) {
                    // Posted once per move into the succeed state, because of the lastState check
                    // above.
                    EventBus.getDefault().post(CardBindEvent())
                    tvTitle.text = mContext.getString(R.string.buycrypto_credit_bind_success)
                    tvDesc.text = mContext.getString(R.string.buycrypto_credit_bind_success_desc)
                    btnBottom.text = mContext.getString(R.string.buycrypto_buyCrypto)
                    btnBottom.setOnClickListener(::onBindSuccessClick)
                } else {
                    tvTitle.setText(R.string.buycrypto_b2c_transcation_completed)
                    if (isBuy) {
                        // Amount and currency are joined with a space. For example, digitalAmount
                        // "0.5" and digitalCurrency "BTC" fill the format argument with "0.5 BTC".
                        tvDesc.text = mContext.getString(
                                R.string.buycrypto_b2c_buy_suc, order.digitalAmount + " " + order.digitalCurrency
                        )
                        btnLeftOption.visibility = View.VISIBLE
                        btnLeftOption.text = mContext.getString(R.string.buycrypto_b2c_view_asset)
                        btnLeftOption.setOnClickListener(::onViewAssetClick)
                        btnBottom.text = mContext.getString(R.string.buycrypto_buyCrypto)
                        btnBottom.setOnClickListener(::onSuccessBuyClick)
                    } else {
                        tvDesc.text = mContext.getString(R.string.creditsell_credit_sell_suc_tip)
                        btnBottom.text = mContext.getString(R.string.creditsell_viewHistory)
                        btnBottom.setOnClickListener(::onSellSuccessHistoryClick)
                    }
                }
            }
            b.state == CreditResultViewModel.STATUS_FAILED && order != null -> {
                icon.rotation = 0f
                icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_trade_result_fail))
                tvDesc.text = order.orderMsg
                // Retry is offered only for bind or buy orders. A failed sell always falls through
                // to the confirm-only case.
                val hasRetry = b.isBind || isBuy

                // The channel name must equal one of these two strings exactly.
                val channelSupportRetry = "Finaro" == order.channelName || "Mercuryo" == order.channelName
                // All of these must hold: the order can be retried, mecuryoFlow is set, the
                // channel supports retry, and the error is not a card issue error. After that,
                // findOptionChannel must also return an option, or the fallback below is used.
                if (hasRetry && (mecuryoFlow != null && channelSupportRetry
                                && !order.isCardIssueError)) {
                    val option = order.findOptionChannel()
                    if (option != null) {
                        tvTitle.text =
                                if (b.isBind) mContext.getString(R.string.buycrypto_b2c_bind_card_failed)
                                else mContext.getString(R.string.buycrypto_b2c_payment_failed)
                        btnLeftOption.visibility = View.VISIBLE
                        btnLeftOption.text = mContext.getString(R.string.buyPremiumTryagain)
                        // The lambdas capture this dialog and the chosen option. Try again calls
                        // tryOnBindFail with false, and another card calls it with true.
                        btnLeftOption.setOnClickListener { v -> onRetryPaymentClick(this, option, v) }
                        btnBottom.text = mContext.getString(R.string.buycrypto_credit_another_card)
                        btnBottom.setOnClickListener { v -> onAnotherCardClick(this, option, v) }
                        // Returning here skips the fallback, so shouldJumpOnClose stays false and
                        // the close button only dismisses.
                        return
                    }
                }

                // Any fallback failure makes the close button behave like confirm and navigate to
                // buy crypto.
                shouldJumpOnClose = true
                if (b.isBind) {
                    tvTitle.text = mContext.getString(R.string.buycrypto_b2c_bind_card_failed)
                    btnBottom.text = mContext.getString(R.string.btn_confirm)
                    btnBottom.setOnClickListener(::onBindFailConfirmClick)
                } else if (isBuy) {
                    tvTitle.text = mContext.getString(R.string.buycrypto_b2c_payment_failed)
                    btnBottom.text = mContext.getString(R.string.btn_confirm)
                    btnBottom.setOnClickListener(::onPaymentFailedConfirmClick)
                } else {
                    tvTitle.text = mContext.getString(R.string.creditsell_tranFailed)
                    btnBottom.text = mContext.getString(R.string.btn_confirm)
                    btnBottom.setOnClickListener(::onTranFailedConfirmClick)
                }
            }
            b.state == CreditResultViewModel.STATUS_USER_ACTION && order != null -> {
                // The dialog is dismissed first, and then the flow is retried with the order's PCI
                // auth config. If mecuryoFlow is null, the dialog is only dismissed.
                dismiss()
                val auth = order.getPciAuthConfig()
                mecuryoFlow?.retryOnPciAuthConfig(auth)
            }
        }

    }

    private fun onProcessingBuyClick(v: View) {
        dismiss()
        viewModel.jumpBuyCrypto(mContext)
    }

    private fun onProcessingHistoryClick(v: View) {
        dismiss()
        viewModel.jumpHistory(mContext)
    }

    private fun onBindSuccessClick(v: View) {
        dismiss()
    }


    private fun onPaymentFailedConfirmClick(v: View) {
        dismiss()
        viewModel.jumpBuyCrypto(mContext)
    }

    private fun onTranFailedConfirmClick(v: View) {
        dismiss()
        viewModel.jumpBuyCrypto(mContext)
    }

    /**
     * Works on the dialog passed in, not on the receiver. The false flag keeps the current card.
     */
    private fun onRetryPaymentClick(dialog: CreditResultDialog, option: CreditHistoryOrder.Option, v: View) {
        dialog.dismiss()
        dialog.mecuryoFlow?.tryOnBindFail(false, option)
    }

    /**
     * Same as retry, but the true flag asks tryOnBindFail to use another card.
     */
    private fun onAnotherCardClick(dialog: CreditResultDialog, option: CreditHistoryOrder.Option, v: View) {
        dialog.dismiss()
        dialog.mecuryoFlow?.tryOnBindFail(true, option)
    }

    private fun onBindFailConfirmClick(v: View) {
        dismiss()
        viewModel.jumpBuyCrypto(mContext)
    }

    /**
     * Also runs after the dismiss calls in every click handler, so release happens exactly once
     * per close.
     */
    private fun onDialogDismissed(di: DialogInterface) {
        viewModel.release()
    }

    /**
     * dismiss runs before the navigation check. Navigation happens only after a failure that
     * showed no retry option.
     */
    private fun onCloseClick(v: View) {
        dismiss()
        if (shouldJumpOnClose) {
            viewModel.jumpBuyCrypto(mContext)
        }
    }

    private fun onSuccessBuyClick(v: View) {
        dismiss()
        viewModel.jumpBuyCrypto(mContext)
    }

    private fun onViewAssetClick(v: View) {
        dismiss()
        viewModel.jumpViewAssets(mContext)
    }
    private fun onSellSuccessHistoryClick(v: View) {
        dismiss()
        viewModel.jumpHistory(mContext)
    }
}
