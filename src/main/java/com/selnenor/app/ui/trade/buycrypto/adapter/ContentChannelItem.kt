/*
 * Binds a plain channel row from a ContentChannelData: an icon URL built from the channel name,
 * the name, the price with its fiat sign, an approximate "per 1 coin" unit, and the supported pay
 * methods. The row then works in one of two modes. In normal mode it shows price and unit, marks
 * the row selected when the channel is the selected one, and selects the channel on click. In
 * preview mode it hides price and unit, shows a more-arrow, never marks the row selected, and
 * routes clicks to the preview handler.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterBuycryptoChannelItemContentBinding
import app.util.currency.FiatCurrencyUtils
import java.util.Locale

class ContentChannelItem :
    ChannelItemProvider<AdapterBuycryptoChannelItemContentBinding>() {
    /**
     * Matches the type 2 that ContentChannelData passes to ChannelItem.
     */
    override fun getItemType(): Int
        = 2

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelItemContentBinding {
        return AdapterBuycryptoChannelItemContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterBuycryptoChannelItemContentBinding,
        data: ChannelItem
    ) {
        val item = data as? ContentChannelData ?: return
        val context = holder.context
        val channel = item.channel

        // The icon is keyed by the lowercased channel name plus a "?v=1" query. Lowercasing uses
        // Locale.ROOT, so the URL is the same whatever the device language.
        val imgUrl =
            "https://static.assets.example/s/home/buy-crypto/" + channel.name.lowercase(Locale.ROOT) + "-icon.png?v=1"
        Glide.with(context).load(imgUrl).into(binding.imgChannel)

        binding.tvName.text = channel.name
        // The fiat sign and price are joined by a space; for example, a sign of "$" and a price of
        // 65000 give "$ 65000".
        binding.tvPrice.text = FiatCurrencyUtils.getSign(channel.fiatCurrency) + " " + channel.price
        binding.tvUnit.text = "\u2248 1 " + channel.digitalCurrency

        // This view is found by id through the holder rather than read from the binding.
        val tvPays = holder.findViewById<TextView>(R.id.tv_support_pay)
        fillSupportPayInText(tvPays, channel.supportPayWay)

        // Both branches set every visibility and the click listener explicitly, because recycled
        // rows keep whatever the last bind left.
        if (!isPreviewMode()) {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvUnit.visibility = View.VISIBLE
            binding.imgArrowMore.visibility = View.GONE

            updateItemViewSelected(binding.root, binding.imgSelected, isChannelSelected(channel))
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                onClickSelectChannel(channel)
                NBSActionInstrumentation.onClickEventExit()
            }
        } else {
            binding.tvPrice.visibility = View.GONE
            binding.tvUnit.visibility = View.GONE
            binding.imgArrowMore.visibility = View.VISIBLE

            // Preview mode always shows the row as unselected, whatever the current selection is.
            updateItemViewSelected(binding.root, binding.imgSelected, false)
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                onClickPreviewChannel()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
