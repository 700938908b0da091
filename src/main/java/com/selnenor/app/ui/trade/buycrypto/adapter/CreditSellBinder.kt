/*
 * Fills a credit-card sell row from a CreditSellItem, the item class that passes the same 8 that
 * this binder returns as its type. It uses the same layout steps as the credit-card row. The shown
 * price and the selection come from the item's DestinationPrice, so one channel can fill several
 * rows that differ by price. Preview mode hides price and unit and routes taps to
 * onClickPreviewChannel.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterBuycryptoChannelCreditSellBinding
import app.util.currency.FiatCurrencyUtils

class CreditSellBinder : ChannelItemProvider<AdapterBuycryptoChannelCreditSellBinding>() {
    private val itemType: Int = 8

    override fun getItemType(): Int {
        return itemType
    }

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelCreditSellBinding {
        return AdapterBuycryptoChannelCreditSellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    public override fun onBindViewBinding(
        holder: BaseViewHolder2, binding: AdapterBuycryptoChannelCreditSellBinding, data: ChannelItem
    ) {
        if (data !is CreditSellItem) return

        val context = holder.context
        val channel = data.channel
        val price = data.price

        binding.tvName.text = context.getString(R.string.buycrypto_b2c_creadit_card)
        // This uses price.price rather than channel.price. For example, sign "€" and price
        // "3100.5" give "€ 3100.5".
        binding.tvPrice.text = FiatCurrencyUtils.getSign(channel.fiatCurrency) + " " + price.price
        binding.tvUnit.text = "≈ 1 " + channel.digitalCurrency

        fillSupportPayInText(binding.tvSupportPay, channel.supportPayWay)

        // Every branch resets the three visibilities and the listener, so a reused row does not
        // carry over the other mode.
        if (!isPreviewMode()) {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvUnit.visibility = View.VISIBLE
            binding.imgArrowMore.visibility = View.GONE

            // Selection is checked and set with the channel and the price together, not with the
            // channel alone.
            updateItemViewSelected(binding.root, binding.imgSelected, isChannelSelected(channel, price))
            holder.itemView.setOnClickListener { onClickSelectChannel(channel, price) }
        } else {
            binding.tvPrice.visibility = View.GONE
            binding.tvUnit.visibility = View.GONE
            binding.imgArrowMore.visibility = View.VISIBLE

            updateItemViewSelected(binding.root, binding.imgSelected, false)
            holder.itemView.setOnClickListener { onClickPreviewChannel() }
        }
    }
}
