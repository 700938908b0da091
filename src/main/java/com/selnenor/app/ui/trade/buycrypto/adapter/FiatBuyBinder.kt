/*
 * Fills a row for buying with the user's fiat wallet balance from a FiatBuyItem, the item class
 * that passes the same 6 that this binder returns as its type. Besides the per-unit price, the row
 * shows a deposit link that opens FiatMainActivity's deposit flow for the channel's fiat currency.
 * It also shows the wallet balance read from FiatWalletManager and an insufficient-funds notice.
 * Both reflect the wallet at bind time and change only when the row is bound again. Preview mode
 * hides price and unit and sends taps to onClickPreviewChannel.
 */
package com.selnenor.app.ui.trade.buycrypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterBuycryptoChannelFiatBuyBinding
import com.selnenor.app.manager.funds.fiat.FiatWalletManager
import com.selnenor.app.ui.trade.fiat.FiatMainActivity
import android.text.TextUtils
import app.util.DecimalUtils
import app.util.currency.FiatCurrencyUtils

class FiatBuyBinder : ChannelItemProvider<AdapterBuycryptoChannelFiatBuyBinding>() {
    private val itemType: Int = 6

    override fun getItemType(): Int {
        return itemType
    }

    override fun createViewBinding(parent: ViewGroup): AdapterBuycryptoChannelFiatBuyBinding {
        return AdapterBuycryptoChannelFiatBuyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    public override fun onBindViewBinding(
        holder: BaseViewHolder2, binding: AdapterBuycryptoChannelFiatBuyBinding, data: ChannelItem
    ) {
        if (data !is FiatBuyItem) return

        val context = holder.context
        val channel = data.channel

        // The fiat currency code is passed as the format argument of oneclickbuy_usdBalance.
        binding.tvName.text = context.getString(R.string.oneclickbuy_usdBalance, channel.fiatCurrency)
        binding.tvPrice.text = FiatCurrencyUtils.getSign(channel.fiatCurrency) + " " + channel.price
        binding.tvUnit.text = "≈ 1 " + channel.digitalCurrency

        if (!TextUtils.isEmpty(channel.evneLorName)) {
            // Only the part before the first comma is shown; a name without a comma is shown whole
            val commaIndex = channel.evneLorName.indexOf(",")
            val minName = if (commaIndex >= 0) channel.evneLorName.substring(0, commaIndex) else channel.evneLorName
            // For evneLorName "Alpha,Beta", the label reads the deposit text followed by "
            // (Alpha)".
            binding.tvEvneLor.text = "${context.getString(R.string.fiatasset_fiatDepo)} ($minName)"
        } else {
            // A null or empty name gives the plain deposit text with no brackets.
            binding.tvEvneLor.text = context.getString(R.string.fiatasset_fiatDepo)
        }

        // The deposit link has its own listener, separate from the row click set below.
        binding.tvEvneLor.setOnClickListener {
            FiatMainActivity.startDeposit(context, channel.fiatCurrency)
        }

        binding.tvBalance.text = FiatCurrencyUtils.formatAmount(
            channel.fiatCurrency,
            FiatWalletManager.getInstance().getFiatWalletOfCurrency(channel.fiatCurrency).balance
        )

        // The wallet balance is compared with fiatAmount parsed to a double, and the test is
        // strictly less than. Balance 50.0 against "100" counts as insufficient and shows
        // layoutInsufficient, while balance 100.0 against "100" does not.
        val insufficient = FiatWalletManager.getInstance().getFiatWalletOfCurrency(channel.fiatCurrency).balance <
            DecimalUtils.parseDoubleSafe(channel.fiatAmount)
        binding.layoutInsufficient.visibility = if (insufficient) View.VISIBLE else View.GONE

        // Both branches set the visibilities and the listener, so a reused view does not keep the
        // previous mode's state.
        if (!isPreviewMode()) {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvUnit.visibility = View.VISIBLE
            binding.imgArrowMore.visibility = View.GONE

            // Selection styling is applied to itemContent rather than to the root view.
            updateItemViewSelected(binding.itemContent, binding.imgSelected, isChannelSelected(channel))
            holder.itemView.setOnClickListener { onClickSelectChannel(channel) }
        } else {
            binding.tvPrice.visibility = View.GONE
            binding.tvUnit.visibility = View.GONE
            binding.imgArrowMore.visibility = View.VISIBLE

            updateItemViewSelected(binding.itemContent, binding.imgSelected, false)
            holder.itemView.setOnClickListener { onClickPreviewChannel() }
        }
    }
}
