/*
 * Binds a third-party parent channel row whose sub channels are individual Paybis payment methods.
 * Binding reads the view model's selected parent and sub channel. When this row is the selected
 * parent and a sub channel is chosen, the row shows that sub channel's price and a bold "selected:
 * name" line with a coloured change hint. Otherwise it lists the names of all sub channels. A
 * normal-mode click selects this parent and opens PaybisMethodListDialog on the same view model,
 * while preview mode only calls the preview handler.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterBuycryptoChannelPaybisThirdpartyBinding
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import com.selnenor.app.ui.trade.buycrypto.dialog.PaybisMethodListDialog
import app.text.SpanBuilder
import app.util.CollectionUtils
import app.util.currency.FiatCurrencyUtils
import app.util.ColorUtils
import java.util.Locale

class PaybisThirdPartyItem :
    ChannelItemProvider<AdapterBuycryptoChannelPaybisThirdpartyBinding>() {

    /**
     * Matches the type 12 that PaybisThirdPartyData passes to ChannelItem.
     */
    override fun getItemType(): Int
        = 12

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelPaybisThirdpartyBinding {
        return AdapterBuycryptoChannelPaybisThirdpartyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterBuycryptoChannelPaybisThirdpartyBinding,
        data: ChannelItem
    ) {
        val thirdPartyData = data as? PaybisThirdPartyData ?: return
        val context = holder.context
        val channel = thirdPartyData.channel
        // Can be null when no sub channel is chosen, and then the row falls back to the parent
        // channel below.
        val selectChannel = channelListViewModel.selectSubChannel

        // 3rd party show selectedChannel if there is one else return itself
        val itemChannel =
            if (channel == channelListViewModel.selectParentChannel && selectChannel != null) selectChannel else channel

        // The name, fiat sign and coin always come from the parent channel. Only the price
        // switches to the chosen sub channel.
        binding.tvName.text = channel.name
        binding.tvPrice.text =
            FiatCurrencyUtils.getSign(channel.fiatCurrency) + " " + itemChannel.price
        binding.tvUnit.text = "\u2248 1 " + channel.digitalCurrency

        // This is true when the substitution above took effect. The pay line then reads
        // "<selected>: <method>  <change>", with the prefix in bold and the change word in the
        // main colour.
        if (itemChannel == selectChannel) {
            val prefix = context.getString(R.string.kline_selected) + ": " +
                BuyCryptoHelper.getPaybisChannelName(itemChannel.type)
            val text = "$prefix  ${context.getString(R.string.settingsChange)}"
            val span = SpanBuilder.create(text)
                .addBoldPart(prefix)
                .addForegroundPart(context.getString(R.string.settingsChange), ColorUtils.getColor(context, R.color.main))
                .build()
            binding.tvPays.text = span
        } else {
            // list the payment names of all sub channels
            val fakeChannel: MutableList<String> = ArrayList()
            // A null or empty sub channel list leaves the list empty, so fillSupportPayInText
            // receives no names.
            if (!CollectionUtils.isEmpty(channel.subChannels)) {
                for (sChannel in channel.subChannels) {
                    val payName = BuyCryptoHelper.getPaybisChannelName(sChannel.type)
                    fakeChannel.add(payName)
                }
            }
            fillSupportPayInText(binding.tvPays, fakeChannel)
        }

        // Unlike PaybisChannelItem, this icon is keyed by the lowercased channel name, not the
        // type; a name "Paybis" gives "pay_paybis.png".
        val imgUrl = "https://static.assets.example/s/home/buy-crypto/pay_" +
            channel.name.lowercase(Locale.ROOT) +
            ".png"
        Glide.with(context).load(imgUrl).into(binding.imgFiat)

        if (!isPreviewMode()) {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvUnit.visibility = View.VISIBLE
            binding.imgArrowMore.visibility = View.GONE

            // The selection mark compares the parent channel, not the chosen sub channel.
            updateItemViewSelected(binding.root, binding.imgSelected, isChannelSelected(channel))
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // The parent is selected first, and then the method dialog opens with the same
                // view model.
                onClickSelectChannel(channel)
                PaybisMethodListDialog(context, channelListViewModel).show()
                NBSActionInstrumentation.onClickEventExit()
            }
        } else {
            binding.tvPrice.visibility = View.GONE
            binding.tvUnit.visibility = View.GONE
            binding.imgArrowMore.visibility = View.VISIBLE

            // Preview mode never marks the row selected.
            updateItemViewSelected(binding.root, binding.imgSelected, false)
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                onClickPreviewChannel()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
