/*
 * Bottom-sheet-style dialog that shows the details of a trade quote: price impact, fee and
 * expected received amount. onCreateView binds the fields from the current QuoteBean and wires the
 * close button. updateBean swaps in a newer quote and rebinds the same views, so the dialog can
 * stay open while quotes refresh.
 */
package com.selnenor.app.ui.meme

import app.util.DecimalUtils.formatDouble
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogMemeTradeDetailBinding
import app.decimal.doubleRound
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.QuoteBean
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.util2.formatDouble
import app.util2.multiply
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import app.util2.gone

class TradeDetailDialog(
    context: Context,
    mQuoteBean: QuoteBean,
    private val useCoinSymbol: Boolean,
    private val mCoin: MemeCoinDetail
) : SingleBindingDialog<DialogMemeTradeDetailBinding>(context) {

    private var quote: QuoteBean = mQuoteBean



    private fun bindDetails() {
        // The price-impact row is shown only for chainId 41 and hidden for every other chain.
        if (mCoin.chainId == 41){
            // priceImpactPct is a fraction: 0.031 becomes 3.1, which is displayed as about 3.1%
            // and falls in the yellow band.
            val priceImpact = multiply(quote.priceImpactPct.safeDouble(), 100.0)
            binding.impactTv.setText("≈" + formatDouble(priceImpact, 2) + "%")
            // The bands are checked from the highest down: 5 or more uses meme_down, at least 2
            // uses meme_yellow, and anything lower, including zero or a value safeDouble could not
            // parse, uses meme_up.
            when {
                priceImpact >= 5.0 -> binding.impactTv.setTextColor(context.getColor(R.color.meme_down))
                priceImpact >= 2.0 -> binding.impactTv.setTextColor(context.getColor(R.color.meme_yellow))
                else -> binding.impactTv.setTextColor(context.getColor(R.color.meme_up))
            }
        }else{
            binding.layoutImpact.gone()
        }

        binding.feeTv.setText("≈$" + StringUtil.formatNumberComma3(quote.fee.removeExtraZeroAtEnd()))
        // The received amount is labelled with the coin's symbol when useCoinSymbol is set;
        // otherwise it is labelled as USDT.
        val coinSymbol = if (useCoinSymbol) mCoin.coin else "USDT"
        binding.getValueTv.setText(
            "≈" + StringUtil.formatNumberComma3(quote.outAmount.doubleRound(8, true)) + " " + coinSymbol
        )
    }

    private fun bindCloseButton() {
        // The interval is 500 ms, so a second tap within half a second of an accepted one is
        // ignored.
        binding.closeIv.setOnClickListener(DebouncedClickListener(interval = 500, view = binding.closeIv, dialog = this))
    }

    override fun onCreateView(view: View?) {
        bindDetails()
        bindCloseButton()
    }

    override fun getViewBinding(): DialogMemeTradeDetailBinding {
        return DialogMemeTradeDetailBinding.inflate(LayoutInflater.from(context))
    }

    fun updateBean(bean: QuoteBean) {
        quote = bean
        bindDetails()
    }

    // Dismisses the dialog, ignoring clicks that come within [interval] ms of the last accepted one.
    class DebouncedClickListener(
        private var lastClickTime: Long = 0,
        private val interval: Int,
        private val view: View,
        private val dialog: TradeDetailDialog
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first tap always passes: a tap at time t is
            // accepted, one at t+300 is dropped, and one at t+600 is accepted.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                dialog.dismiss()
            }
        }
    }


}
