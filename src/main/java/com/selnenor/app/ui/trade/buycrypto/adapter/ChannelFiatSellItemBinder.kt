/*
 * Fills one fiat-sell channel row from a ChannelPriceItem: price title, symbol-prefixed price, the
 * "≈ 1 <coin>" unit line, work days, a low-fee badge and a circular channel icon. In preview mode
 * the row hides price and unit, shows a "more" arrow, is never drawn as selected, and a tap goes
 * to the base provider's preview handler. Otherwise the selection state comes from
 * isChannelSelected, and a tap goes to onClickSelectChannel with that row's channel and price.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.AdapterBuycryptoChannelFiatSellBinding
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.ui.trade.buycrypto.channel.WireTransferSellChannel
import app.util.currency.FiatCurrencyUtils

class ChannelFiatSellItemBinder : ChannelItemProvider<AdapterBuycryptoChannelFiatSellBinding>() {

    override fun getItemType(): Int {
        return 7
    }

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelFiatSellBinding {
        return AdapterBuycryptoChannelFiatSellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterBuycryptoChannelFiatSellBinding,
        data: ChannelItem
    ) {
        // Only ChannelPriceItem rows are bound. Any other ChannelItem returns here and leaves the
        // recycled views as they were.
        val item = data as? ChannelPriceItem ?: return

        val context = holder.getContext()
        val channel = item.channel
        val price = item.price

        // Set price title
        binding.tvName.text = price.title

        // Set price with currency symbol
        val currencySymbol = FiatCurrencyUtils.getSign(channel.fiatCurrency)
        // The symbol and amount are joined with one space, so a symbol of "$" and a price of 100
        // produce "$ 100".
        binding.tvPrice.text = "$currencySymbol ${price.price}"

        // Set digital currency exchange unit
        binding.tvUnit.text = "≈ 1 ${channel.digitalCurrency}"

        // Set work days
        binding.tvDesc.text = price.getWorkDays()

        // Set low fee badge
        binding.tvLowerFee.visibility = if (WireTransferSellChannel.isLowFee(channel.fiatCurrency, price.type)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Load channel icon
        if (!StringUtil.equalsIgnoreCase(price.type, "balance")) {
            ImageUtil.loadCircleImg(
                context, binding.imgChannel,
                WireTransferSellChannel.getChannelIconUrl(price.type)
            )
        } else {
            // An empty url clears the previous item's request and image, with no placeholder.
            ImageUtil.loadCircleImg(context, binding.imgChannel, "", 0)
        }

        // Handle preview mode
        if (isPreviewMode()) {
            // Every visibility is set explicitly in both branches, because a recycled holder may
            // still show the other mode's state.
            binding.tvPrice.visibility = View.GONE
            binding.tvUnit.visibility = View.GONE
            binding.imgArrowMore.visibility = View.VISIBLE
            updateItemViewSelected(binding.root, binding.imgSelected, false)
            // The listener is replaced on each bind, so a reused row never keeps a click target
            // from the item it showed before.
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                onPreviewClicked()
                NBSActionInstrumentation.onClickEventExit()
            }
        } else {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvUnit.visibility = View.VISIBLE
            binding.imgArrowMore.visibility = View.GONE
            updateItemViewSelected(binding.root, binding.imgSelected, isChannelSelected(channel, price))
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                onChannelClicked(channel, price)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    /**
     * Both private click handlers only forward to the provider base class, which decides what
     * selecting or previewing does.
     */
    private fun onChannelClicked(channel: BuyCryptoPricing.Channel, price: BuyCryptoPricing.DestinationPrice) {
        onClickSelectChannel(channel, price)
    }

    private fun onPreviewClicked() {
        onClickPreviewChannel()
    }
}
