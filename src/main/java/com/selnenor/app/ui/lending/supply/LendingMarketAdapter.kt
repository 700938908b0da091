/*
 * Renders each lending pool as a row in the lending market list. The pool's currency code is first
 * resolved to currency info, which supplies the name and icon. Total liquidity is shown in coin
 * units and in dollars, using the 24h spot index price, and the supply APY is shown as a
 * percentage. Tapping a bound row opens the supply screen for that pool. Rows whose code does not
 * resolve are blanked and lose their click handler.
 */
package com.selnenor.app.ui.lending.supply

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.manager.lending.item.LendingPool
import app.util.currency.CurrencyUtils
import app.util2.safeDouble
import app.market2.MarketManager
import app.util.NumberUtils
import app.url.ApiUrls

class LendingMarketAdapter(context: Context) : BaseRecyclerAdapter<LendingPool>(context, R.layout.adapter_lending_home_market) {
    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: LendingPool) {
        // Rows for unrecognised currency codes are cleared and return here.
        val currencies = CurrencyUtils.getCurrenciesByCode(data.currency) ?: run {
            holder.setText(R.id.coinNameTv, "")
            holder.setText(R.id.borrowedTv, "")
            holder.setText(R.id.usdValueTv, "")
            holder.setText(R.id.apyTv, "")
            val unknownIv = holder.findViewById<ImageView>(R.id.coinIv)
            // Clearing through Glide cancels any pending load into this recycled view, so an image
            // from an earlier row cannot land here later.
            Glide.with(mContext).clear(unknownIv)
            unknownIv.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.setText(R.id.coinNameTv, currencies.displayCurrency)
        val coinIv = holder.findViewById<ImageView>(R.id.coinIv)
        Glide.with(mContext).load(ApiUrls.getCoinImageUrl(currencies.currency)).into(coinIv)
        val totalLiquidity = NumberUtils.safeDouble(data.totalLiquidityRq)
        val usdPrice = MarketManager.getInstance().getSpot24HIndexPrice(currencies.currency)
        holder.setText(R.id.borrowedTv, NumberUtils.formatDisplayNum(totalLiquidity, 2))
        holder.setVisible(R.id.usdValueTv, View.VISIBLE)
        // The dollar value is liquidity times the index price, for example 1500 units at 2.0 shows
        // "$" plus the formatted 3000.
        holder.setText(R.id.usdValueTv, "$" + NumberUtils.formatDisplayNum(totalLiquidity * usdPrice, 2))
        val supplyAPYValue = data.supplyAPY.safeDouble()
        // A positive APY below 0.0001 would print as 0.00% at two decimals, so it shows "< 0.01%"
        // instead. Zero, negative and larger values scale by 100, for example 0.0525 becomes
        // 5.25%.
        var supplyAPY = if (supplyAPYValue > 0 && supplyAPYValue < 0.0001) {
            "< 0.01%"
        } else {
            NumberUtils.safeFixed(supplyAPYValue * 100, 2) + "%"
        }
        holder.setText(R.id.apyTv, supplyAPY)
        holder.setTextColor(R.id.apyTv, ContextCompat.getColor(mContext, R.color.upColor))
        holder.itemView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The pool id and currency are handed on, so the supply screen opens for this exact
            // pool.
            LendingSupplyActivity.start(mContext, data.poolId, data.currency)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
