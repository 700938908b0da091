/*
 * Shows the payment channels of a ChannelListViewModel in a RecyclerView, together with a preview
 * of what the user pays and the estimated amount received. onCreateView sets up the adapter and
 * the confirm button, then runs refreshAll once and again each time selectChannelState emits a
 * state that differs from the last one seen. refreshAll reads the view model's current selection:
 * refreshTradePreview saves that state and fills in the pay fields, refreshReceiveAmount fills in
 * the receive amount and sets whether confirm is enabled, and then the adapter reloads its data.
 * The dialog only reads the shared view model, except on confirm, when it asks it to refresh
 * pricing.
 */
package com.selnenor.app.ui.trade.buycrypto

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBuycryptoChannelListBinding
import com.selnenor.app.ui.trade.buycrypto.adapter.ChannelAdapter
import app.util.currency.CurrencyUtils
import app.util.DecimalUtils
import app.text.NumberFormatter

/**
 * payAmount is the amount the user entered; the default of 0.0 hides the trade preview entirely.
 */
class ChannelListDialog(
    context: Context,
    private val mChannelListViewModel: ChannelListViewModel,
    private val payAmount: Double = 0.0
) : ViewBindingDialog<DialogBuycryptoChannelListBinding>(context) {

    private var adapter: ChannelAdapter? = null
    /**
     * Snapshot of the selection state at the last preview refresh, used by the observer to skip
     * redundant refreshes; stays null until a channel is selected.
     */
    private var lastChannelState: ChannelListViewModel.ChannelState? = null

    override fun onCreateViewBinding(): DialogBuycryptoChannelListBinding {
        return DialogBuycryptoChannelListBinding.inflate(LayoutInflater.from(mContext))
    }

    companion object {
        fun show(context: Context, viewModel: ChannelListViewModel, inputPayAmount: Double) {
            val dialog = ChannelListDialog(context, viewModel, inputPayAmount)
            dialog.show()
        }
    }

    override fun onCreateView(root: View) {
        adapter = ChannelAdapter(mContext, mChannelListViewModel, false)
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        dialogBinding.recyclerView.adapter = adapter
        dialogBinding.btnBottomConfirm.setOnClickListener {
            // Requests a pricing refresh with a null argument on the shared view model before
            // closing; the dialog does not wait for the result.
            mChannelListViewModel.refreshSelectChannelPricing(null)
            dismiss()
        }

        // Runs before observing so the views are filled at once; if the observer then receives the
        // same current value, the comparison below drops it, because refreshTradePreview has just
        // stored it.
        refreshAll()
        mChannelListViewModel.selectChannelState.observe(this) {
            // avoid unnecessary refresh
            val lastState = lastChannelState
            // Only these four fields are compared, so a change in any other field of the state
            // does not refresh the dialog.
            if (lastState != null
                && lastState.channel == it.channel
                && lastState.subChannel == it.subChannel
                && lastState.card == it.card
                && lastState.destinationPrice == it.destinationPrice
            ) {
                return@observe
            }
            refreshAll()
        }
    }

    private fun refreshAll() {
        refreshTradePreview()
        refreshReceiveAmount()
        adapter?.refreshAdapterData()
    }

    private fun refreshReceiveAmount() {
        val channel = mChannelListViewModel.selectChannel
        if (channel == null) {
            dialogBinding.btnBottomConfirm.isEnabled = false
            return
        }

        if (mChannelListViewModel.isBuy) {
            val price = mChannelListViewModel.selectCardPrice
            val amount = if (price != null) price.digitalAmount else channel.digitalAmount
            // When the entered amount differs from the channel's quote, "--" is shown instead of a
            // receive estimate that would belong to a different amount.
            dialogBinding.tvReceiveAmount.text = if (isPayAmountMatched) amount else "--"
        } else {
            val price = mChannelListViewModel.selectDestinationPrice
            val amount = if (price != null) price.fiatAmount else channel.fiatAmount
            dialogBinding.tvReceiveAmount.text = if (isPayAmountMatched) amount else "--"
        }
        // Confirm is enabled only when the view model reports the selection ready; with no channel
        // it is disabled above.
        dialogBinding.btnBottomConfirm.isEnabled = mChannelListViewModel.checkSelectChannelReady()
    }

    fun refreshTradePreview() {
        // Returns before saving lastChannelState, so with no channel selected every later emission
        // triggers a full refresh.
        val channel = mChannelListViewModel.selectChannel ?: return
        lastChannelState = mChannelListViewModel.selectChannelState.value

        // A zero or negative entered amount, including the default, hides the preview.
        if (payAmount <= 0) {
            dialogBinding.layoutTradePreview.visibility = View.GONE
            return
        }

        dialogBinding.layoutTradePreview.visibility = View.VISIBLE
        if (mChannelListViewModel.isBuy) {
            dialogBinding.tvPayTitle.text = "${mContext.getString(R.string.c2c_pay)}:"
            dialogBinding.tvReceiveTitle.text = "${mContext.getString(R.string.buy_crypto_receive_est)}:"
            dialogBinding.tvPayCurrency.text = channel.fiatCurrency
            // A matching amount shows the channel's own quoted string; otherwise the entered
            // amount is formatted with 2 decimals for fiat here and 4 for crypto in the sell
            // branch.
            dialogBinding.tvPayAmount.text = if (isPayAmountMatched) channel.fiatAmount else
                NumberFormatter.of(payAmount).precision(2).removeEndZeros().toPlainString()
            dialogBinding.tvReceiveCurrency.text = CurrencyUtils.getDisplayName(channel.digitalCurrency)
        } else {
            dialogBinding.tvPayTitle.text = "${mContext.getString(R.string.orderSell)}: "
            dialogBinding.tvReceiveTitle.text = "${mContext.getString(R.string.buy_crypto_receive_est)}:"
            dialogBinding.tvPayCurrency.text = CurrencyUtils.getDisplayName(channel.digitalCurrency)
            dialogBinding.tvPayAmount.text = if (isPayAmountMatched) channel.digitalAmount else
                NumberFormatter.of(payAmount).precision(4).removeEndZeros().toPlainString()
            dialogBinding.tvReceiveCurrency.text = channel.fiatCurrency
        }
    }

    // whether the entered amount equals the amount quoted by the selected channel
    val isPayAmountMatched: Boolean
        get() {
            // With no channel the amounts never count as matched, so the preview shows the raw
            // input and the receive amount shows "--".
            val channel = mChannelListViewModel.selectChannel ?: return false

            if (mChannelListViewModel.isBuy) {
                // Buy compares the fiat amounts at 2 decimals and sell compares the digital
                // amounts at 4, the same precisions used when formatting the preview.
                return DecimalUtils.safeFixed(payAmount, 2) == DecimalUtils.safeFixed(channel.fiatAmount, 2)
            } else {
                return DecimalUtils.safeFixed(payAmount, 4) == DecimalUtils.safeFixed(channel.digitalAmount, 4)
            }
        }

}
