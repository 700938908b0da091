/*
 * Builds StrategyShareModel objects for a trading-bot share page from four sources: a running bot
 * in the user's list, a finished bot from history, a bot detail bean and a public market listing.
 * Each converter copies the id, type, symbol, share ratios and trader identity. It then branches
 * on the strategy type string, or the StrategyType parsed from it, to fill pnl, roe or apr,
 * direction, leverage, price range or step, and run time. Every converter that gets a non-null
 * bean ends with fillShareUrl, which reads the id, type, referral code and rec type already on the
 * model, so those must be set first. No state is kept between calls; the current user is read from
 * UserManager and symbol settings from ConfigManager at call time.
 */
package app.strategy4

import app.display.strategyPercentText
import app.report.ZalmeVikUrls
import app.risk.PnlCalculator
import app.text2.ifEmpty2
import app.url.ApiUrls
import app.market2.MarketManager
import app.util.NumberUtils
import app.util.TimeUtils
import app.util2.doubleToString
import app.util.DecimalUtils.doubleToString
import app.util2.formatNumberComma3
import app.util.DecimalUtils.formatNumberComma3
import app.util2.milliSecondToTimeMinute
import app.util2.percent
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitragePnlCalculator
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareModel
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import kotlin.math.pow

/**
 * Holds no fields, so each call works only on the model it creates or is given.
 */
object StrategyShareMapper {
    /**
     * Derives showAvatar and the share link from fields already on the model. For example,
     * profitRatio 0 with copyProfitRatio 0.2 still shows the avatar, while both at 0 hide it. The
     * id, type, referral code and recType go into the query text exactly as string templates
     * render them.
     */
    fun fillShareUrl(model: StrategyShareModel) {
        val id = model.strategyId
        val type = model.strategyType
        val code = model.referralCode
        model.showAvatar = model.profitRatio > 0 || model.copyProfitRatio > 0
        model.shareUrl =
            ApiUrls.getReferenceH5DomainUrl("trading-bots/share?id=${id}&type=${type}&referralCode=${code}&rec=${model.recType}")
    }

    /**
     * A null bean yields a bare model with no share URL, because the early return skips
     * fillShareUrl. Running figures use the current clock, so two calls minutes apart give a
     * different run time and, for funding arbitrage, a different apr.
     */
    fun activeBeanToShareModel(bean: MyStrategyBean?): StrategyShareModel {
        val model = StrategyShareModel()
        if (bean == null) {
            return model
        }
        model.strategyId = bean.strategyId
        model.strategyType = bean.strategyType
        model.rawDirection = bean.direction
        model.symbol = bean.symbol
        // Only a RUNNING bot gets an elapsed time, measured from startTime to now; any other
        // status shows the placeholder.
        model.runTime = if ("RUNNING" != bean.status) "--"
        else milliSecondToTimeMinute(System.currentTimeMillis() - bean.startTime)
        model.profitRatio = bean.shareRatio
        model.copyProfitRatio = bean.copyShareRatio
        // Trader name and avatar come from the signed-in user rather than from the bean.
        model.traderName = UserManager.getInstance().userInfo.displayNickname
        model.traderAvatar =  ZalmeVikUrls.imageUrl(UserManager.getInstance().userInfo.avatar)
        // In this mapping the two types marked here fill apr, while the other branches fill roe.
        model.isApr =
            bean.strategyType == "SPOT_GRID" || bean.strategyType == "FUNDING_FEE_ARB"
        // The quote currency is the default PnL unit. SPOT_GRID and FUNDING_FEE_ARB may overwrite
        // it below, and a type the when does not list keeps it.
        val pnlCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(bean.symbol)
        model.pnlCurrency = pnlCurrency
        // There is no else branch, so an unlisted type keeps only the common fields set above.
        when (bean.strategyType) {
            "CONTRACT_GRID" -> {
                model.symbol = bean.symbol
                model.leverage = NumberUtils.doubleToString(bean.leverage) + "X"
                // Any direction other than NEUTRAL or LONG, including null, is labelled short.
                model.direction =
                    if (bean.direction == "NEUTRAL") StringUtil.getString(R.string.bot_neutral)
                    else if (bean.direction == "LONG")
                        StringUtil.getString(R.string.placeOrderLong)
                    else StringUtil.getString(R.string.placeOrderShort)
                // Any status other than RUNNING reports zero pnl and roe instead of the bean's
                // stored totals.
                if ("RUNNING" != bean.status) {
                    model.pnl = 0.0
                    model.roe = 0.0
                } else {
                    model.pnl = bean.calculatedTotalPnl
                    // Roe is a percentage of currentBalance: pnl 5 on a balance of 200 gives 2.5.
                    // Under Double division, a zero balance yields Infinity or NaN rather than an
                    // exception.
                    model.roe = model.pnl * 100 / bean.currentBalance
                }
                // Rendered as lower, a dash, upper, then the quote currency, with each bound
                // passed through doubleToString and then formatNumberComma3.
                model.priceRange =
                    formatNumberComma3(doubleToString(bean.lowerLimit)) +
                            "-" +
                            formatNumberComma3(doubleToString(bean.upperLimit)) +
                            " " + pnlCurrency
            }

            "SPOT_GRID" -> {
                model.symbol = bean.symbol
                model.direction = bean.direction
                if ("RUNNING" != bean.status) {
                    model.pnl = 0.0
                    model.apr = 0.0
                } else {
                    model.pnl = bean.totalPnl
                    // totalApr is multiplied by 100, so 0.12 becomes 12.0.
                    model.apr = bean.totalApr * 100
                }
                // NORMAL grids count PnL in the quote currency; any other direction counts it in
                // the base asset taken from the symbol.
                model.pnlCurrency =
                    if (bean.direction == "NORMAL") pnlCurrency else SymbolUtils.toBase(
                        bean.symbol
                    )
                model.priceRange =
                    formatNumberComma3(doubleToString(bean.lowerLimit)) +
                            "-" +
                            formatNumberComma3(doubleToString(bean.upperLimit)) +
                            " " + pnlCurrency
            }

            "FUNDING_FEE_ARB" -> {
                // spotSymbol is used when non-null, otherwise futuresSymbol, and only its base
                // asset is kept.
                model.symbol = SymbolUtils.toBase(bean.spotSymbol ?: bean.futuresSymbol)
                model.pnl = bean.calculatedTotalPnl
                // Annualised over elapsed days: pnl 10 on investAmount 1000 after 73 days gives
                // 10*100*365/(1000*73) = 5.0. Unlike the grid branches, this one applies no status
                // check.
                model.apr =
                    (model.pnl * 100 * 365) /
                            (bean.investAmount * TimeUtils.timeInMillisToDay(System.currentTimeMillis() - bean.startTime))
                model.fundingRate = bean.cumFundingRate
                // Arbitrage PnL is always labelled USDT, overriding the quote currency set
                // earlier.
                model.pnlCurrency = "USDT"
                model.direction = bean.carryDirection
            }

            "CONTRACT_MARTIN" -> {
                model.symbol = bean.symbol
                model.leverage = NumberUtils.doubleToString(bean.leverage) + "X"
                // This branch has no neutral case, so anything but LONG reads as short.
                model.direction =
                    if (bean.direction == "LONG") StringUtil.getString(R.string.placeOrderLong)
                    else StringUtil.getString(R.string.placeOrderShort)
                if ("RUNNING" != bean.status) {
                    model.pnl = 0.0
                    model.roe = 0.0
                } else {
                    model.pnl = bean.calculatedTotalPnl
                    // Martingale roe uses totalInvestedMargin as its base instead of
                    // currentBalance.
                    model.roe = model.pnl * 100 / bean.totalInvestedMargin
                }
                model.pnlCurrency = pnlCurrency
                // The step is turned into percent text, with 1 passed to strategyPercentText.
                model.priceSteps = bean.priceSteps.strategyPercentText(1)
            }

            "SPOT_DCA" -> {
                model.symbol = bean.symbol
                model.direction = bean.direction
                // SPOT_DCA ignores status, so a non-running bot still shows its calculated pnl and
                // its roe against initBalance.
                model.pnl = bean.calculatedTotalPnl
                model.roe = model.pnl * 100 / bean.initBalance
                model.priceSteps = bean.addPositionStep.strategyPercentText(1)
            }
        }
        // Runs last so the URL picks up the final strategyId, type and recType.
        fillShareUrl(model)
        return model
    }

    /**
     * Unlike the running-bot mapping, this one uses realized figures and measures run time from
     * startTime to endTime. It also sets pnlCurrency only inside the branches, so an unlisted type
     * leaves it at the model default.
     */
    fun historyBeanToShareModel(bean: MyStrategyBean?): StrategyShareModel {
        val model = StrategyShareModel()
        if (bean == null) {
            return model
        }
        model.strategyId = bean.strategyId
        model.strategyType = bean.strategyType
        model.rawDirection = bean.direction
        model.isApr =
            bean.strategyType == "SPOT_GRID"
                    || bean.strategyType == "FUNDING_FEE_ARB"
        model.profitRatio = bean.shareRatio
        model.copyProfitRatio = bean.copyShareRatio
        model.traderName = UserManager.getInstance().userInfo.displayNickname
        model.traderAvatar =  ZalmeVikUrls.imageUrl(UserManager.getInstance().userInfo.avatar)
        val pnlCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(bean.symbol)
        when (bean.strategyType) {
            "CONTRACT_GRID" -> {
                model.symbol = bean.symbol
                model.leverage = NumberUtils.doubleToString(bean.leverage) + "X"
                model.direction =
                    if (bean.direction == "NEUTRAL") StringUtil.getString(R.string.bot_neutral)
                    else if (bean.direction == "LONG")
                        StringUtil.getString(R.string.placeOrderLong)
                    else StringUtil.getString(R.string.placeOrderShort)
                // Uses realizedPnl rather than calculatedTotalPnl and applies no status check.
                val pnl = bean.realizedPnl
                val roe: Double = 100 * pnl / bean.currentBalance
                model.roe = roe
                model.pnl = pnl
                model.pnlCurrency =
                    pnlCurrency
                model.priceRange =
                    StringUtil.formatNumberComma3(NumberUtils.doubleToString(bean.lowerLimit)) +
                            "-" +
                            StringUtil.formatNumberComma3(
                                NumberUtils.doubleToString(
                                    bean.upperLimit
                                )
                            ) +
                            " " + pnlCurrency
                // The span runs from start to end, so it stays fixed however late the share is
                // made.
                model.runTime =
                    milliSecondToTimeMinute(bean.endTime - bean.startTime)
            }

            "CONTRACT_MARTIN" -> {
                model.symbol = bean.symbol
                model.leverage = NumberUtils.doubleToString(bean.leverage) + "X"
                model.direction =
                    if (bean.direction == "LONG") StringUtil.getString(R.string.placeOrderLong)
                    else StringUtil.getString(R.string.placeOrderShort)
                val pnl = bean.realizedPnl
                val roe = 100 * pnl / bean.totalInvestedMargin
                model.roe = roe
                model.pnl = pnl
                model.pnlCurrency = pnlCurrency
                model.priceSteps = bean.priceSteps.strategyPercentText(1)
                model.runTime =
                    milliSecondToTimeMinute(bean.endTime - bean.startTime)
            }

            "SPOT_GRID" -> {
                model.symbol = bean.symbol
                val direction = bean.direction
                model.direction = direction
                // Same scaling as the running mapping: 0.08 becomes 8.0.
                val apr = bean.totalApr * 100
                model.apr = apr
                model.pnl = bean.totalPnl
                model.pnlCurrency = if (direction == "NORMAL") pnlCurrency else SymbolUtils.toBase(bean.symbol)
                model.priceRange =
                    StringUtil.formatNumberComma3(
                        NumberUtils.doubleToString(bean.lowerLimit)
                    ) + "-" +
                            StringUtil.formatNumberComma3(
                                NumberUtils.doubleToString(
                                    bean.upperLimit
                                )
                            ) +
                            " " + pnlCurrency
                model.runTime =
                    milliSecondToTimeMinute(bean.endTime - bean.startTime)
            }

            "SPOT_DCA" -> {
                model.symbol = bean.symbol
                model.direction = bean.direction
                val pnl = bean.realizedPnl
                model.pnl = pnl
                model.pnlCurrency =
                    pnlCurrency
                model.roe = pnl * 100 / bean.initBalance
                // %% writes a literal percent sign after the text from safeFixed. A step of 0.015
                // is multiplied to 1.5 before it is passed to safeFixed with 1.
                model.priceSteps =
                    String.format(
                        "%s%%", NumberUtils.safeFixed(
                            NumberUtils.multiply(bean.addPositionStep, 100.0), 1
                        )
                    )
                model.runTime =
                    milliSecondToTimeMinute(bean.endTime - bean.startTime)
            }

            "FUNDING_FEE_ARB" -> {
                model.symbol =
                    SymbolUtils.toBase(
                        bean.spotSymbol ?: bean.futuresSymbol
                    )
                // Uses cumRealizedPnl, and the apr divisor spans startTime to endTime instead of
                // reaching to the current time.
                model.pnl = bean.cumRealizedPnl
                model.apr =
                    (model.pnl * 100 * 365) /
                            (bean.investAmount * TimeUtils.timeInMillisToDay(bean.endTime - bean.startTime))
                model.pnlCurrency = "USDT"
                model.runTime = milliSecondToTimeMinute(bean.endTime - bean.startTime)
                model.fundingRate = bean.cumFundingRate
                model.direction = bean.carryDirection
            }
        }
        fillShareUrl(model)
        return model
    }

    /**
     * The bean here is not nullable, so there is no early return. Unlike the list mappings,
     * futures figures are recomputed from the live mark price, and arbitrage figures come from a
     * calculator.
     */
    fun strategyDetailToShareModel(bean: StrategyDetailMainBean): StrategyShareModel {
        val model = StrategyShareModel()
        model.strategyId = bean.strategyId
        model.strategyType = bean.strategyType
        model.symbol = bean.symbol
        val type = StrategyType.nonNullFromTypeString(bean.strategyType)
        val pnlCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(bean.symbol)
        model.profitRatio = bean.shareRatio
        model.copyProfitRatio = bean.copyShareRatio
        model.traderName = UserManager.getInstance().userInfo.displayNickname
        model.traderAvatar =  ZalmeVikUrls.imageUrl(UserManager.getInstance().userInfo.avatar)
        model.isApr =
            bean.strategyType == "SPOT_GRID" || bean.strategyType == "FUNDING_FEE_ARB"
        // Run time is chosen by status. RUNNING counts to now and WAIT_TRIGGER shows the
        // placeholder. Any other status uses the start-to-end span when endTime is positive, and
        // otherwise shows the placeholder.
        model.runTime = if ("RUNNING" == bean.status)
            milliSecondToTimeMinute(System.currentTimeMillis() - bean.startTime)
        else if ("WAIT_TRIGGER" == bean.status) "--"
        else if (bean.endTime > 0) milliSecondToTimeMinute(bean.endTime - bean.startTime)
        else "--"
        when (type) {
            StrategyType.FundingArbitrage -> {
                model.direction = bean.carryDirection
                model.symbol =
                    SymbolUtils.toBase(
                        bean.spotSymbol ?: bean.futuresSymbol
                    )
                // Arbitrage pnl and apr come from ArbitragePnlCalculator rather than the bean's
                // stored totals, and apr is then multiplied by 100.
                val pnlRoiApr: ArbitragePnlCalculator.ArbitrageCalResult =
                    ArbitragePnlCalculator.calculatePnlRoiApr(bean)
                model.pnl = pnlRoiApr.totalPnl
                // 年化收益率
                model.apr = pnlRoiApr.apr * 100
                model.pnlCurrency = "USDT"
                model.fundingRate = bean.cumFundingRate
            }

            // DCA takes calculateTotalPNl and passes pnl / initBalance to percent; pnlCurrency
            // comes from ifEmpty2 with the bean's quoteCurrency and "USDT".
            StrategyType.SpotDCA -> {
                model.pnl = bean.calculateTotalPNl
                model.roe = percent(model.pnl / bean.initBalance)
                model.pnlCurrency = ifEmpty2(bean.quoteCurrency, "USDT")
                model.priceSteps =
                    bean.addPositionStep.strategyPercentText(
                        1
                    )
            }

            StrategyType.SpotGrid -> {
                val direction = bean.direction
                model.direction = direction
                model.pnl = bean.totalPnl
                model.apr = bean.totalApr * 100
                // The same currency rule as the other mappings, written with the test inverted: a
                // non-NORMAL direction uses the base asset.
                model.pnlCurrency = if (direction != "NORMAL") SymbolUtils.toBase(bean.symbol) else pnlCurrency
                model.priceRange =
                    StringUtil.formatNumberComma3(
                        NumberUtils.doubleToString(bean.lowerLimit)
                    ) +
                            "-" +
                            StringUtil.formatNumberComma3(NumberUtils.doubleToString(bean.upperLimit)) +
                            " " + ConfigManager.getInstance()
                        .getQuoteCurrencyBySymbol(bean.symbol)
                // Zeroing runs after the figures are filled, so a WAIT_TRIGGER grid shows 0 pnl
                // and apr whatever the bean holds.
                if ("WAIT_TRIGGER" == bean.status) {
                    model.pnl = 0.0
                    model.apr = 0.0
                }
            }

            // Both futures types share this branch; the martingale check further down picks the
            // roe base.
            StrategyType.FuturesGrid, StrategyType.FuturesDCA -> {
                model.direction =
                    if (bean.direction == "NEUTRAL") StringUtil.getString(R.string.bot_neutral)
                    else if (bean.direction == "LONG")
                        StringUtil.getString(R.string.placeOrderLong)
                    else StringUtil.getString(R.string.placeOrderShort)
                model.leverage = NumberUtils.doubleToString(bean.leverage) + "X"
                val sideMap = ConfigManager.getInstance().contractSideMap(bean.symbol)

                // priceDeno is 10 raised to the contract's price scale, so scale 4 gives 10000,
                // and a price of 1.2345 becomes 12345.0 for the scaled calculation.
                val priceDeno: Double = 10.0.pow(
                    ConfigManager.getInstance().contractPriceScale(bean.symbol).toDouble()
                )
                val contractCurrency: String = ConfigManager.getInstance().contractCurrency(
                    bean.symbol
                )
                // valueDeno is built the same way from the contract currency's value scale. It is
                // passed into the calculator and then used to divide the result back to currency
                // units.
                val valueDeno: Double = 10.0.pow(
                    ConfigManager.getInstance().currencyValueScale(contractCurrency)
                            .toDouble()
                )

                // Unrealised PnL is priced at the current mark price from MarketManager, so this
                // figure moves with the market between calls.
                val pnlPrice =
                    MarketManager.getInstance().getSymbolMarkPrice(bean.symbol)

                // 仓位 盈亏
                val totalPnl: Double = NumberUtils.divide(
                    PnlCalculator.calcUnrealisedPnlEv(
                        bean.side,
                        sideMap,
                        ConfigManager.getInstance().getContractMultiplier(bean.symbol),
                        bean.posSize,
                        pnlPrice * priceDeno,  // 计算盈亏的价格
                        bean.avgEntryPrice * priceDeno,
                        valueDeno,
                        priceDeno
                    ), valueDeno
                )
                // Total pnl adds the open position's unrealised part to the bean's realizedPnl.
                model.pnl = totalPnl + bean.realizedPnl

                // Martingale strategies divide by totalInvestedMargin and the others by
                // currentBalance; for example, pnl 30 on a base of 600 gives 5.0.
                model.roe =
                    100.0 * model.pnl /
                            if (BotStrategyUtils.isMartingale(bean.strategyType))
                                bean.totalInvestedMargin
                            else (bean.currentBalance)

                model.pnlCurrency = pnlCurrency
                model.priceRange =
                    StringUtil.formatNumberComma3(
                        NumberUtils.doubleToString(bean.lowerLimit)
                    ) +
                            "-" +
                            StringUtil.formatNumberComma3(
                                NumberUtils.doubleToString(
                                    bean.upperLimit
                                )
                            ) +
                            " " + ConfigManager.getInstance()
                        .getQuoteCurrencyBySymbol(bean.symbol)
                model.strategyType = bean.strategyType
                model.priceSteps =
                    String.format(
                        "%s%%", NumberUtils.safeFixed(
                            NumberUtils.multiply(bean.priceSteps, 100.0), 1
                        )
                    )
                // As with spot grids, pending bots are forced to zero pnl and roe after all other
                // figures are computed.
                if ("WAIT_TRIGGER" == bean.status) {
                    model.pnl = 0.0
                    model.roe = 0.0
                }
            }
        }
        fillShareUrl(model)
        return model
    }

    /**
     * Trader identity comes from the listing's owner rather than the signed-in user.
     * copyProfitRatio is not set here, so it keeps the model's default. A null bean returns a bare
     * model without a URL.
     */
    fun strategyProfileToShareModel(bean: StrategyMarketBean.StrategyMarketItemBean?): StrategyShareModel {
        val model = StrategyShareModel()
        if (bean == null) {
            return model
        }
        model.strategyId = bean.strategyId
        model.strategyType = bean.strategyType
        model.symbol = bean.symbol
        val type = StrategyType.nonNullFromTypeString(bean.strategyType)
        model.profitRatio = bean.shareRatio
        model.traderName = bean.ownerNickname
        model.traderAvatar =  ZalmeVikUrls.imageUrl(bean.ownerAvatar)
        model.isApr = false
        // A positive end-minus-start span comes first. Failing that, a positive startTime counts
        // up to now, and otherwise the placeholder is shown. For example, startTime 1000 with
        // endTime 500 falls through to the now-based span.
        model.runTime = if (bean.endTime > bean.startTime) milliSecondToTimeMinute(bean.endTime - bean.startTime)
        else if (bean.startTime > 0) milliSecondToTimeMinute(
            System.currentTimeMillis() - bean.startTime
        ) else "--"
        // pnl and roe are copied exactly as listed, with no scaling.
        model.pnl = bean.totalPnl
        model.roe = bean.totalRoi
        // Only a REVERSE spot grid counts PnL in the base asset; every other listing is labelled
        // USDT.
        model.pnlCurrency = if (bean.strategyType == "SPOT_GRID" && bean.direction == "REVERSE")
            SymbolUtils.toBase(bean.symbol) else "USDT"

        model.strategyType = bean.strategyType
        model.leverage = NumberUtils.doubleToString(bean.leverage) + "X"
        model.direction = bean.direction
        // DCA types show the step and grid types show the price range; a type in neither group
        // shows neither.
        if (type.isDCAType()) {
            model.priceSteps = bean.addPositionStep.strategyPercentText(1)
        } else if (type.isGridType()) {
            model.priceRange = formatNumberComma3(
                doubleToString(bean.lowerLimit)
            ) + "-" + formatNumberComma3(
                doubleToString(
                    bean.upperLimit
                )
            ) + " USDT"
        }
        // Known directions become localised labels, and any other value, such as NORMAL, is shown
        // as the raw text.
        model.direction = when (bean.direction) {
            "LONG" -> {
                StringUtil.getString(R.string.placeOrderLong)
            }
            "SHORT" -> {
                StringUtil.getString(R.string.placeOrderShort)
            }
            "NEUTRAL" -> {
                StringUtil.getString(R.string.bot_neutral)
            }
            else -> {
                bean.direction
            }
        }

        // Any recType other than 2 is stored as 1, so the rec parameter in the URL only ever
        // carries one of those two values.
        model.recType = if (bean.recType == 2) 2 else 1
        fillShareUrl(model)
        // Set after fillShareUrl so the avatar always shows, replacing the ratio-based value that
        // fillShareUrl computed.
        model.showAvatar = true
        return model
    }
}
