/*
 * Renders a strategy's pending list: a summary row for the current cycle, cycle rows with their
 * PnL, and an empty-state row, picked by each PendingOrderItem's view type. onCreateDefViewHolder
 * builds a view per type, and onBindDefViewHolder fills it. bindCycleItem is shared between the
 * summary's embedded cycle block and plain cycle rows. The detail field supplies settle currency,
 * symbol precision, position size and copy-share ratio. setStrategyDetail replaces it and requests
 * a rebind; until then, those values fall back to defaults or dashes.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.display.setUpDownColor
import app.market2.MarketManager
import app.strategy.error.DcaStrategyCalculator
import app.text2.ifEmpty2
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.clicks
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterSpotDcaCycleListItemBinding
import com.selnenor.app.databinding.AdapterSpotDcaPendingSummaryBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.view.CustomEmptyView

class StrategyPendingAdapter(context: Context, var detail: StrategyDetailMainBean?) :
    BaseRecyclerAdapter<PendingOrderItem>(context) {
    /**
     * The item supplies its own type code. onCreateDefViewHolder maps 1 to the summary layout, 3
     * to the empty placeholder and every other code to a cycle row.
     */
    override fun getDefItemViewType(position: Int): Int {
        return data[position].getItemViewType()
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            1 -> {
                // current cycle summary
                AdapterSpotDcaPendingSummaryBinding.inflate(inflater, parent, false).apply {
                    // The index label is a fixed string, so it is set once at creation instead of
                    // on every bind.
                    includeCurrent.labelValueIndex.setLabel(
                        StringUtil.getString(
                            R.string.bot_spotdca_current_cycle
                        )
                    )
                }.root
            }

            3 -> {
                // This view is built in code rather than inflated, so it needs explicit
                // full-width, wrap-content layout params. Its bind branch does nothing.
                CustomEmptyView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    showEmpty(
                        CustomEmptyView.EmptyUIType.ImageTextType(
                            R.drawable.svg_empty_data, state = StringUtil.getString(
                                R.string.web3_no_data
                            )
                        )
                    )
                }
            }

            else -> {
                AdapterSpotDcaCycleListItemBinding.inflate(inflater, parent, false).apply {
                    labelValueIndex.setLabel(
                        StringUtil.getString(
                            R.string.bot_spotdca_current_cycle
                        )
                    )
                }.root
            }
        }

        return BaseViewHolder2(view)
    }

    /**
     * The first detail changes every row's currency, precision and action visibility, so all rows
     * are rebound with the detail as payload. Later updates refresh only position 0.
     */
    fun setStrategyDetail(strategyDetailMainBean: StrategyDetailMainBean) {
        val isFirst = detail == null
        detail = strategyDetailMainBean

        if (isFirst) {
            notifyItemRangeChanged(0, itemCount, strategyDetailMainBean)
        } else {
            notifyItemChanged(0, strategyDetailMainBean)
        }
    }

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?,
        data: PendingOrderItem
    ) {
        holder ?: return
        val bean = data.order
        when (data) {
            is PendingOrderItem.NullableOrderItem -> {
                // This binds rather than inflates, because this holder was inflated from the
                // summary layout for view type 1.
                val binding = AdapterSpotDcaPendingSummaryBinding.bind(holder.itemView)
                val currentBinding = binding.includeCurrent
                binding.run {
                    // A null order means there is no open position: the inline empty view replaces
                    // the current-cycle block. bindSummaryItem still writes holding and last price
                    // from detail.
                    val hasPosition = bean != null
                    emptyView.showOrGone(!hasPosition)
                    includeCurrent.root.showOrGone(hasPosition)
                    if (bean != null) {
                        bindCycleItem(currentBinding, bean)
                    }
                }
                bindSummaryItem(binding, data)
            }

            is PendingOrderItem.EmptyOrderItem -> {}
            is PendingOrderItem.OrderItem -> {
                val cycleBinding = AdapterSpotDcaCycleListItemBinding.bind(holder.itemView)
                if (bean != null) {
                    bindCycleItem(cycleBinding, bean)
                    // Cycle PnL is set here and in bindSummaryItem, not in bindCycleItem, and it
                    // is passed no currency.
                    cycleBinding.labelValuePnl.setValueText(
                        DcaStrategyCalculator.toAmount(
                            bean.cyclePnl,
                            null,
                            appendPositive = false
                        )
                    )
                    cycleBinding.labelValuePnl.binding.tvLeftBottom.setUpDownColor(
                        bean.cyclePnl,
                    )
                }
            }
        }
    }

    /**
     * Fills the fields common to both cycle layouts. Currency and price precision come from
     * detail, so rows bound before setStrategyDetail show fallbacks until the rebind it triggers.
     */
    fun bindCycleItem(binding: AdapterSpotDcaCycleListItemBinding, cycle: CycleItemBean) {
        binding.labelValueIndex.setValueText("${cycle.cycleNum}")
        binding.labelValuePnl.setLabel(
            "${StringUtil.getString(R.string.bot_cycle_pnl)}(${
                (detail?.settleCurrency).ifEmpty2("USDT")
            })"
        )
        val pricePrecision = ConfigManager.instance.pricePrecision(detail?.symbol)
        val averageCostText = DcaStrategyCalculator.toAmount(
            cycle.averageCost,
            detail?.settleCurrency,
            pricePrecision,
            false
        )
        binding.labelValueAverageCost.setValueText(averageCostText)
        // The take-profit and average-cost values share the symbol's price precision, while
        // invested margin uses the calculator's default scale.
        binding.labelValueTp.setValueText(
            DcaStrategyCalculator.toAmount(
                cycle.tpPrice, detail?.settleCurrency, pricePrecision, false
            )
        )
        binding.labelValueInvest.setValueText(DcaStrategyCalculator.toAmount(cycle.investedMargin, detail?.settleCurrency, appendPositive = false))
        binding.labelValueAction.binding.tvRightTop.clicks {
            // detail is read at click time, so a tap before any detail is set does nothing.
            val strategyDetail = detail ?: return@clicks
            FuturesDCACycleDetailActivity.start(
                mContext,
                cycle.cycleId.toString(),
                cycle.cycleNum,
                strategyDetail.symbol,
                strategyDetail
            )
        }
        // 非跟单，可执行操作
        binding.labelValueAction.showOrGone(detail != null && (detail?.copyShareRatio
            ?: 0.0) <= 0.0)
    }

    fun bindSummaryItem(
        binding: AdapterSpotDcaPendingSummaryBinding,
        data: PendingOrderItem.NullableOrderItem
    ) {
        val bean = data.order
        binding.includeCurrent.run {
            // This is the current cycle's PnL as computed in the view model: the
            // average-cost-to-last-price gap times position, signed by direction.
            val cyclePnl = bean?.cyclePnl
            labelValuePnl.setValueText(
                DcaStrategyCalculator.toAmount(
                    cyclePnl,
                    null,
                    appendPositive = false
                )
            )
            labelValuePnl.binding.tvLeftBottom.setUpDownColor(
                cyclePnl,
            )
            val cur = detail
            // Holding is posSize formatted with 4 as its digit count, followed by the base
            // currency, or "--" when there is no detail.
            val holding = cur?.run {
                "${DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(cur.posSize, 4))} ${cur.baseCurrency}"
            } ?: "--"
            // The last price is read from MarketManager at bind time, so it changes only when this
            // row is rebound, for example by setStrategyDetail.
            val last =
                if (cur?.symbol.isNullOrEmpty()) "--" else DecimalUtils.formatNumberComma3(
                    MarketManager.getInstance().getContractSymbolLastPrice(
                        cur?.symbol
                    ).formatDouble(ConfigManager.instance.pricePrecision(cur?.symbol))
                )
            binding.labelValueLastPrice.setValueText(last)
            binding.labelValueCurrentHolding.setValueText(holding)
        }
    }
}
