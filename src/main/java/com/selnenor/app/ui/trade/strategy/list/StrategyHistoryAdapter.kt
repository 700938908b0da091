/*
 * Binds the rows of a list of stopped trading bots. fillItemData derives six label/value pairs, a
 * PnL colour and their formatted numbers for each ItemData once, and stores them on the item. The
 * hasInit flag guards this work. onBindDefViewHolder calls it first and then copies the stored
 * values into the row's views. It also adds a runtime line and wires a share button with a tap
 * debounce. Because the derived text lives on ItemData, later binds of the same item reuse it
 * instead of recomputing.
 */
package com.selnenor.app.ui.trade.strategy.list

import android.content.Context
import android.view.View
import app.analytics.Analytics2
import app.strategy.share.StrategyShareDialog
import app.strategy4.StrategyShareMapper
import app.text2.ifEmpty2
import app.text2.maxMeaninglessZero
import app.util.DecimalUtils
import app.util.DensityUtils
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.milliSecondToTimeMinute
import app.util2.percentText
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterItemStrategyHistoryBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.list.StrategyListViewModel.ItemData
import app.date.DateUtils

class StrategyHistoryAdapter(context: Context) : BaseRecyclerAdapter<ItemData> (context, R.layout.adapter_item_strategy_history) {
    /**
     * Returns at once when the item was already filled. hasInit is set before any derived field is
     * written, so each ItemData is computed at most once, even if it is bound many times.
     */
    private fun fillItemData(itemData: ItemData) {
        if (itemData.hasInit) {
            return
        }
        itemData.hasInit = true
        itemData.initCommonUIItem()

        val originData = itemData.originData
        val costStr = StringUtil.getString(R.string.bots_total_funding_fee)
        val pnlStr = StringUtil.getString(R.string.chartTotalPNL)
        val rangeStr = StringUtil.getString(R.string.bot_price_range)
        val amountStr = StringUtil.getString(R.string.bot_investment)
        val arbitStr = StringUtil.getString(R.string.bot_arbitrages)
        val startTimeStr = StringUtil.getString(R.string.bot_starting_time)
        val endTimeStr = StringUtil.getString(R.string.bot_end_time)

        // Quote currency in parentheses, such as "(USDT)", appended to the price-range label.
        // futuresSymbol is passed through ifEmpty2 with symbol.
        val coin = "(${ConfigManager.getInstance().getQuoteCurrencyBySymbol(originData.symbol.ifEmpty2(originData.futuresSymbol))})"
        val timeStartTime = Pair(startTimeStr, DateUtils.formatDate(originData.startTime, DateUtils.fullFormate2))
        val timeEndTime = Pair(endTimeStr, DateUtils.formatDate(originData.endTime, DateUtils.fullFormate2))
        // Unit suffix for the PnL and investment labels. A spot grid in "REVERSE" direction is
        // counted in the base asset of its symbol. Every other bot uses the quote currency, with
        // "USDT" given to ifEmpty2 as the fallback.
        val baseCoinOrUsdt = "(${if (itemData.strategyType == StrategyType.SpotGrid && originData.direction == "REVERSE") {
            SymbolUtils.toBase(originData.symbol)
        } else {
            (ConfigManager.getInstance().getQuoteCurrencyBySymbol(originData.symbol.ifEmpty2(originData.futuresSymbol))).ifEmpty2("USDT")
        }})"

        // Checked in this order: FundingArbitrage shows its funding fee, then any positive
        // copyShareRatio takes priority over the DCA and grid cases. For example, a FuturesDCA
        // priceSteps of 0.015 is multiplied by 100 and fixed to one decimal, giving "1.5%".
        itemData.leftTop = if (itemData.strategyType == StrategyType.FundingArbitrage) {
            Pair(costStr + "(USDT)",
                StringUtil.formatNumberComma3((itemData.originData.cumFundingFee.formatDouble(8)).maxMeaninglessZero(2)))
        } else if (itemData.originData.copyShareRatio > 0) {
            Pair(StringUtil.getString(R.string.bots_profit_sharing_ratio), percentText(itemData.originData.copyShareRatio, 2))
        } else if (itemData.strategyType == StrategyType.FuturesDCA) {
            Pair(StringUtil.getString(R.string.bot_price_steps), DecimalUtils.safeFixed(DecimalUtils.multiply(originData.priceSteps, 100.0), 1) + "%")
        } else if (itemData.strategyType == StrategyType.SpotDCA) {
            Pair(StringUtil.getString(R.string.bot_price_steps), DecimalUtils.safeFixed(DecimalUtils.multiply(originData.addPositionStep, 100.0), 1) + "%")
        } else {
            // Both bounds are formatted with the same per-symbol price precision and joined by " -
            // ".
            val pricePrecision = ConfigManager.getInstance().pricePrecision(itemData.originData.symbol)
            Pair(rangeStr + coin, (originData.lowerLimit.formatDouble(pricePrecision)).formatNumberComma3() + " - " + (originData.upperLimit.formatDouble(pricePrecision)).formatNumberComma3())
        }

        // Funding arbitrage reports cumulative realized PnL; the other types use realizedPnl.
        val realizedPnl = if (itemData.strategyType == StrategyType.FundingArbitrage) {
            originData.cumRealizedPnl
        } else {
            originData.realizedPnl
        }

        // Used as an expression with no else branch, so this when must cover every StrategyType. A
        // new type fails to compile here and at leftMiddle until it is handled.
        val invest = when (itemData.strategyType) {
            StrategyType.SpotGrid -> {
                originData.initBalance
            }
            StrategyType.SpotDCA -> {
                originData.initBalance
            }
            StrategyType.FuturesDCA -> {
                originData.totalInvestedMargin
            }
            StrategyType.FuturesGrid -> {
                originData.currentBalance
            }
            StrategyType.FundingArbitrage -> {
                originData.investAmount
            }
        }

        // Zero investment shows "-" rather than dividing by zero. For example, realizedPnl 12.5
        // and invest 250 give 100 * 12.5 / 250 = 5.0, fixed to two decimals. A null from safeFixed
        // also falls back to "-".
        val pnlRatio = if (invest == 0.0) {
            "-"
        } else {
            DecimalUtils.safeFixed(100 * realizedPnl / invest, 2) ?: "-"
        }
        // The format yields PnL and ratio together, such as "12.5000(5.00%)". Here %% is a literal
        // percent sign.
        itemData.rightTop = Pair("${pnlStr}$baseCoinOrUsdt",
            String.format("%s(%s%%)", DecimalUtils.safeFixed(realizedPnl, 4), pnlRatio))

        // Zero PnL stays neutral; positive and negative values take the up and down colours.
        itemData.totalPnlTextColor = if (realizedPnl == 0.0) {
            R.color.text_h1
        } else if (realizedPnl > 0) {
            R.color.upColor
        } else {
            R.color.downColor
        }

        // FundingArbitrage puts its start time here because it has no cycle or arbitrage count.
        // That moves its end time to leftBottom and leaves rightBottom empty.
        itemData.leftMiddle = when (itemData.strategyType) {
            StrategyType.SpotGrid, StrategyType.FuturesGrid -> {
                Pair(arbitStr, originData.arbitrageCount.toString())
            }
            StrategyType.SpotDCA -> {
                Pair(StringUtil.getString(R.string.bot_completed_cycles), originData.finishedCycle.toString())
            }
            StrategyType.FuturesDCA -> {
                Pair(StringUtil.getString(R.string.bot_completed_cycles), originData.completedCycles.toString())
            }
            StrategyType.FundingArbitrage -> {
                timeStartTime
            }
        }

        itemData.rightMiddle = Pair("${amountStr}${baseCoinOrUsdt}", maxMeaninglessZero(DecimalUtils.doubleToString(invest)))

        // Follows the shift above: funding arbitrage shows its end time here, other bots their
        // start time.
        itemData.leftBottom = if (itemData.strategyType == StrategyType.FundingArbitrage) {
            timeEndTime
        } else {
            timeStartTime
        }

        // Null makes the bind hide this cell.
        itemData.rightBottom = if (itemData.strategyType == StrategyType.FundingArbitrage) {
            null
        } else {
            timeEndTime
        }
    }

    /**
     * A null holder has nothing to bind and is skipped.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2?, itemData: ItemData) {
        if (holder == null) {
            return
        }
        // The binding is created from the recycled item view on every bind.
        val itemBinding = AdapterItemStrategyHistoryBinding.bind(holder.itemView)

        fillItemData(itemData)

        // Runtime is the span from start to end time in milliseconds, passed to
        // milliSecondToTimeMinute.
        itemBinding.tvRuntime.text = String.format("%s. %s %s",
                StringUtil.getString(R.string.bots_stopped),
                StringUtil.getString(R.string.bot_runtime),
                milliSecondToTimeMinute(itemData.originData.endTime - itemData.originData.startTime))

        itemBinding.tvCoinName.text = itemData.title
        itemBinding.tvStrategyType.text = itemData.strategyType.name

        // The leverage badge shows only for a non-empty label. Its colours are set only when the
        // showOrGone call above has left it visible.
        itemBinding.tvLeverage.showOrGone(!itemData.leverageLabel.isNullOrEmpty())
        itemBinding.tvLeverage.text = itemData.leverageLabel
        if (itemBinding.tvLeverage.visibility == View.VISIBLE) {
            itemBinding.tvLeverage.setTextColor(mContext.getColor(itemData.leverageTextColor))
            itemBinding.tvLeverage.delegate.setBackgroundColor(mContext.getColor(itemData.leverageBgColor)).update()
        }

        ImageUtil.loadCircleImg(itemBinding.ivCoin, itemData.image)

        itemBinding.labelValueLeftTop.setLabel(itemData.leftTop?.first)
        itemBinding.labelValueLeftTop.setValueText(itemData.leftTop?.second)
        itemBinding.labelValueRightTop.setLabel(itemData.rightTop?.first)
        itemBinding.labelValueRightTop.setValueText(itemData.rightTop?.second)

        // Adds 15 dp of right padding to the label of the PnL cell.
        itemBinding.labelValueRightTop.binding.tvLeftTop.setPadding(0,0,DensityUtils.dp2Px(15f),0)
        // Colours the value line of the PnL cell with the sign-based colour from fillItemData.
        itemBinding.labelValueRightTop.binding.tvLeftBottom.setTextColor(mContext.getColor(itemData.totalPnlTextColor))
        itemBinding.labelValueLeftMiddle.setLabel(itemData.leftMiddle?.first)
        itemBinding.labelValueLeftMiddle.setValueText(itemData.leftMiddle?.second)
        itemBinding.labelValueRightMiddle.setLabel(itemData.rightMiddle?.first)
        itemBinding.labelValueRightMiddle.setValueText(itemData.rightMiddle?.second)

        itemBinding.labelValueLeftBottom.setLabel(itemData.leftBottom?.first)
        itemBinding.labelValueLeftBottom.setValueText(itemData.leftBottom?.second)
        itemBinding.labelValueRightBottom.setLabel(itemData.rightBottom?.first)
        itemBinding.labelValueRightBottom.setValueText(itemData.rightBottom?.second)
        // Hides the bottom-right cell when fillItemData left it null, which happens only for
        // funding arbitrage.
        itemBinding.labelValueRightBottom.showOrGone(itemData.rightBottom != null)

        itemBinding.layoutLeadBot.setStrategyLeadBotBarUI(itemData.originData, false)

        val ivShare: View = itemBinding.ivShare
        // Local to this bind and captured by the click lambda. Every rebind installs a new
        // listener with a fresh zero timestamp.
        var lastClickTime = 0L
        ivShare.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated taps within 500 ms
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                // Logs the share tap with the strategy id, its type and the "history" position
                // before the dialog opens.
                Analytics2.eventByMap("click_share_positon",
                    mapOf("id" to itemData.originData.strategyId, "position" to "history",
                        "type" to itemData.originData.strategyType))
                // Converts the history record into the model the share dialog renders.
                val strategyShareModel = StrategyShareMapper.historyBeanToShareModel(itemData.originData)
                StrategyShareDialog(ivShare.context, strategyShareModel).show()
            }
        }
    }
}
