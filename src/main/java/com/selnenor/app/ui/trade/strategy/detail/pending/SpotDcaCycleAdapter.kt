/*
 * Turns a list of CycleListItem entries into three kinds of row for a spot DCA strategy's pending
 * cycles: a summary header that embeds the current cycle, one row per past cycle, and an
 * empty-state row. A full bind fills a row from its item's SpotDcaCycleHistory. A payload bind
 * only refreshes the header summary and whether the action label is shown. The strategy detail
 * kept in detail is read on each bind, both for the header PnL and for the action label's
 * visibility, so setting it triggers a payload rebind.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.strategy.error.DcaStrategyCalculator
import app.util.currency.SymbolUtils.getPricePrecisionBySymbol
import app.display.setUpDownColor
import app.market2.MarketManager
import app.util2.formatDouble
import app.util2.removeExtraZeroAtEnd
import app.util2.showOrGone
import app.util2.formatNumberComma3
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterSpotDcaCycleListItemBinding
import com.selnenor.app.databinding.AdapterSpotDcaPendingSummaryBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.spotDca.SpotDcaCycleHistory
import com.selnenor.app.ui.view.CustomEmptyView

class SpotDcaCycleAdapter(context: Context) : BaseRecyclerAdapter<CycleListItem>(context) {

    var detail: StrategyDetailMainBean? = null
        set(value) {
            // the first non-null detail refreshes every row, later ones only the header
            val firstSet = field == null && value != null
            field = value
            if (firstSet) {
                // The payload reaches the payload overload of onBindDefViewHolder, which re-runs
                // the summary and the action visibility on every row without rebinding the cycle
                // fields. When the adapter is still empty, itemCount is 0 and this changes
                // nothing.
                notifyItemRangeChanged(0, itemCount, field)
                return
            }
            notifyItemChanged(0, value)
        }

    override fun getDefItemViewType(position: Int): Int {
        // The item decides its own view type; onCreateDefViewHolder treats 3 as the empty row, 1
        // as the header and any other value as a cycle row.
        return data[position].getItemViewType()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = when(viewType) {
            // placeholder
            3 -> {
                CustomEmptyView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    showEmpty(CustomEmptyView.EmptyUIType.ImageTextType(R.drawable.svg_empty_data, state = StringUtil.getString(R.string.web3_no_data)))
                }
            }
            // header
            1 -> {
                AdapterSpotDcaPendingSummaryBinding.inflate(inflater, parent, false).apply {
                    // The header layout includes the cycle-row layout as includeCurrent, so
                    // bindCycle can fill it like any other row; only its index label is renamed
                    // here.
                    includeCurrent.labelValueIndex.setLabel(StringUtil.getString(R.string.bot_spotdca_current_cycle))
                }.root
            }
            else -> {
                inflater.inflate(R.layout.adapter_spot_dca_cycle_list_item, parent, false)
            }
        }
        return BaseViewHolder2(itemView)
    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: CycleListItem) {
        holder ?: return
        val order = data.order
        when(data) {
            is CycleListItem.HeaderItem -> {
                val binder = AdapterSpotDcaPendingSummaryBinding.bind(holder.itemView)
                val binding = binder.includeCurrent
                // Without a current cycle, the header shows its own empty view in place of the
                // embedded cycle section, but the summary below is still bound.
                binder.emptyView.showOrGone(order == null)
                binding.root.showOrGone(order != null)
                order?.let {
                    bindCycle(binding, it, true)
                }
                bindSummary(binder, data)
            }
            is CycleListItem.OrderItem -> {
                val binding = AdapterSpotDcaCycleListItemBinding.bind(holder.itemView)
                order?.let {
                    bindCycle(binding, it)
                    // The PnL value carries no unit because bindCycle already puts the quote
                    // currency into the label text.
                    binding.labelValuePnl.setValueText(DcaStrategyCalculator.toAmount(it.cyclePnl, unit = null))
                    binding.labelValuePnl.binding.tvLeftBottom.setUpDownColor(it.cyclePnl)
                }
            }
            is CycleListItem.PlaceholderItem -> {}
        }
    }

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?,
        data: CycleListItem,
        payloads: List<Any>
    ) {
        // The payloads list is never inspected, so any partial update, whether from the detail
        // setter or from a fragment event, takes the same path.
        val strategyDetail = detail
        when(data) {
            is CycleListItem.HeaderItem -> {
                if (holder != null) {
                    val binder = AdapterSpotDcaPendingSummaryBinding.bind(holder.itemView)
                    bindSummary(binder, data)
                    // This uses the same rule as bindCycle: the action label stays hidden until a
                    // detail is loaded and is shown only when copyShareRatio is 0 or less.
                    binder.includeCurrent.labelValueAction.showOrGone(strategyDetail != null && strategyDetail.copyShareRatio <= 0)
                }
            }
            is CycleListItem.OrderItem -> {
                if (holder != null) {
                    val binder = AdapterSpotDcaCycleListItemBinding.bind(holder.itemView)
                    binder.labelValueAction.showOrGone(strategyDetail != null && strategyDetail.copyShareRatio <= 0)
                }
            }
            else -> {}
        }
    }

    /**
     * Fills a cycle-row layout, either a list row or the header's embedded section; current is
     * true only for the header, and it is forwarded to the detail screen.
     */
    private fun bindCycle(bind: AdapterSpotDcaCycleListItemBinding, history: SpotDcaCycleHistory, current: Boolean = false) {
        bind.labelValueIndex.setValueText("${history.cycleNum}")
        bind.labelValuePnl.setLabel("${StringUtil.getString(R.string.bot_cycle_pnl)}(${history.quoteCurrency})")

        // The symbol's price precision applies to the price-like values, average cost and
        // take-profit. The invested amount uses toAmount's own default precision.
        val precision = getPricePrecisionBySymbol(history.symbol)

        bind.labelValueAverageCost.setValueText(DcaStrategyCalculator.toAmount(history.averageCost, unit = history.quoteCurrency, precision = precision))
        bind.labelValueTp.setValueText(DcaStrategyCalculator.toAmount(history.tpPrice, unit = history.quoteCurrency, precision = precision))
        bind.labelValueInvest.setValueText(DcaStrategyCalculator.toAmount(history.investQuoteBalanceRv, unit = history.quoteCurrency))

        val tvRightTop = bind.labelValueAction.binding.tvRightTop
        // The last-tap time is local to this bind, so each rebind installs a new listener whose
        // debounce starts from zero.
        var lastClickTime = 0L
        tvRightTop.setOnClickListener {
            val now = System.currentTimeMillis()
            // ignore repeated taps within 500 ms
            if (now - lastClickTime > 500) {
                lastClickTime = now
                SpotDCACycleListDetailActivity.start(tvRightTop.context, history.strategyId, history.cycleNum, history.symbol.orEmpty(), current)
            }
        }
        val strategyDetail = detail
        bind.labelValueAction.showOrGone(strategyDetail != null && strategyDetail.copyShareRatio <= 0)
    }

    private fun bindSummary(binder: AdapterSpotDcaPendingSummaryBinding, item: CycleListItem.HeaderItem) {
        val strategyDetail = detail
        // The strategy-wide unrealized part is total PnL minus realized PnL, for example 12.5 − 10
        // = 2.5; with no detail it is null, and that null is passed on to toAmount.
        val pnl = strategyDetail?.let { it.calculateTotalPNl - it.realizedPnl}
        binder.includeCurrent.labelValuePnl.setValueText(DcaStrategyCalculator.toAmount(pnl, unit = null))
        binder.includeCurrent.labelValuePnl.binding.tvLeftBottom.setUpDownColor(pnl)

        // The balance is formatted to 8 decimals with trailing zeros stripped. With no current
        // cycle, amount becomes "--" followed by a space and an empty currency.
        val balance = item.order?.currentBaseBalanceRv?.formatDouble(8)?.removeExtraZeroAtEnd() ?: "--"
        val currency = item.order?.baseCurrency.orEmpty()
        val amount = "$balance $currency"

        // The last price comes from MarketManager's cached spot price for the current cycle's
        // symbol and is shown with that symbol's precision and comma grouping; it shows "--" when
        // there is no symbol.
        val lastPrice = if (item.order?.symbol.isNullOrEmpty().not()) {
            val price = MarketManager.getInstance().getSpotSymbolLastPrice(item.order?.symbol)
            val pricePrecision = getPricePrecisionBySymbol(item.order?.symbol)
            ConfigManager.getInstance().getSpotProductsBySymbol(item.order?.symbol)
            price.formatDouble(pricePrecision).formatNumberComma3()
        } else "--"
        binder.labelValueLastPrice.setValueText(lastPrice)
        binder.labelValueCurrentHolding.setValueText(amount)
    }
}
