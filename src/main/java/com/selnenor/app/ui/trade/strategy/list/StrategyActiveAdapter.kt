/*
 * Builds each row of a list of running trading bots from StrategyListViewModel.ItemData, turning
 * the raw strategy data into four label/value pairs, a colored total-PnL figure, and a
 * running-time or not-triggered state. A full bind first fills the labels once per item, then
 * recomputes the PnL, then pushes everything into the view binding and wires the buttons. Partial
 * rebinds with the UPDATE_PNL or UPDATE_COUNT_DOWN payloads refresh only the PnL cell or the
 * time-based texts. Both paths write their results back into the item, so the item keeps the last
 * computed texts and colors between binds.
 */
package com.selnenor.app.ui.trade.strategy.list

import android.content.Context
import android.view.View
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.biggerThan
import app.util2.diff
import app.util2.percentText
import app.util2.showOrGone
import app.util2.gone
import app.util2.show
import app.util2.milliSecondToTimeMinute
import app.text2.maxMeaninglessZero
import app.text2.ifEmpty2
import app.display.strategyPercentText
import app.risk.PnlCalculator
import app.market2.MarketManager
import app.strategy.error.DcaStrategyCalculator
import app.strategy.share.StrategyShareDialog
import app.strategy4.StrategyShareMapper
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterItemStrategyActiveBinding
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitragePnlCalculator
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailActivityNew
import kotlin.jvm.internal.Ref
import kotlin.math.pow

/**
 * botActions is nullable; when it is null the start button and the stop dialog's confirm callback
 * do nothing, because both calls go through a safe call.
 */
class StrategyActiveAdapter(
    context: Context,
    val botActions: StrategyListViewModel?,
) : BaseRecyclerAdapter<StrategyListViewModel.ItemData>(context, R.layout.adapter_item_strategy_active) {

    /**
     * Payload keys for partial rebinds; the payload overload of onBindDefViewHolder compares each
     * payload against these two Int values and ignores anything else.
     */
    companion object {
        const val UPDATE_PNL = 1
        const val UPDATE_COUNT_DOWN = 2
    }

    /**
     * Computes the leftTop, leftBottom and rightBottom pairs from originData; rightTop is left to
     * fillPnlValues because it must change on every price update.
     */
    fun fillItemLabels(item: StrategyListViewModel.ItemData) {
        // The labels are computed once per item, so later changes to originData do not reach these
        // three pairs unless hasInit is cleared; the funding countdown is the one value refreshed
        // elsewhere, by the UPDATE_COUNT_DOWN payload.
        if (item.hasInit) return

        val origin = item.originData
        // The flag is set before any formatting runs, so if a later step throws, the item stays
        // marked as initialised and is not retried on the next bind.
        item.hasInit = true
        val quoteCurrency = StringUtil.getString(
            R.string.common_bracket,
            ConfigManager.getInstance().getQuoteCurrencyBySymbol(origin.symbol),
        )
        item.initCommonUIItem()

        // Funding arbitrage always shows the cumulative funding fee at 8 decimals; for every other
        // type a positive copyShareRatio takes priority over the type-specific value.
        item.leftTop = when (item.strategyType) {
            StrategyType.FundingArbitrage -> {
                Pair(
                    String.format("%s(%s)", StringUtil.getString(R.string.bots_total_funding_fee), "USDT"),
                    DecimalUtils.formatNumberComma3(origin.cumFundingFee.formatDouble(8).maxMeaninglessZero()),
                )
            }

            else -> {
                if (origin.copyShareRatio > 0) {
                    Pair(
                        StringUtil.getString(R.string.bots_profit_sharing_ratio),
                        origin.copyShareRatio.percentText(0),
                    )
                } else {
                    // DCA steps are stored as fractions and scaled by 100; for example priceSteps
                    // 0.015 becomes 1.5 and is fixed to 1 digit before "%" is appended, while the
                    // spot variant keeps 2 digits.
                    if (item.strategyType == StrategyType.FuturesDCA) {
                        Pair(
                            StringUtil.getString(R.string.bot_price_steps),
                            DecimalUtils.safeFixed(DecimalUtils.multiply(origin.priceSteps, 100.0), 1) + "%",
                        )
                    } else if (item.strategyType == StrategyType.SpotDCA) {
                        Pair(
                            StringUtil.getString(R.string.bot_price_steps),
                            DecimalUtils.safeFixed(
                                DecimalUtils.multiply(origin.addPositionStep, 100.0),
                                2,
                            ) + "%",
                        )
                    } else {
                        // Only the grid types reach this branch, showing the lower and upper
                        // limits rounded to the symbol's price precision.
                        val pricePrecision =
                            ConfigManager.getInstance().pricePrecision(item.originData.symbol)
                        Pair(
                            StringUtil.getString(R.string.bot_price_range) + quoteCurrency,
                            String.format(
                                "%s - %s",
                                (origin.lowerLimit.formatDouble(pricePrecision)).formatNumberComma3(),
                                (origin.upperLimit.formatDouble(pricePrecision)).formatNumberComma3(),
                            ),
                        )
                    }
                }
            }
        }

        // With no else branch, this assignment only compiles while these five cases cover every
        // StrategyType, so a new type also needs cases here, in rightBottom and in fillPnlValues.
        item.leftBottom = when (item.strategyType) {
            StrategyType.SpotGrid, StrategyType.FuturesGrid -> {
                Pair(
                    StringUtil.getString(R.string.bot_arbitrages),
                    origin.arbitrageCount.toString(),
                )
            }

            StrategyType.FundingArbitrage -> {
                Pair(
                    StringUtil.getString(R.string.bot_investment) + quoteCurrency,
                    DecimalUtils.formatNumberComma3(
                        DecimalUtils.formatNumberComma3(
                            origin.investAmount.formatDouble(8).maxMeaninglessZero(),
                        ),
                    ),
                )
            }

            StrategyType.FuturesDCA, StrategyType.SpotDCA -> {
                // With copy sharing, the cell shows the invested amount, taken from
                // totalInvestedMargin for futures DCA and from initBalance for spot DCA; otherwise
                // it shows maxAddCount.
                if (origin.copyShareRatio > 0) {
                    Pair(
                        StringUtil.getString(R.string.bot_investment) + quoteCurrency,
                        DecimalUtils.formatNumberComma3(
                            (if (item.strategyType == StrategyType.FuturesDCA) {
                                    origin.totalInvestedMargin
                                } else {
                                    origin.initBalance
                                }).formatDouble(4,),
                        ),
                    )
                } else {
                    Pair(
                        StringUtil.getString(R.string.bot_max_additions),
                        origin.maxAddCount.toString(),
                    )
                }
            }
        }

        item.rightBottom = when (item.strategyType) {
            StrategyType.SpotGrid, StrategyType.FuturesGrid -> {
                // A take-profit or stop-loss price that is not above zero shows as "-"; for
                // example tpPrice 0 with a set slPrice gives "- / " followed by the stop price.
                val tp =
                    if (origin.tpPrice.biggerThan(0.0)) {
                        DecimalUtils.doubleToString(origin.tpPrice)
                    } else {
                        "-"
                    }
                val sl =
                    if (origin.slPrice.biggerThan(0.0)) {
                        DecimalUtils.doubleToString(origin.slPrice)
                    } else {
                        "-"
                    }
                Pair(
                    StringUtil.getString(R.string.tradeTpsl) + quoteCurrency,
                    "$tp / $sl",
                )
            }

            // The countdown is nextFundingTime minus the current time, measured when the labels
            // are filled, so it goes stale; the UPDATE_COUNT_DOWN branch rebuilds this pair.
            StrategyType.FundingArbitrage -> {
                Pair(
                    StringUtil.getString(R.string.bots_next_funding_rate) + " / " + StringUtil.getString(R.string.bots_countdown),
                    origin.nextFundingRate.strategyPercentText(
                        4,
                        showPlus = false,
                    ) + " / " +
                            StringUtil.getCountDownDisplay(origin.nextFundingTime - System.currentTimeMillis()),
                )
            }

            StrategyType.FuturesDCA -> {
                Pair(
                    StringUtil.getString(R.string.bot_completed_cycles),
                    origin.completedCycles.toString(),
                )
            }

            StrategyType.SpotDCA -> {
                Pair(
                    StringUtil.getString(R.string.bot_completed_cycles),
                    origin.finishedCycle.toString(),
                )
            }
        }
    }

    /**
     * preStop is true when opened from the not-triggered button and false from the stop button;
     * the dialog's closePosition answer is passed straight to stopBot together with the strategy
     * id.
     */
    fun showStopDialog(context: Context, item: StrategyListViewModel.ItemData, preStop: Boolean) {
        StrategyDialogs.showStopDialog(
            context,
            item.strategyType,
            item.originData.symbol,
            preStop,
            item.originData.copyShareRatio > 0
        ) { closePosition ->
            botActions?.stopBot(
                item.strategyType,
                item.originData.strategyId,
                closePosition,
            )
        }
    }

    /**
     * Recomputes the total PnL on every bind and every UPDATE_PNL payload, storing it in
     * origin.calculatedTotalPnl, which the text color below reads and which therefore always holds
     * the value last computed here.
     */
    fun fillPnlValues(item: StrategyListViewModel.ItemData) {
        val origin = item.originData
        // For a SpotGrid whose direction is "REVERSE" the unit is the symbol's base currency;
        // otherwise the quote currency is looked up by symbol, with ifEmpty2 applied first with
        // futuresSymbol and then with "USDT".
        val quoteCurrency = StringUtil.getString(
            R.string.common_bracket,
            if (item.strategyType == StrategyType.SpotGrid &&
                origin.direction == "REVERSE"
            ) {
                SymbolUtils.toBase(origin.symbol)
            } else {
                (ConfigManager.getInstance().getQuoteCurrencyBySymbol(origin.symbol.ifEmpty2(origin.futuresSymbol))).ifEmpty2("USDT",)
            },
        )

        val title = StringUtil.getString(R.string.chartTotalPNL) + quoteCurrency

        val value = when (item.strategyType) {
            // The percentage is the PnL divided by investAmount; for example a PnL of 12.5 on 250
            // invested passes 0.05 to strategyPercentText with 2 digits.
            StrategyType.FundingArbitrage -> {
                origin.calculatedTotalPnl = ArbitragePnlCalculator.getTotalPnl(origin)
                val totalPercent =
                    DecimalUtils.formatNumberComma3(origin.calculatedTotalPnl.formatDouble(4))
                "${totalPercent}(${
                    (origin.calculatedTotalPnl / origin.investAmount).strategyPercentText(
                        2,
                        showPlus = false,
                    )
                })"
            }

            // Futures PnL is realized PnL plus an unrealized part recomputed from the latest mark
            // price, so this value moves with the market between binds.
            StrategyType.FuturesGrid, StrategyType.FuturesDCA -> {
                val markPrice = MarketManager.getInstance().getSymbolMarkPrice(origin.symbol)
                val currency = ConfigManager.getInstance().contractCurrency(origin.symbol)
                // value is 10 raised to the settlement currency's value scale, and the same factor
                // is passed into calcUnrealisedPnlEv and then divided out again below.
                val value = 10.0.pow(
                    ConfigManager.getInstance().currencyValueScale(currency),
                )
                val contractSideMap = ConfigManager.getInstance().contractSideMap(origin.symbol)
                // Mark and entry prices are multiplied by 10 to the contract price scale before
                // the calculation; with a scale of 4, a price of 2500.5 is passed as 25005000.
                val priceScale = 10.0.pow(ConfigManager.getInstance().contractPriceScale(origin.symbol))
                val unPnl = DecimalUtils.divide(
                    PnlCalculator.calcUnrealisedPnlEv(
                        origin.side,
                        contractSideMap,
                        ConfigManager.getInstance().getContractMultiplier(origin.symbol),
                        origin.posSize,
                        markPrice * priceScale,
                        origin.avgEntryPrice * priceScale,
                        value,
                        priceScale,
                    ),
                    value,
                )

                // The percentage divides by totalInvestedMargin for futures DCA and by
                // currentBalance for futures grid; for example 3.0 realized plus -1.0 unrealized
                // on a margin of 100 gives 2.0 and 2 percent.
                origin.calculatedTotalPnl = origin.realizedPnl + unPnl
                "${
                    DecimalUtils.formatNumberComma3(DecimalUtils.safeFixed(origin.calculatedTotalPnl, 4))
                }(${
                    DecimalUtils.safeFixed(
                        100 * origin.calculatedTotalPnl / if (item.strategyType == StrategyType.FuturesDCA) {
                            origin.totalInvestedMargin
                        } else {
                            origin.currentBalance
                        },
                        2,
                    )
                }%)"
            }

            // Spot grid takes the PnL as reported; a direction other than "NORMAL" shows 8
            // decimals instead of 4, while the percentage is against initBalance.
            StrategyType.SpotGrid -> {
                origin.calculatedTotalPnl = origin.totalPnl
                val percent = DecimalUtils.safeFixed(origin.calculatedTotalPnl * 100 / origin.initBalance, 2)
                val point = if (origin.direction != "NORMAL") {
                    8
                } else {
                    4
                }
                "${
                    DecimalUtils.safeFixed(origin.totalPnl, point)
                } (${percent}%)"
            }

            StrategyType.SpotDCA -> {
                val last = MarketManager.getInstance().getSpotSymbolLastPrice(origin.symbol)
                // Spot DCA PnL is estimated from the current base and quote balances at the latest
                // spot price, relative to initBalance.
                origin.calculatedTotalPnl = DcaStrategyCalculator.getEstTotalPNL(
                    origin.currentBaseBalanceRv,
                    origin.currentQuoteBalanceRv,
                    last,
                    origin.initBalance,
                )
                val percent = DecimalUtils.safeFixed(origin.calculatedTotalPnl * 100 / origin.initBalance, 2)
                val point = if (origin.direction != "NORMAL") {
                    8
                } else {
                    4
                }
                "${
                    DecimalUtils.safeFixed(origin.calculatedTotalPnl, point)
                } ($percent%)"
            }
        }

        item.rightTop = Pair(title, value)
        // Only an exact 0.0 gets the neutral color; for example 0.0001 is upColor and -0.5 is
        // downColor.
        item.totalPnlTextColor = when {
            origin.calculatedTotalPnl == 0.0 -> {
                R.color.text_h1
            }

            origin.calculatedTotalPnl > 0 -> {
                R.color.upColor
            }

            else -> {
                R.color.downColor
            }
        }
    }

    /**
     * fillItemLabels runs before fillPnlValues and before any view is touched, so every field read
     * below has been filled for this item.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2?, itemData: StrategyListViewModel.ItemData) {
        if (holder == null) return
        val binding = AdapterItemStrategyActiveBinding.bind(holder.itemView)

        fillItemLabels(itemData)
        fillPnlValues(itemData)

        binding.tvCoinName.text = itemData.title
        binding.tvStrategyType.text = itemData.strategyType.getName()

        // The visibility check below relies on showOrGone having just run, so the leverage colors
        // are only resolved when a label is present.
        binding.tvLeverage.showOrGone(!itemData.leverageLabel.isNullOrEmpty())
        binding.tvLeverage.text = itemData.leverageLabel
        if (binding.tvLeverage.visibility == View.VISIBLE) {
            binding.tvLeverage.setTextColor(mContext.getColor(itemData.leverageTextColor))
            binding.tvLeverage.delegate.setBackgroundColor(mContext.getColor(itemData.leverageBgColor)).update()
        }

        ImageUtil.loadCircleImg(binding.ivCoin, itemData.image)

        binding.labelValueLeftTop.setLabel(itemData.leftTop?.first)
        binding.labelValueLeftTop.setValueText(itemData.leftTop?.second)

        binding.labelValueRightTop.setLabel(itemData.rightTop?.first)
        binding.labelValueRightTop.setValueText(itemData.rightTop?.second)
        binding.labelValueRightTop.binding.tvLeftBottom.setTextColor(
            mContext.getColor(itemData.totalPnlTextColor),
        )

        binding.labelValueLeftBottom.setLabel(itemData.leftBottom?.first)
        binding.labelValueLeftBottom.setValueText(itemData.leftBottom?.second)

        binding.labelValueRightBottom.setLabel(itemData.rightBottom?.first)
        binding.labelValueRightBottom.setValueText(itemData.rightBottom?.second)

        // A status of "WAIT_TRIGGER" swaps the stop button for start and not-triggered buttons,
        // hides the running time, and changes the status label and icon.
        val notTriggered = "WAIT_TRIGGER" == itemData.originData.status
        binding.btnNotTriggered.showOrGone(notTriggered)
        if (notTriggered) {
            binding.tvCoinRunningTime.gone()
        } else {
            binding.tvCoinRunningTime.show()
            binding.tvCoinRunningTime.text = milliSecondToTimeMinute(
                System.currentTimeMillis().diff(itemData.originData.startTime),
            )
        }

        binding.btnStop.showOrGone(!notTriggered)
        binding.btnStart.showOrGone(notTriggered)

        binding.tvCoinRunningTimeLabel.text = StringUtil.getString(
            if (notTriggered) R.string.bot_not_triggerd else R.string.bot_runtime,
        )
        binding.ivStatus.setImageResource(if (notTriggered) R.drawable.svg_ic_stopped else R.drawable.svg_ic_running)

        binding.layoutLeadBot.setStrategyLeadBotBarUI(itemData.originData)

        // Each button ignores repeated clicks within 500 ms
        val detailRef = Ref.LongRef()
        // Each Ref.LongRef starts at 0 and is created anew on every full bind, so the first click
        // after a bind always passes the 500 ms check.
        binding.btnDetail.setOnClickListener(View.OnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - detailRef.element > 500) {
                detailRef.element = currentTimeMillis
                StrategyDetailActivityNew.start(
                    it.context,
                    itemData.originData.strategyId,
                    itemData.strategyType.type,
                    itemData.originData.copyShareRatio>0,
                )
            }
        })

        val shareRef = Ref.LongRef()
        binding.ivShare.setOnClickListener(View.OnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - shareRef.element > 500) {
                shareRef.element = currentTimeMillis
                val model = StrategyShareMapper.activeBeanToShareModel(itemData.originData)
                StrategyShareDialog(it.context, model).show()
            }
        })

        val stopRef = Ref.LongRef()
        binding.btnStop.setOnClickListener(View.OnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - stopRef.element > 500) {
                stopRef.element = currentTimeMillis
                showStopDialog(it.context, itemData, false)
            }
        })

        val notTriggeredRef = Ref.LongRef()
        binding.btnNotTriggered.setOnClickListener(View.OnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - notTriggeredRef.element > 500) {
                notTriggeredRef.element = currentTimeMillis

                showStopDialog(it.context, itemData, true)
            }
        })

        val startRef = Ref.LongRef()
        binding.btnStart.setOnClickListener(View.OnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - startRef.element > 500) {
                startRef.element = currentTimeMillis

                // The start call passes the latest spot price for spot types and the latest
                // contract price otherwise, read at click time rather than at bind time.
                botActions?.startBot(
                    itemData.strategyType,
                    itemData.originData.strategyId,
                    if (itemData.strategyType.isSpotType) {
                        MarketManager.getInstance()
                            .getSpotSymbolLastPrice(itemData.originData.symbol)
                    } else {
                        MarketManager.getInstance()
                            .getContractSymbolLastPrice(itemData.originData.symbol)
                    },
                )
            }
        })
    }

    /**
     * Partial rebind: only the views named by the payloads are touched, and the labels filled by
     * fillItemLabels are not rebuilt.
     */
    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?,
        data: StrategyListViewModel.ItemData,
        payloads: List<Any?>,
    ) {
        if (holder == null) return
        val binding = AdapterItemStrategyActiveBinding.bind(holder.itemView)

        // toSet drops repeated payloads, so several UPDATE_PNL entries in one batch trigger a
        // single recomputation.
        for (payload in payloads.toSet()) {
            when (payload) {
                UPDATE_PNL -> {
                    fillPnlValues(data)
                    binding.labelValueRightTop.setLabel(data.rightTop?.first)
                    binding.labelValueRightTop.setValueText(data.rightTop?.second)
                    binding.labelValueRightTop.binding.tvLeftBottom.setTextColor(
                        mContext.getColor(data.totalPnlTextColor),
                    )
                }

                UPDATE_COUNT_DOWN -> {
                    // The running time is only refreshed while the view is visible, that is while
                    // the last full bind did not find the status "WAIT_TRIGGER".
                    if (binding.tvCoinRunningTime.visibility == View.VISIBLE) {
                        binding.tvCoinRunningTime.text =
                            milliSecondToTimeMinute(
                                System.currentTimeMillis() - data.originData.startTime,
                            )
                    }

                    // The lead-bot bar is redrawn on each countdown tick only for futures types
                    // for which StrategyDialogs.isAirdrop returns true for the tag.
                    if (data.strategyType.isFuturesType && StrategyDialogs.isAirdrop(data.originData.tag)) {
                        binding.layoutLeadBot.setStrategyLeadBotBarUI(data.originData)
                    }

                    // Because hasInit stops fillItemLabels from running again, the funding
                    // countdown pair is rebuilt here with the same format, and only its value text
                    // is pushed to the view since the label does not change.
                    if (data.strategyType == StrategyType.FundingArbitrage) {
                        data.rightBottom = Pair(
                            StringUtil.getString(R.string.bots_next_funding_rate) + " / " + StringUtil.getString(R.string.bots_countdown),
                            data.originData.nextFundingRate.strategyPercentText(
                                4,
                                showPlus = false,
                            ) + " / " +
                                    StringUtil.getCountDownDisplay(data.originData.nextFundingTime - System.currentTimeMillis()),
                        )
                        binding.labelValueRightBottom.setValueText(data.rightBottom?.second)
                    }
                }
            }
        }
    }
}
