/*
 * Binds the Google Pay row, which arrives as a ChannelFiatSellItem. In the full list it shows the
 * price, the unit and selection styling, and a click selects the channel. In preview mode it hides
 * the price and unit, shows an arrow, and a click asks the adapter to open the channel picker.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.databinding.AdapterBuycryptoChannelGooglePayBinding
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import app.util.currency.FiatCurrencyUtils

class GooglePayProvider : ChannelItemProvider<AdapterBuycryptoChannelGooglePayBinding>() {
    private val itemType = ChannelAdapter.ITEM_GOOGLE_PAY
    override fun getItemType(): Int {
        return itemType
    }

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelGooglePayBinding {
        return AdapterBuycryptoChannelGooglePayBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }

    public override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterBuycryptoChannelGooglePayBinding,
        data: ChannelItem
    ) {
        // Rows of any other class return here without being bound.
        val item = data as? ChannelFiatSellItem ?: return
        val context = holder.context
        val channel: BuyCryptoPricing.Channel = item.channel
        // The price comes from the view model's selected sub channel only while this row's channel
        // is the selected parent and a sub channel exists; otherwise it comes from the channel
        // itself.
        var subChannel = channelListViewModel.selectSubChannel
        if (channel != channelListViewModel.selectParentChannel || subChannel == null) subChannel =
            channel
        binding.tvPrice.text =
            FiatCurrencyUtils.getSign(channel.fiatCurrency) + " " + subChannel.price
        binding.tvUnit.text = "\u2248 1 " + channel.digitalCurrency
        if (!isPreviewMode()) {
            binding.tvPrice.setVisibility(View.VISIBLE)
            binding.tvUnit.setVisibility(View.VISIBLE)
            binding.imgArrowMore.setVisibility(View.GONE)
            updateItemViewSelected(binding.root, binding.imgSelected, isChannelSelected(channel))
            holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->
                onClickSelectChannel(
                    channel
                )
            })
        } else {
            binding.tvPrice.setVisibility(View.GONE)
            binding.tvUnit.setVisibility(View.GONE)
            binding.imgArrowMore.setVisibility(View.VISIBLE)
            // Preview rows never show selected styling.
            updateItemViewSelected(binding.root, binding.imgSelected, false)
            holder.itemView.setOnClickListener(View.OnClickListener { v: View? -> onClickPreviewChannel() })
        }
    }
}
