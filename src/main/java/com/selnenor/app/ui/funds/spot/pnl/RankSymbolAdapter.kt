/*
 * Binds each PnL ranking entry to a row showing its display name, its PnL value converted by
 * ValueFormatter, and an indicator bar. The bar's colour and size come from the entry. The adapter
 * keeps no state of its own, so each bind depends only on the item passed in.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.spot.entity.PnlRankEntity
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import com.selnenor.app.R
import com.selnenor.app.databinding.ItemSpotpnlRankSymbolBinding
import format.ValueFormatter
import androidx.core.content.ContextCompat

class RankSymbolAdapter(context: Context) :
    BindingItemProvider2<PnlRankEntity, ItemSpotpnlRankSymbolBinding>(context) {
    override fun buildBinding(parent: ViewGroup): ItemSpotpnlRankSymbolBinding {
        return ItemSpotpnlRankSymbolBinding.inflate(
            LayoutInflater.from(
                mContext
            ), parent, false
        )
    }

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2,
        binding: ItemSpotpnlRankSymbolBinding,
        item: PnlRankEntity
    ) {
        val ctx = mContext
        binding.tvName.setText(item.displayName)
        binding.tvPnl.setText(ValueFormatter.convertPnlUsdtToFiat(item.totalPnlValue))
        // Only values strictly above zero use upColor. A value of 0 or any negative value uses
        // downColor.
        binding.tvPnl.setTextColor(ContextCompat.getColor(ctx, (if (item.totalPnlValue > 0) R.color.upColor else R.color.downColor)))
        // The indicator uses the same colour rule as the text, and indicatorPercentage sets how
        // much of the bar is filled.
        binding.viewIndicator.setParams(ContextCompat.getColor(ctx, (if (item.totalPnlValue > 0) R.color.upColor else R.color.downColor)), item.indicatorPercentage)
    }
}
