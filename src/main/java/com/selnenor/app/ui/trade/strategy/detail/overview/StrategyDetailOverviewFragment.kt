/*
 * Renders one trading bot's overview screen as a RecyclerView list built from the strategy detail
 * the shared view model publishes. Each emitted StrategyDetailMainBean goes through showDetail,
 * which builds a PnL/ROI/APR header, then label/value rows chosen by the strategy type string,
 * then a PnL-curve chart section, and passes them to the adapter. For running futures strategies,
 * the header calculation writes the live unrealized PnL and total PnL back into the bean. The row
 * builder then reads that unrealized value for margin rows, so the header must be built before the
 * rows. The strategyType enum, the view model and the bindings are inherited from the base
 * fragment.
 */
package com.selnenor.app.ui.trade.strategy.detail.overview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.display.strategyPercentText
import app.market2.MarketManager
import app.risk.PnlCalculator
import app.strategy.error.DcaStrategyCalculator
import app.strategy4.BotStrategyUtils
import app.text2.ifEmpty2
import app.text2.maxMeaninglessZero
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.subtract
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.RecyclerViewSingleBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailItem

/**
 * Hosts a single RecyclerView; strategyType, strategyDetailViewModel, binding and fragmentBinding
 * are supplied by StrategyDetailBaseFragment.
 */
class StrategyDetailOverviewFragment : StrategyDetailBaseFragment<RecyclerViewSingleBinding>() {

    /**
     * Assigned in onViewCreated before the observer is registered, so showDetail, which only runs
     * from that observer, always sees an initialized adapter.
     */
    lateinit var selvoVia: StrategyDetailOverviewAdapter

    override fun createContentViewBinding(parent: ViewGroup): RecyclerViewSingleBinding {
        // Passes true so the inflated list is attached directly into the container the base
        // fragment provides.
        return RecyclerViewSingleBinding.inflate(layoutInflater, parent, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created per view, so data from a previous view is not carried over.
        selvoVia = StrategyDetailOverviewAdapter(view.context)
        binding.recyclerView.adapter = selvoVia
        // Each detail emission stops the pull-to-refresh spinner first, then rebuilds the whole
        // list from the new bean.
        strategyDetailViewModel.strategyDetailLD.observeAcceptInverse(viewLifecycleOwner) { data ->
            fragmentBinding.refreshLayout.finishRefresh()
            showDetail(data)
        }
    }


    /**
     * Fills the header's numeric values and texts for the current strategy type and, as a side
     * effect, stores calculateTotalPNl, plus calculateUnRealizedPNl for running futures, on the
     * bean.
     */
    fun fillPnlRoiApr(
        data: StrategyDetailMainBean,
        summaryItem: OverviewItem.PnlAprHeader,
    ) {
        val isStopped = data.status == "STOPPED"
        val isRunning = data.status == "RUNNING"
        val isWaitTrigger = data.status == "WAIT_TRIGGER"

        // 现货网格且方向不是 NORMAL
        val isSpotGridNormal =
            (strategyType == StrategyType.SpotGrid && data.direction != "NORMAL")

        // Futures grid and futures DCA compute total PnL, ROI and APR locally, while spot types
        // mostly use the server's values.
        if (strategyType == StrategyType.FuturesGrid
            || strategyType == StrategyType.FuturesDCA
        ) {

            // ========== 总盈亏 = 累计已实现 + 当前未实现 ==========
            summaryItem.totalPnlValue = if (isRunning) {
                // 未实现盈亏（仅运行中才有）
                val contractSideMap = ConfigManager.getInstance().contractSideMap(data.symbol)
                // Prices are scaled to integer-like units: a contract price scale of 2 gives
                // priceScale 100, so a mark price of 25.37 becomes 2537.0 before the PnL
                // calculation.
                val priceScale = Math.pow(
                    10.0,
                    ConfigManager.getInstance().contractPriceScale(data.symbol).toDouble()
                )
                // The settle currency's value scale converts the scaled PnL back; for example,
                // scale 4 gives quoteScale 10000.
                val quoteScale = Math.pow(
                    10.0,
                    ConfigManager.getInstance().currencyValueScale(data.settleCurrency)
                        .toDouble()
                )
                // The mark price, not the last trade price, drives the live unrealized PnL.
                val currentPrice = MarketManager.getInstance().getSymbolMarkPrice(data.symbol)

                // The result comes back in scaled units (Ev), in the same scaled space as the
                // entry and mark prices passed in.
                val unRealizedEv = PnlCalculator.calcUnrealisedPnlEv(
                    data.side, contractSideMap,
                    ConfigManager.getInstance().getContractMultiplier(data.symbol),
                    data.posSize.toDouble(),
                    currentPrice * priceScale,
                    data.avgEntryPrice * priceScale,
                    quoteScale, priceScale
                )
                // Converts from scaled units back to currency: 12345 Ev with quoteScale 10000
                // gives 1.2345.
                val ratioUn = DecimalUtils.divide(unRealizedEv, quoteScale)
                // Saved on the bean so buildOverviewItems can show the same unrealized figure in
                // the available-margin and unrealized-PnL rows.
                data.calculateUnRealizedPNl = ratioUn
                // Total PnL while running = realized + live unrealized; for example, 10.5 realized
                // and -1.2345 unrealized give 9.2655.
                data.realizedPnl + ratioUn
            } else {
                // When not running, only the realized PnL counts, and calculateUnRealizedPNl keeps
                // whatever value the bean already held.
                data.realizedPnl
            }

            // ========== ROI = 总盈亏 / 本金 ==========
            val investMargin =
                if (strategyType == StrategyType.FuturesDCA) data.totalInvestedMargin else data.currentBalance

            // 期货，计算的是流水的 总的投资额
            summaryItem.totalRoiValue =
                DecimalUtils.divide(summaryItem.totalPnlValue, investMargin)


            // ========== APR = ROI / 运行天数 * 365 ==========
            val runDays =
                if (isRunning || BotStrategyUtils.isStopping(data.status)) {
                    // Running or stopping strategies measure elapsed milliseconds up to now;
                    // finished ones use their recorded end time.
                    System.currentTimeMillis() - data.startTime
                } else {
                    data.endTime - data.startTime
                }
            // APR = ROI × 365 / the day count getRunningDays2 gives for the span; for example, ROI
            // 0.05 over 10 days gives 1.825. A span of zero or less yields null instead.
            summaryItem.totalAprValue = if (runDays > 0) {
                DecimalUtils.divide(
                    summaryItem.totalRoiValue * 365,
                    BotStrategyUtils.getRunningDays2(runDays).toDouble()
                )
            } else null

        } else if (strategyType == StrategyType.SpotGrid) {
            // Spot grid shows the server's PnL and ROI unchanged.
            summaryItem.totalPnlValue = data.totalPnl
            summaryItem.totalRoiValue = data.totalRoi
            // The server APR is shown only if the elapsed span (now if running, else endTime,
            // minus startTime) is positive; otherwise it is null.
            summaryItem.totalAprValue = if ((if (isRunning) System.currentTimeMillis() else data.endTime) - data.startTime > 0) {
                data.totalApr
            } else null
        } else if (strategyType == StrategyType.SpotDCA) {

            // 现货 DCA apr = roi * 365 /runDays
            // 现货 DCA  roi =  totalPnl /initBalance

            summaryItem.totalPnlValue = if (isRunning) {
                // 实时计算总的 盈亏
                val totalBalanceQuoteWithoutWithdraw =
                    DcaStrategyCalculator.getEstTotalPNL(
                        data.currentBaseBalanceRv,
                        data.currentQuoteBalanceRv,
                        MarketManager.getInstance().getSpotSymbolLastPrice(data.symbol),
                        data.initBalance
                    )
                // While running, the total PnL is estimated from the current base and quote
                // balances at the last spot price relative to initBalance.
                totalBalanceQuoteWithoutWithdraw
            } else {
                // 已停止
                data.totalPnl
            }

            summaryItem.totalRoiValue = if (isRunning) {
                // The live ROI is a plain ratio: a PnL of 50 on an initBalance of 1000 gives 0.05.
                summaryItem.totalPnlValue / data.initBalance
            } else {
                // 已停止
                data.totalRoi
            }

            // Spot DCA takes the day count from the bean's runDays rather than from the start and
            // end timestamps.
            val runDays = data.runDays
            summaryItem.totalAprValue =
                if (isRunning) {
                    // For example, ROI 0.05 with runDays 10 gives 0.05 × 365 / 10 = 1.825.
                    summaryItem.totalRoiValue * 365 / runDays
                } else {
                    // 已停止
                    data.totalApr
                }
        } else {
            // For any other type, the header values stay untouched and only a log line is written.
            Logger3.tLog("Strategy", "ErrorType when calculate PnlRoiApr")
        }

        // Non-NORMAL spot grids are denominated in the base coin, so they get 8 decimals; all
        // others get 4.
        summaryItem.totalPnlText = summaryItem.totalPnlValue.formatDouble(if (isSpotGridNormal) 8 else 4)
        // Keeps the displayed total on the bean for anything else that reads calculateTotalPNl.
        data.calculateTotalPNl = summaryItem.totalPnlValue

        // Both percentages use 2 decimals with no leading plus sign.
        summaryItem.totalRoiText = summaryItem.totalRoiValue.strategyPercentText(2, showPlus = false)
        summaryItem.totalAprText = summaryItem.totalAprValue.strategyPercentText(2, showPlus = false)
    }


    /**
     * Builds the detail rows by switching on the raw data.strategyType string rather than the
     * strategyType enum. An unmatched string returns an empty list, and only SPOT_DCA returns
     * early.
     */
    fun buildOverviewItems(
        data: StrategyDetailMainBean,
    ): MutableList<Any> {

        val items = mutableListOf<Any>()

        // The elapsed milliseconds are computed the same way as in fillPnlRoiApr, but are used
        // only by the CONTRACT_GRID APR row.
        val runDays =
            if (data.status == "RUNNING" || BotStrategyUtils.isStopping(data.status)) {
                System.currentTimeMillis() - data.startTime
            } else {
                data.endTime - data.startTime
            }

        val isSpotGridNormal =
            (strategyType == StrategyType.SpotGrid && data.direction != "NORMAL")


        // Futures amounts use the settle currency; spot grid amounts use the base currency when
        // the direction is not NORMAL, and the quote currency otherwise.
        val settleCurrency = if (strategyType.isFuturesType()) {
            data.settleCurrency
        } else {
            if (isSpotGridNormal) data.baseCurrency else data.quoteCurrency
        }

        // The decimals follow the same rule as the header's total PnL: 8 for base-denominated spot
        // grids, otherwise 4.
        val validFractionDigits = if (isSpotGridNormal) 8 else 4

        when (data.strategyType) {
            "SPOT_DCA" -> {
                // 投资金额 = 账户里面的本金
                val invest = data.initBalance
                // Spot DCA amounts are always labelled in the quote currency, whatever
                // settleCurrency resolved to.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.Investment,
                        value = DcaStrategyCalculator.toAmount(
                            invest,
                            data.quoteCurrency
                        )
                    )
                )

                // 挂单资金 =  lock quote
                val lockQuote = data.orderQuoteLockBalanceRv
                // The quote balance currently locked in open orders.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.SpotDCAFundsForPendingOrders,
                        value = DcaStrategyCalculator.toAmount(
                            lockQuote,
                            data.quoteCurrency
                        )
                    )
                )

                // 可提现金额  = 当前余额 - 挂单资金

                val withdraw = subtract(data.currentQuoteBalanceRv, lockQuote)

                // The withdrawable amount is the current quote balance minus the locked quote; for
                // example, 1000 − 300 = 700, shown with up to 8 decimals.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.WithdrawAvailableBalance,
                        value = DcaStrategyCalculator.toAmount(
                            withdraw,
                            data.quoteCurrency, 8, false
                        )
                    )
                )
                // Leaves early, so the shared return at the end is never reached for SPOT_DCA.
                return items
            }

            "SPOT_GRID" -> {

                // 投资金额 =  total invet quote
                val invest = data.initBalance
                // The investment is shown in settleCurrency, so a non-NORMAL grid shows it in the
                // base coin.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.Investment,
                        value = DcaStrategyCalculator.toAmount(
                            invest,
                            settleCurrency,
                            validFractionDigits
                        )
                    )
                )


                // 已实现盈亏
                val realizedPnl = data.realizedPnl
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.RealizedPnl,
                        value = DcaStrategyCalculator.toAmount(
                            realizedPnl,
                            settleCurrency,
                            validFractionDigits,
                            false
                        )
                    )
                )


                // 未实现盈亏
                val unRealizedPnl = data.unRealizedPnl
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.UnrealizedPnl,
                        value = DcaStrategyCalculator.toAmount(
                            unRealizedPnl,
                            settleCurrency,
                            validFractionDigits,
                            false
                        )
                    )
                )

                // 初始持仓，也就是说创建时候一次性带入的币
                val initDesc =
                    if (isSpotGridNormal) {
                        // The initial holding is printed as the raw balance of whichever coin the
                        // grid is denominated in.
                        DecimalUtils.doubleToString(data.investBaseBalanceRv)
                    } else {
                        DecimalUtils.doubleToString(data.investQuoteBalanceRv)
                    }
                // The value is composed as "<amount> <currency>" without going through toAmount.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.InitialHolding,
                        value = "$initDesc $settleCurrency"
                    )
                )


                // 当前持仓， 持有的币*价格 是折合后的

                val lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(data.symbol)
                // Converts both balances into the grid's denominating coin using the last spot
                // price.
                var curQuoteBal: Double
                if (!isSpotGridNormal) {
                    // For example, NORMAL with a quote of 100, a base of 2 and a price of 50 gives
                    // 100 + 2 × 50 = 200 in quote.
                    curQuoteBal =
                        data.currentQuoteBalanceRv + DecimalUtils.multiply(
                            data.currentBaseBalanceRv,
                            lastPrice
                        )
                } else {
                    // For example, otherwise with a base of 1, a quote of 100 and a price of 50
                    // gives 1 + 100 / 50 = 3 in base.
                    curQuoteBal =
                        data.currentBaseBalanceRv + DecimalUtils.divide(
                            data.currentQuoteBalanceRv,
                            lastPrice
                        )
                }

                // Prefixed with "≈" because the value depends on the live last price.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.CurrentHolding,
                        value = "≈ ${
                            DecimalUtils.safeFixed(
                                curQuoteBal,
                                validFractionDigits
                            )
                        } $settleCurrency"
                    )
                )
            }

            "CONTRACT_MARTIN" -> {
                // 投资金额 = 账户里面的本金
                val invest = data.totalInvestedMargin
                // The futures DCA investment is the total margin put in over the bot's life,
                // matching the ROI base used in fillPnlRoiApr.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.Investment,
                        value = DcaStrategyCalculator.toAmount(
                            invest,
                            settleCurrency,
                            validFractionDigits,
                            false
                        )
                    )
                )

                // 持仓保证金 = positionMargin
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.PositionMargin,
                        value = DcaStrategyCalculator.toAmount(
                            data.positionMargin, settleCurrency,
                            validFractionDigits, false
                        ).maxMeaninglessZero()
                    )
                )

                // DCA 挂单保证金 = orderMargin
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.PendingOrderMargin,
                        value = DcaStrategyCalculator.toAmount(
                            data.orderMargin,
                            settleCurrency,
                            validFractionDigits,
                            true
                        ).maxMeaninglessZero()
                    )
                )

                //可用保证金 = totalInvestedMargin - positionMargin - orderMargin + 未实现盈亏
                val avaMargin =
                    data.totalInvestedMargin - data.positionMargin - data.orderMargin + data.calculateUnRealizedPNl
                // For example, 1000 invested − 400 position − 200 orders + (−50) unrealized gives
                // 350. The unrealized part is live only if fillPnlRoiApr has just run for a
                // running bot.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.AvailableMargin,
                        value = DcaStrategyCalculator.toAmount(
                            avaMargin,
                            settleCurrency,
                            validFractionDigits,
                            false
                        )
                    )
                )

                // 未实现盈亏
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.UnrealizedPnl,
                        value = DcaStrategyCalculator.toAmount(
                            data.calculateUnRealizedPNl,
                            settleCurrency,
                            validFractionDigits,
                            false
                        ).maxMeaninglessZero()
                    )
                )


                // Also shows an explanatory description and the shared tooltip text.
                val totalProfitWithdraw = data.totalProfitWithdraw
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        StrategyDetailItem.BotSummaryItem.ProfitWithdrawn,
                        value = DcaStrategyCalculator.toAmount(
                            totalProfitWithdraw,
                            settleCurrency,
                            validFractionDigits,
                            false
                        ),
                        desc = StringUtil.getString(R.string.bot_profit_tips),
                        titleTooltip = StringUtil.getString(R.string.shareTips)
                    )
                )
            }

            "CONTRACT_GRID" -> {
                // 投入总额  = 账户里面的本金
                val investAmount = data.currentBalance

                // The futures grid principal is currentBalance, the same base its ROI uses in
                // fillPnlRoiApr.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.Investment,
                        value = DcaStrategyCalculator.toAmount(
                            investAmount,
                            settleCurrency,
                            validFractionDigits,
                            false
                        )
                    )
                )
                // 持仓保证金  = positionMargin
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.PositionMargin,
                        value = DcaStrategyCalculator.toAmount(
                            data.positionMargin,
                            settleCurrency,
                            validFractionDigits,
                            false
                        )
                    )
                )

                // 平均每格金额 ： qtyPerGrid
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.AmountPerGrid,
                        value = DcaStrategyCalculator.toAmount(
                            data.qtyPerGrid,
                            data.baseCurrency,
                            validFractionDigits, true
                        )
                    )
                )

                // 可用保证金  =  本金 - 持仓保证金 - 挂单保证金 + 未实现盈亏
                val avaMargin =
                    data.currentBalance - data.positionMargin - data.orderMargin + data.calculateUnRealizedPNl
                // The available margin follows the same formula as futures DCA, but uses
                // currentBalance as the principal.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.AvailableMargin,
                        value = DcaStrategyCalculator.toAmount(
                            avaMargin,
                            settleCurrency,
                            validFractionDigits,
                            false
                        )
                    )
                )


                // 未实现盈亏
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.UnrealizedPnl,
                        value = DcaStrategyCalculator.toAmount(
                            data.calculateUnRealizedPNl,
                            settleCurrency,
                            validFractionDigits,
                            false
                        ),
                        titleTooltip = StringUtil.getString(R.string.shareTips),
                        desc = StringUtil.getString(R.string.bot_unreal_desc)
                    )
                )

                // 已实现盈亏
                val realizedPnl = data.realizedPnl
                // The realized PnL comes straight from the bean, with a description and tooltip
                // attached.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.RealizedPnl,
                        value = DcaStrategyCalculator.toAmount(
                            realizedPnl,
                            settleCurrency,
                            validFractionDigits,
                            false
                        ),
                        desc = StringUtil.getString(R.string.bot_realized_pnl_desc),
                        titleTooltip = StringUtil.getString(R.string.shareTips)
                    )
                )

                // 网格收益 =  套利收益 - 手续费 - 资金费

                val total =
                    data.arbitrageValue - data.totalExchangeFee - data.totalFundingFee
                // For example, an arbitrage of 30 − fees of 5 − funding of 2 gives a grid profit
                // of 23.
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.GridProfit,
                        value = DcaStrategyCalculator.toAmount(
                            total,
                            settleCurrency,
                            validFractionDigits,
                            false
                        ),
                        desc = StringUtil.getString(R.string.bot_grid_profit_desc),
                        titleTooltip = StringUtil.getString(R.string.shareTips)
                    )
                )

                // 网格年化收益率 = (网格收益 / 本金)  *  365 / 运行天数
                val aprValue =
                    if (runDays > 0 == true) {
                        // For example, 23 / 1000 × 365 / 10 days = 0.8395. This uses the grid
                        // profit only, not the total PnL the header's APR uses.
                        total / data.currentBalance * 365 /
                                BotStrategyUtils.getRunningDays2(runDays)
                    } else {
                        // A span of zero or less gives null, which is then rendered as percent
                        // text.
                        null
                    }

                // No digit count is passed here, so the helper's default precision applies, unlike
                // the header's fixed 2.
                val text = aprValue.strategyPercentText(showPlus = false)
                items.add(
                    OverviewItem.LabelValueListUIItem(
                        title = StrategyDetailItem.BotSummaryItem.GridApr,
                        value = text,
                        desc = StringUtil.getString(R.string.bot_gridapr_desc),
                        titleTooltip = StringUtil.getString(R.string.shareTips)
                    )
                )
            }
        }
        // Reached by every type except SPOT_DCA, including unmatched types, whose list is empty.
        return items
    }


    /**
     * Builds the header's labels and tips, then calls fillPnlRoiApr to fill its values before
     * returning it.
     */
    fun createSummaryItem(detail: StrategyDetailMainBean): OverviewItem.PnlAprHeader {
        // 现货网格且方向不是 NORMAL
        val isSpotGridNormal =
            (strategyType == StrategyType.SpotGrid && detail.direction != "NORMAL")

        val unitLabel =
            if (isSpotGridNormal) {
                // Base-denominated spot grids label the unit with the base currency, passed
                // through ifEmpty2 with an empty fallback.
                detail.baseCurrency.ifEmpty2("")
            } else {
                // Other types use the quote currency, falling back through ifEmpty2 to "USDT".
                detail.quoteCurrency.ifEmpty2("USDT")
            }

        // Produces "<total PnL label>(<unit>)", for example the label followed by "(USDT)".
        val totalPnlText = String.format(
            "%s(%s)",
            StringUtil.getString(R.string.chartTotalPNL),
            unitLabel
        )

        // Only grid strategies get explanatory tips for total PnL and APR; DCA headers get null.
        val totalPnlTips =
            if (strategyType == StrategyType.FuturesGrid || strategyType == StrategyType.SpotGrid) {
                StringUtil.getString(R.string.bot_totalpnl_desc)
            } else {
                null
            }

        val totalAprTips =
            if (strategyType == StrategyType.FuturesGrid || strategyType == StrategyType.SpotGrid) {
                StringUtil.getString(R.string.bot_totalapr_desc)
            } else {
                null
            }


        val summaryItem = OverviewItem.PnlAprHeader(
            totalPnlLabel = totalPnlText,
            totalAprLabel = StringUtil.getString(R.string.bot_total_apr),
            totalPnlTip = totalPnlTips,
            totalAprTip = totalAprTips
        )
        // Fills the values here so that showDetail's later buildOverviewItems call sees the
        // updated calculateUnRealizedPNl.
        fillPnlRoiApr(detail, summaryItem)
        return summaryItem
    }

    /**
     * 展示详情数据到 UI 上（现货网格 / 合约网格 / 现货 DCA / 合约 DCA）
     * 使用 StrategyDetailMainBean。
     */
    fun showDetail(detail: StrategyDetailMainBean) {


        // The list order is the display order: header, then detail rows, then the chart.
        val data = mutableListOf<Any>()


        // Must come before buildOverviewItems, because it writes the unrealized PnL the margin
        // rows read.
        val summaryItem = createSummaryItem(detail)
        data.add(summaryItem)


        // Adds nothing for strategy type strings outside the four handled cases.
        val overviewItems = buildOverviewItems(detail)
        data.addAll(overviewItems)


        // 盈亏曲线 chartBean
        val pnlHistory = detail?.pnlHistory
        // A null or empty PnL history produces a chart section with a null bean and the empty flag
        // set, instead of a plotted curve.
        val isEmpty = pnlHistory == null || pnlHistory.isEmpty()
        val chartBean: StrategyDetailMainBean? = if (isEmpty) null else detail
        val empty = isEmpty
        data.add(
            OverviewItem.ChartSection(
                StringUtil.getString(R.string.bot_spotdca_profit_loss_curve),
                chartBean, empty
            )
        )

        // The whole list, including the header and the detail rows, is handed to the adapter in
        // one call.
        selvoVia.setData(data as List<OverviewItem>)

    }


}
