/*
 * Shows six period rows, each starting at "--", whose percent text and up/down flag are recomputed
 * whenever the history reply or the current price changes. Both setters funnel into
 * applyHistoryPrice, which passes currentPrice to the reply's calculatePriceUpDownPercent and
 * copies the results into the rows by index. Replies are matched against currentSymbol, so a reply
 * for a stale symbol is never applied.
 */
package com.selnenor.app.ui.main.tabcontract.view

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R

class PriceUpDownAdapter(context: Context, var currentSymbol: String = "") :
    BaseRecyclerAdapter<PriceUpDownItem>(
        context, R.layout.item_day_price_up_down
    ) {
    var currentPrice: Double? = null
        set(value) {
            field = value
            // A null history also lands here, because null never equals currentSymbol, so the rows
            // are rebuilt from an empty reply for the current symbol.
            if (historyPrice?.symbol != currentSymbol) {
                applyHistoryPrice(PriceUpDownResp().also {
                    it.symbol = currentSymbol
                })
                return
            }
            historyPrice?.let {
                applyHistoryPrice(it)
            }

        }

    var historyPrice: PriceUpDownResp? = null
        set(value) {
            // Replies for another symbol are ignored.
            if (value != null && value.symbol != currentSymbol) return
            field = value
            applyHistoryPrice(value ?: PriceUpDownResp().also {
                it.symbol = currentSymbol
            })
        }

    init {
        val dayToDay = context.resources.getString(R.string.custom_sb_time_today)
        val dayOf7 = context.resources.getString(R.string.pnl_7_days)
        val dayOf30 = context.resources.getString(R.string.pnl_30_days)
        val dayOf90 = context.resources.getString(R.string.pnl_90_days)
        val dayOf180 = context.resources.getString(R.string.pnl_180_days)
        val dayOfYear = context.resources.getString(R.string.pnl_time_year)
        ArrayList<PriceUpDownItem>().apply {
            add(PriceUpDownItem(dayToDay, "--"))
            add(PriceUpDownItem(dayOf7, "--"))
            add(PriceUpDownItem(dayOf30, "--"))
            add(PriceUpDownItem(dayOf90, "--"))
            add(PriceUpDownItem(dayOf180, "--"))
            add(PriceUpDownItem(dayOfYear, "--"))
        }.also {
            setData(it)
        }
    }

    private fun applyHistoryPrice(resp: PriceUpDownResp) {
        if (resp.symbol != currentSymbol) return
        // Results map to rows by position; extra results are skipped by getOrNull, and rows
        // without a result keep their old values.
        resp.calculatePriceUpDownPercent(currentPrice).forEachIndexed { index, value ->
            data.getOrNull(index)?.desc = value.desc
            data.getOrNull(index)?.upOrDown = value.upOrDown
        }
        // Every row is refreshed, since any of them may have changed.
        notifyItemRangeChanged(0, data.size)
    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: PriceUpDownItem) {
        holder ?: return
        holder.setText(R.id.tvDayTag, data.day)
        holder.setText(R.id.tvUpDownValue, data.desc)
        // Rising shows green, falling shows red, and an unknown direction uses the neutral text
        // color.
        when (data.upOrDown) {
            true -> mContext.getColor(R.color.green_main)
            false -> mContext.getColor(R.color.red_main)
            null -> mContext.getColor(R.color.text_h4_light)
        }.also {
            holder.setTextColor(R.id.tvUpDownValue, it)
        }

    }
}
