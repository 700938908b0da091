/*
 * Binds a Paybis payment-method row from a PaybisItem. The method name and the arrival note come
 * from the channel when they are non-empty. Otherwise BuyCryptoHelper derives them from the
 * channel type. The icon URL is built from the lowercased type. Like the other channel rows, it
 * switches between normal mode (price shown, selection marked, click selects) and preview mode
 * (price hidden, arrow shown, click goes to preview).
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterBuycryptoChannelPaybisBuyBinding
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import android.text.TextUtils
import app.util.currency.FiatCurrencyUtils
import java.util.Locale

class PaybisChannelItem :
    ChannelItemProvider<AdapterBuycryptoChannelPaybisBuyBinding>() {

    /**
     * Returns 9. The other providers here use 2, 10 and 12.
     */
    override fun getItemType(): Int
        = 9

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelPaybisBuyBinding {
        return AdapterBuycryptoChannelPaybisBuyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterBuycryptoChannelPaybisBuyBinding,
        data: ChannelItem
    ) {
        val item = data as? PaybisItem ?: return
        val context = holder.context
        val channel = item.channel

        var paybisChannelName = channel.paymentMethodName
        var arrivalTips = channel.paymentMethodArrivalTips

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the name
        // derived from the type.
        if (TextUtils.isEmpty(paybisChannelName)) {
            paybisChannelName = BuyCryptoHelper.getPaybisChannelName(channel.type)
        }

        // Same fallback for the arrival note: a missing or empty server value is replaced by a
        // description derived from the type.
        if (TextUtils.isEmpty(arrivalTips)) {
            arrivalTips = BuyCryptoHelper.getPaybisArrivalDesc(channel.type)
        }
        // The name reaches R.id.tv_name twice, once through the holder and once through the
        // binding.
        holder.setText(R.id.tv_name, paybisChannelName)
        binding.tvName.text = paybisChannelName
        binding.tvPrice.text = FiatCurrencyUtils.getSign(channel.fiatCurrency) + " " + channel.price
        binding.tvUnit.text = "\u2248 1 " + channel.digitalCurrency

        // The arrival note here has already passed through the fallback above.
        binding.tvDesc.text = arrivalTips

        // The icon is keyed by the lowercased channel type. Lowercasing uses Locale.ROOT,
        // so the URL is the same whatever the device language.
        val imgUrl = "https://static.assets.example/s/home/buy-crypto/pay_" +
            channel.type.lowercase(Locale.ROOT) +
            ".png"
        // For example, type "CARD" loads ".../buy-crypto/pay_card.png".
        Glide.with(context).load(imgUrl).into(binding.imgFiat)

        // Both modes set all three visibilities and the listener, because recycled rows keep the
        // previous bind's state.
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

            // The selection mark is forced off in preview mode.
            updateItemViewSelected(binding.root, binding.imgSelected, false)
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                onClickPreviewChannel()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
