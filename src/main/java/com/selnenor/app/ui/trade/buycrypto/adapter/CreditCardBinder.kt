/*
 * Fills a credit-card channel row in the buy-crypto list from a ChannelOptionData item, and
 * returns 4 as the item type it handles. The row shows the channel's price for one unit of the
 * digital currency, plus its supported payment ways. In preview mode the price and unit are
 * hidden, an arrow appears, and a tap calls onClickPreviewChannel instead of selecting the
 * channel.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterBuycryptoChannelCreditCardBinding
import app.util.currency.FiatCurrencyUtils

class CreditCardBinder : ChannelItemProvider<AdapterBuycryptoChannelCreditCardBinding>() {
    private val itemType: Int = 4

    override fun getItemType(): Int {
        return itemType
    }

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelCreditCardBinding {
        return AdapterBuycryptoChannelCreditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    public override fun onBindViewBinding(
        holder: BaseViewHolder2, binding: AdapterBuycryptoChannelCreditCardBinding, data: ChannelItem
    ) {
        // Items of any other kind are left unbound, and nothing below runs.
        if (data !is ChannelOptionData) return

        val context = holder.context
        val channel = data.channel

        binding.tvName.text = context.getString(R.string.buycrypto_b2c_creadit_card)
        // The text is the currency sign, a space and the channel price. If getSign returns "$" and
        // price is "65000", the text is "$ 65000", and the unit line reads "≈ 1 BTC" for digital
        // currency "BTC".
        binding.tvPrice.text = FiatCurrencyUtils.getSign(channel.fiatCurrency) + " " + channel.price
        binding.tvUnit.text = "≈ 1 " + channel.digitalCurrency

        fillSupportPayInText(binding.tvSupportPay, channel.supportPayWay)

        // Both branches set every visibility and the click listener, because a reused row view
        // must not keep the other mode's state.
        if (!isPreviewMode()) {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvUnit.visibility = View.VISIBLE
            binding.imgArrowMore.visibility = View.GONE

            updateItemViewSelected(binding.root, binding.imgSelected, isChannelSelected(channel))
            holder.itemView.setOnClickListener { onClickSelectChannel(channel) }
        } else {
            binding.tvPrice.visibility = View.GONE
            binding.tvUnit.visibility = View.GONE
            binding.imgArrowMore.visibility = View.VISIBLE

            // A preview row is always drawn unselected.
            updateItemViewSelected(binding.root, binding.imgSelected, false)
            holder.itemView.setOnClickListener { onClickPreviewChannel() }
        }
    }
}
