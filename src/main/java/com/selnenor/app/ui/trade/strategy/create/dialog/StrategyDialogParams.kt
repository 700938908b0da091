/*
 * Turns a StrategyMarketItemBean into the label/value rows shown when creating a strategy or
 * copying a lead bot, builds the request objects those screens send, and writes minimum and
 * maximum investment bounds into a StrategyCreateInputParams. Every function branches on
 * StrategyType; only FuturesDCA, SpotDCA, SpotGrid and FuturesGrid are handled, and any other type
 * gets an empty list, a request holding only its base fields, or no update. The object keeps no
 * state of its own: live prices are read from MarketManager and precision, currency and product
 * data from ConfigManager at each call, so results depend on when a function runs. The two update
 * functions change userInputData in place and read its leverage, precision, balance and currency
 * fields, so those must be filled before calling.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import app.strategy4.BotStrategyUtils
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.trade.strategy.FuturesDcaCalculator
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyCopyLeadBotRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateInputParams
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean.StrategyMarketItemBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateRowText
import com.selnenor.app.ui.trade.strategy.spot.SpotStrategyDirectionEnum
import app.report.ZalmeVikUrls
import app.strategy.error.DcaStrategyCalculator
import app.display.priceFormat
import app.display.strategyPercentText
import app.display.toAmountText
import app.util2.doubleToString
import app.util2.formatDouble
import app.util2.formatNumberComma3
import app.util2.milliSecondToTimeMinute
import app.util2.safeFixedUpDouble
import app.market2.MarketManager
import app.ui.spotstrategy.SpotStrategyCalculator
import app.util.DecimalUtils
import kotlin.math.min
import kotlin.math.pow

/**
 * Stateless holder; each function takes the market bean and, where needed, the user's amount,
 * leverage or input params, and recomputes everything from scratch.
 */
object StrategyDialogParams {

    /**
     * 创建策略--基础参数
     */
    fun createBaseParamList(
        strategyBean: StrategyMarketItemBean,
        strategyType: StrategyType = StrategyType.nonNullFromTypeString(strategyBean.strategyType)
    ): List<StrategyCreateRowText> {
        //初始参数值
        val list = mutableListOf<StrategyCreateRowText>()
        // The ROI row built here is reused by the SpotDCA and SpotGrid branches; FuturesDCA builds
        // its own row with this same label, and FuturesGrid shows no ROI row.
        val key1 = StringUtil.getString(R.string.bot_total_roi)
        val value2 = strategyBean.totalRoi.strategyPercentText()
        // Zero counts as a gain here: totalRoi 0.0 gets upColor, and only a negative value such as
        // -0.05 gets downColor.
        val value3 = if (strategyBean.totalRoi >= 0) R.color.upColor else R.color.downColor
        val item1 = StrategyCreateRowText(key1, value2, value3)
        val key5 = StringUtil.getString(R.string.bot_runtime)
        // Runtime is the current clock minus startTime, so the shown value grows each time the
        // list is rebuilt rather than being stored on the bean.
        val value5 =
            milliSecondToTimeMinute(System.currentTimeMillis() - strategyBean.startTime)
        val item2 = StrategyCreateRowText(key5, value5)
        // Read once for all branches, although only the two grid branches format prices with it.
        val pricePrecision =
            ConfigManager.instance.pricePrecision(strategyBean.symbol)
        // Row order per type is fixed by the order of the add calls below; callers that render the
        // list in order depend on it.
        return when (strategyType) {
            StrategyType.FuturesDCA -> {
                // This row keeps item1's ROI label, but the shown value and its color come from
                // pnlRatio.
                list.add(
                    StrategyCreateRowText(
                        key1,
                        strategyBean.pnlRatio.strategyPercentText(),
                        if (strategyBean.pnlRatio >= 0) R.color.upColor else R.color.downColor
                    )
                )
                // Runtime follows the ROI row for FuturesDCA, matching the spot branches, while
                // FuturesGrid places it last.
                list.add(item2)

                val key2 = StringUtil.getString(R.string.bot_price_steps)
                // FuturesDCA shows priceSteps, while SpotDCA shows addPositionStep;
                // createRequestBean later sends priceSteps in the addPositionStep field for
                // FuturesDCA, so both rows show the value that gets submitted.
                val value4 = strategyBean.priceSteps.strategyPercentText(showPlus = false)
                val item3 = StrategyCreateRowText(key2, value4)
                list.add(item3)
                //最大加仓次数
                val key6 = StringUtil.getString(R.string.bot_max_additions)
                val value6 = "${strategyBean.maxAddCount}"
                list.add(StrategyCreateRowText(key6, value6))
                //止盈目标
                val key7 = StringUtil.getString(R.string.bot_tp_target)
                // Uses strategyPercentText with only showPlus set, unlike the SpotDCA row, which
                // passes an explicit 2 for its precision argument.
                val value7 = strategyBean.singleProfitTarget.strategyPercentText(showPlus = false)
                list.add(StrategyCreateRowText(key7, value7))
                list
            }

            StrategyType.SpotDCA -> {
                list.add(item1)
                list.add(item2)

                //价格阶梯
                val key3 = StringUtil.getString(R.string.bot_price_steps)
                // The explicit 2 passed here, and on the target row below, sets the precision
                // argument that the FuturesDCA rows leave at its default.
                val value3 = strategyBean.addPositionStep.strategyPercentText(2, showPlus = false)
                list.add(StrategyCreateRowText(key3, value3))

                //每周期最大加仓次数
                val key4 =
                    StringUtil.getString(R.string.bot_spotdca_max_additions_per_cycle)
                val value4 = "${strategyBean.maxAddCount}"
                list.add(StrategyCreateRowText(key4, value4))

                //止盈目标
                val key5 = StringUtil.getString(R.string.bot_tp_target)
                val value5 = strategyBean.singleProfitTarget.strategyPercentText(2, showPlus = false)
                list.add(StrategyCreateRowText(key5, value5))
                list
            }

            StrategyType.SpotGrid -> {
                list.add(item1)
                list.add(item2)
                //价格区间 网格数量
                val key2 = StringUtil.getString(R.string.bot_price_range)
                // Builds "lower - upper QUOTE", with both limits formatted at the symbol's price
                // precision and the quote currency looked up from the symbol.
                val value2 =
                    "${
                        strategyBean.lowerLimit.priceFormat(pricePrecision)
                    } - ${
                        strategyBean.upperLimit.priceFormat(pricePrecision)
                    } ${
                        ConfigManager.instance.getQuoteCurrencyBySymbol(
                            strategyBean.symbol
                        )
                    }"
                list.add(StrategyCreateRowText(key2, value2))
                //网格数量
                val key3 = StringUtil.getString(R.string.bot_grid_quantity)
                // Only the exact string "ARITHMETIC" selects the arithmetic label; any other
                // gridMode, including null or a different case, shows the geometric label.
                val value3 = "${strategyBean.gridCnt}(${
                    StringUtil.getString(
                        if (strategyBean.gridMode == "ARITHMETIC") {
                            R.string.bot_arth
                        } else {
                            R.string.bot_geo
                        }
                    )
                })"
                list.add(StrategyCreateRowText(key3, value3))
                list
            }

            // FuturesGrid starts with the price range and puts runtime last, so its order differs
            // from the spot grid list.
            StrategyType.FuturesGrid -> {
                //价格区间
                val key2 = StringUtil.getString(R.string.bot_price_range)
                val value2 =
                    "${
                        strategyBean.lowerLimit.priceFormat(pricePrecision)
                    } - ${
                        strategyBean.upperLimit.priceFormat(pricePrecision)
                    } ${
                        ConfigManager.instance.getQuoteCurrencyBySymbol(strategyBean.symbol)
                    }"
                list.add(StrategyCreateRowText(key2, value2))
                //网格数量
                val key3 = StringUtil.getString(R.string.bot_grid_qua) + "(${
                    StringUtil.getString(R.string.bot_grid_mode)
                })"
                val value3 = "${strategyBean.gridCnt}(${
                    StringUtil.getString(
                        if (strategyBean.gridMode == "ARITHMETIC") {
                            R.string.bot_arth
                        } else {
                            R.string.bot_geo
                        }
                    )
                })"
                list.add(StrategyCreateRowText(key3, value3))
                //运行时间
                list.add(item2)
                list
            }

            else -> {//其他策略只不过不显示而已
                // Unhandled strategy types get an empty list, so the dialog shows no base rows for
                // them.
                listOf()
            }
        }
    }

    /**
     * 创建策略--高级参数
     */
    fun createAdvancedParamList(
        strategyBean: StrategyMarketItemBean,
        strategyType: StrategyType = StrategyType.nonNullFromTypeString(strategyBean.strategyType)
    ): List<StrategyCreateRowText> {
        val list = mutableListOf<StrategyCreateRowText>()
        // Used only by the TP/SL text and the trailing-limit rows below; the DCA multiplier rows
        // are formatted without it.
        val pricePrecision =
            ConfigManager.instance.pricePrecision(strategyBean.symbol)
        return when (strategyType) {
            StrategyType.SpotDCA -> {
                //开仓条件
                val key1 = StringUtil.getString(R.string.bot_starting_condition)
                // SpotDCA and FuturesDCA pass startCondition here, while SpotGrid passes
                // triggerPriceType, with null turned into an empty string, to the same text
                // builder.
                val value1 = DcaStrategyCalculator.startConditionText(
                    strategyBean.startCondition,
                    strategyBean.triggerPrice
                )
                list.add(StrategyCreateRowText(key1, value1))
                //停止条件
                val key2 = StringUtil.getString(R.string.bot_stop_condition)
                val value2 = StrategyDialogs.createTpSlText(
                    strategyBean.tpPrice,
                    strategyBean.slPrice, pricePrecision
                )
                list.add(StrategyCreateRowText(key2, value2))
                //止损比例
                val key3 = StringUtil.getString(R.string.tradeSl)
                var value3 = "--"
                // The row stays "--" unless stopLoss is positive; a positive value is clamped to
                // 0.0001..1.0 before formatting, e.g. 1.5 shows as 1.0 and 0.00005 as 0.0001, the
                // same clamp createRequestBean applies before sending.
                if (strategyBean.stopLoss > 0) {
                    value3 =
                        strategyBean.stopLoss.coerceIn(0.0001, 1.0).strategyPercentText(
                            2,
                            showPlus = false
                        )
                }
                list.add(StrategyCreateRowText(key3, value3))
                //价格步数乘数
                val key4 = StringUtil.getString(R.string.bot_spotdca_price_steps_multiplier)
                // SpotDCA multipliers go through safeFixed with 1 and false, while the FuturesDCA
                // rows use doubleToString, so the same multiplier can render differently between
                // the two types.
                val value4 =
                    "${DecimalUtils.safeFixed(strategyBean.addSpreadMultiplier, 1, false)}X"
                list.add(StrategyCreateRowText(key4, value4))
                //金额乘数
                val key5 = StringUtil.getString(R.string.bot_spotdca_amount_multiplier)
                val value5 =
                    "${DecimalUtils.safeFixed(strategyBean.addAmountMultiplier, 1, false)}X"
                list.add(StrategyCreateRowText(key5, value5))
                list
            }

            StrategyType.SpotGrid -> {
                //开仓条件
                val key1 = StringUtil.getString(R.string.bot_starting_condition)
                // triggerPriceType is nullable here, so the elvis supplies an empty string instead
                // of passing null on to startConditionText.
                val value1 = DcaStrategyCalculator.startConditionText(
                    strategyBean.triggerPriceType ?: "",
                    strategyBean.triggerPrice
                )
                list.add(StrategyCreateRowText(key1, value1))
                //停止条件
                val key2 =
                    StringUtil.getString(R.string.bot_spotdca_stopping_condition)
                // Grid stop conditions are shown as take-profit and stop-loss prices, while
                // FuturesDCA uses stopConditionText with stopCondition and stopPrice instead.
                val value2 = StrategyDialogs.createTpSlText(
                    strategyBean.tpPrice, strategyBean.slPrice,
                    pricePrecision
                )
                list.add(StrategyCreateRowText(key2, value2))
                list
            }

            StrategyType.FuturesDCA -> {
                val dash = "--"
                //开仓条件
                val key1 = StringUtil.getString(R.string.bot_starting_condition)
                val value1 = DcaStrategyCalculator.startConditionText(
                    strategyBean.startCondition,
                    strategyBean.triggerPrice
                )
                list.add(StrategyCreateRowText(key1, value1))

                //停止条件
                val key2 = StringUtil.getString(R.string.bot_stop_condition)
                // Unlike the grid branches, FuturesDCA describes its stop from stopCondition and
                // stopPrice rather than from the TP/SL prices.
                val value2 = DcaStrategyCalculator.stopConditionText(
                    strategyBean.stopCondition,
                    strategyBean.stopPrice
                )
                list.add(StrategyCreateRowText(key2, value2))

                //止损
                val key3 = StringUtil.getString(R.string.tradeSl)
                // A zero or negative stopLoss falls through to "--"; a positive one is formatted
                // as-is, without the 0.0001..1.0 clamp SpotDCA applies, and with default
                // precision.
                val value3 = strategyBean.stopLoss.takeIf { it > 0 }
                    ?.let { it.strategyPercentText() }
                    ?: dash
                list.add(StrategyCreateRowText(key3, value3))

                // ===== 价格步数乘数 & 金额乘数 =====
                run {
                    val key4 = StringUtil.getString(R.string.bot_price_steps_multiplier)
                    // The run blocks only scope key and value names; both rows are still added in
                    // order, the spread multiplier before the amount multiplier.
                    val value4 =
                        "${DecimalUtils.doubleToString(strategyBean.addSpreadMultiplier)}X"
                    list.add(StrategyCreateRowText(key4, value4))
                }

                run {
                    val key5 = StringUtil.getString(R.string.bot_amount_multiplier)
                    val value5 =
                        "${DecimalUtils.doubleToString(strategyBean.addAmountMultiplier)}X"
                    list.add(StrategyCreateRowText(key5, value5))
                }
                list
            }

            StrategyType.FuturesGrid -> {//合约网格--高级参数
                //开仓条件 停止条件
                // 开仓条件
                val openCondition = strategyBean.triggerPrice
                    .takeIf { it > 0.0 }
                    ?.let {
                        StringUtil.getString(
                            R.string.bot_trigger_price,
                            DecimalUtils.doubleToString(it)
                        )
                    } ?: StringUtil.getString(R.string.bot_instant)
                list.add(
                    StrategyCreateRowText(
                        label = StringUtil.getString(R.string.bot_starting_condition),
                        value = openCondition
                    )
                )

                // 停止条件
                val stopCondition = StrategyDialogs.createTpSlText(
                    strategyBean.tpPrice,
                    strategyBean.slPrice,
                    pricePrecision
                )
                list.add(
                    StrategyCreateRowText(
                        label = StringUtil.getString(R.string.bot_stop_condition),
                        value = stopCondition
                    )
                )
                // The trailing-up row appears for any direction other than "SHORT" when the limit
                // is positive; the trailing-down row below appears for any direction other than
                // "LONG"; a direction matching neither can show both.
                if (strategyBean.direction != "SHORT" && strategyBean.trailingUpLimit > 0) {//向上追踪
                    list.add(
                        StrategyCreateRowText(
                            label = StringUtil.getString(R.string.bots_trailing_up),
                            value = strategyBean.trailingUpLimit.toAmountText(
                                decimals = pricePrecision
                            )
                        )
                    )
                }
                // Mirrors the trailing-up check: a positive trailingDownLimit is hidden only when
                // the direction is "LONG".
                if (strategyBean.direction != "LONG" && strategyBean.trailingDownLimit > 0) {//向下追踪
                    list.add(
                        StrategyCreateRowText(
                            label = StringUtil.getString(R.string.bots_trailing_down),
                            value = strategyBean.trailingDownLimit.toAmountText(
                                decimals = pricePrecision
                            )
                        )
                    )
                }
                list
            }

            else -> {
                // Unhandled types show no advanced rows.
                listOf()
            }
        }
    }

    /**
     * 创建跟随带单--底部参数
     */
    fun createLeadBotBottomParamList(strategyBean: StrategyMarketItemBean): List<StrategyCreateRowText> {
        //初始参数值
        val list = mutableListOf<StrategyCreateRowText>()
        //运行时间
        run {
            // Same runtime computation as the base list: elapsed time from startTime to the
            // current clock.
            val key = StringUtil.getString(R.string.bot_runtime)
            val value =
                milliSecondToTimeMinute(System.currentTimeMillis() - strategyBean.startTime)
            list.add(StrategyCreateRowText(key, value))
        }
        //7d max drawdown
        run {
            val key = StringUtil.getString(R.string.bots_7d_max_drawdown)
            // Drawdown is shown with 2 decimals and no plus sign, so a positive drawdown is not
            // marked as a gain.
            val value =
                strategyBean.maxDrawdown7d.strategyPercentText(2, showPlus = false)
            list.add(StrategyCreateRowText(key, value))
        }
        //投资金额
        run {
            val key = StringUtil.getString(R.string.bot_investment)
            // The amount is turned into a string, grouped with commas, and given a fixed " USDT"
            // suffix that does not depend on the symbol's currencies.
            val value = DecimalUtils.formatNumberComma3(strategyBean.investmentAmount.doubleToString()) + " USDT"
            list.add(StrategyCreateRowText(key, value))
        }
        return list
    }

    /**
     * 创建跟随带单--头部参数
     */
    fun createLeadBotTopParamList(strategyBean: StrategyMarketItemBean): List<StrategyCreateRowText> {
        //初始参数值
        val list = mutableListOf<StrategyCreateRowText>()
        //交易员
        run {
            val key = StringUtil.getString(R.string.bots_lead_bot_trader)
            val value = strategyBean.ownerNickname
            // The avatar field is passed through ZalmeVikUrls.imageUrl and attached to the trader
            // row next to the nickname.
            val imageUrl = ZalmeVikUrls.imageUrl(strategyBean.ownerAvatar)
            list.add(
                StrategyCreateRowText(
                    key, value, avatar = imageUrl
                )
            )
        }
        //胜率
        run {
            val key = StringUtil.getString(R.string.bots_win_rate)
            val value = strategyBean.winRate.strategyPercentText(2, showPlus = false)
            // A three-way color: exactly 0.0 uses the neutral text color, positive uses upColor,
            // negative uses downColor; this differs from the ROI row, where zero counts as a gain.
            val color =
                if (strategyBean.winRate == 0.0) R.color.text_h1 else if (strategyBean.winRate > 0) R.color.upColor else R.color.downColor
            list.add(
                StrategyCreateRowText(
                    key, value, color
                )
            )
        }
        //盈亏比
        run {
            val key = StringUtil.getString(R.string.bots_profit_loss_ratio)
            // The profit/loss ratio is a plain number with 1 decimal, not a percentage.
            val value = strategyBean.profitLossRatio.formatDouble(1)
            list.add(StrategyCreateRowText(key, value))
        }
        //跟随人数
        run {
            val key = StringUtil.getString(R.string.bots_followers)
            // The count is converted to a string first because the comma formatter used here is
            // applied to text.
            val value = strategyBean.numOfCopies.toString().formatNumberComma3()
            list.add(StrategyCreateRowText(key, value))
        }
        //AUM
        run {
            val key = StringUtil.getString(R.string.bots_aum)
            // AUM is cut to 2 decimals before comma grouping and gets the same fixed " USDT"
            // suffix as the investment row.
            val value =
                DecimalUtils.formatNumberComma3(strategyBean.aum.formatDouble(2)) + " USDT"
            list.add(StrategyCreateRowText(key, value))
        }
        //利润分成比例
        run {
            val key = StringUtil.getString(R.string.bots_profit_sharing_ratio)
            // Profit share is shown as a whole-number percentage, since 0 is passed for precision.
            val value =
                strategyBean.shareRatio.strategyPercentText(0, showPlus = false)
            list.add(StrategyCreateRowText(key, value))
        }
        return list
    }

    /**
     * 创建策略-- 获取请求的参数
     */
    fun createRequestBean(
        strategyBean: StrategyMarketItemBean,
        amount: Double,
        leverage: Double? = null,
        strategyType: StrategyType = StrategyType.nonNullFromTypeString(strategyBean.strategyType),
    ): StrategyCreateRequest {
        // The base request carries type, direction, symbol and the copied strategy's id and
        // recType; each branch then sets its type-specific fields on this same instance through
        // apply, which returns it.
        val request = StrategyCreateRequest(
            strategyType.type,
            strategyBean.direction,
            strategyBean.symbol,
            copyFrom = strategyBean.strategyId,
            copyType = strategyBean.recType
        )
        return when (strategyType) {
            StrategyType.SpotGrid -> {// 现货网格
                request.apply {
                    this.lowerLimit = strategyBean.lowerLimit
                    this.upperLimit = strategyBean.upperLimit
                    this.gridCnt = strategyBean.gridCnt
                    this.mode = strategyBean.gridMode
                    // Snapshot of the spot last price at build time, taken from MarketManager
                    // rather than from the bean.
                    this.lastPrice =
                        MarketManager.getInstance().getSpotSymbolLastPrice(strategyBean.symbol)//创建时所在的市场价格
                    this.sellBaseOnStop = strategyBean.sellBaseOnStop
                    // The user's amount goes to the quote balance for "NORMAL" and to the base
                    // balance for any other direction, matching updateMaxInvestValue, which caps
                    // NORMAL in quote currency and other directions in base currency.
                    if (strategyBean.direction == "NORMAL") {//正向
                        this.initQuoteBalance = amount
                    } else {//反向
                        this.initBaseBalance = amount
                    }
                    // Trigger, TP and SL are each copied together with their price type only when
                    // the price is positive; otherwise those fields keep whatever the constructor
                    // set.
                    if (strategyBean.triggerPrice > 0) {
                        this.triggerPrice = strategyBean.triggerPrice
                        this.triggerPriceType = strategyBean.triggerPriceType
                    }
                    if (strategyBean.tpPrice > 0) {
                        this.tpPrice = strategyBean.tpPrice
                        this.tpPriceType = strategyBean.tpPriceType
                    }
                    if (strategyBean.slPrice > 0) {
                        this.slPrice = strategyBean.slPrice
                        this.slPriceType = strategyBean.slPriceType
                    }
                }
            }

            StrategyType.SpotDCA -> {//现货定投
                request.apply {
                    this.addPositionStep = strategyBean.addPositionStep
                    this.singleProfitTarget = strategyBean.singleProfitTarget
                    this.openOrdAmount = strategyBean.openOrdAmount
                    this.dcaOrdAmount = strategyBean.dcaOrdAmount
                    this.maxAddCount = strategyBean.maxAddCount
                    this.addSpreadMultiplier = strategyBean.addSpreadMultiplier
                    this.addAmountMultiplier = strategyBean.addAmountMultiplier
                    //开仓条件与停止条件
                    this.startCondition = strategyBean.startCondition
                    this.stopCondition = strategyBean.stopCondition
                    // Uses the same 0.0001..1.0 clamp as the SpotDCA advanced row, so the shown
                    // and sent stop-loss match; zero or negative becomes null.
                    this.stopLoss = if (strategyBean.stopLoss > 0) {
                        strategyBean.stopLoss.coerceIn(0.0001, 1.0)
                    } else {
                        null
                    }
                    // SpotDCA copies both trigger prices and their types as-is, without the
                    // positive-value checks the grid branches use.
                    this.triggerPrice = strategyBean.triggerPrice
                    this.triggerPriceType = strategyBean.triggerPriceType
                    this.triggerStopPrice = strategyBean.triggerStopPrice
                    this.triggerStopPriceType = strategyBean.triggerStopPriceType
                    //投资金额
                    this.investAmount = amount
                    // Spot last price snapshot, the same source as the spot grid branch.
                    this.lastPrice =
                        MarketManager.getInstance().getSpotSymbolLastPrice(strategyBean.symbol)//创建时所在的市场价格
                }
            }

            StrategyType.FuturesGrid -> {//网格
                request.apply {
                    // For futures the amount is margin in initBalance; leverage is passed through
                    // even when it is null.
                    this.initBalance = amount//保证金
                    this.leverage = leverage
                    this.upperLimit = strategyBean.upperLimit
                    this.lowerLimit = strategyBean.lowerLimit
                    this.gridCnt = strategyBean.gridCnt
                    this.mode = strategyBean.gridMode
                    // Futures branches read the contract last price rather than the spot price.
                    this.lastPrice =
                        MarketManager.getInstance().getContractSymbolLastPrice(strategyBean.symbol)//创建时所在的市场价格
                    if (strategyBean.triggerPrice > 0) {
                        this.triggerPrice = strategyBean.triggerPrice
                        this.triggerPriceType = strategyBean.triggerPriceType
                    }
                    if (strategyBean.tpPrice > 0) {
                        this.tpPrice = strategyBean.tpPrice
                        this.tpPriceType = strategyBean.tpPriceType
                    }
                    if (strategyBean.slPrice > 0) {
                        this.slPrice = strategyBean.slPrice
                        this.slPriceType = strategyBean.slPriceType
                    }
                    // Both trailing limits are copied whenever positive, regardless of direction,
                    // while the advanced rows filter them by direction.
                    if (strategyBean.trailingUpLimit > 0) {
                        this.trailingUpLimit = strategyBean.trailingUpLimit
                    }
                    if (strategyBean.trailingDownLimit > 0) {
                        this.trailingDownLimit = strategyBean.trailingDownLimit
                    }
                }
            }

            StrategyType.FuturesDCA -> {    //DCA
                request.apply {
                    this.leverage = leverage
                    this.initBalance = amount//保证金
                    // The bean's priceSteps field is sent in the request's addPositionStep field.
                    this.addPositionStep = strategyBean.priceSteps
                    this.maxAddCount = strategyBean.maxAddCount
                    this.singleProfitTarget = strategyBean.singleProfitTarget
                    // Reads request.symbol, which the constructor set from strategyBean.symbol, so
                    // this is the same contract symbol.
                    this.priceOnCreate =
                        MarketManager.getInstance().getContractSymbolLastPrice(request.symbol)
                    this.marginCurrency =
                        ConfigManager.instance.contractCurrency(strategyBean.symbol)
                    //开仓条件与停止条件
                    this.startCondition = strategyBean.startCondition
                    this.stopCondition = strategyBean.stopCondition
                    this.addAmountMultiplier = strategyBean.addAmountMultiplier
                    this.addSpreadMultiplier = strategyBean.addSpreadMultiplier
                    // Only a positive trigger price is sent; zero or negative becomes null.
                    this.triggerPrice =
                        if (strategyBean.triggerPrice > 0) strategyBean.triggerPrice else null
                    // stopPrice is sent only when stopCondition is exactly "TRIGGER_PRICE"; every
                    // other stop condition sends null.
                    this.stopPrice =
                        if (strategyBean.stopCondition == "TRIGGER_PRICE") strategyBean.stopPrice else null
                    // Unlike SpotDCA, a positive stopLoss is sent without clamping to 0.0001..1.0.
                    this.stopLoss = if (strategyBean.stopLoss > 0) strategyBean.stopLoss else null
                }
            }

            else -> {
                // Unhandled types return the request with only the constructor fields set.
                request
            }
        }
    }

    /**
     * 创建策略--获取真正请求的参数-对应点击跟随带单
     */
    fun createLeadBotRequest(
        strategyBean: StrategyMarketItemBean,
        amount: Double,
        leverage: Double? = null,
        strategyType: StrategyType = StrategyType.nonNullFromTypeString(strategyBean.strategyType)
    ): StrategyCopyLeadBotRequest {
        // The copy request needs only the lead strategy id, amount, type, leverage and a price
        // snapshot; the strategy's own parameters are not repeated here.
        return StrategyCopyLeadBotRequest(
            strategyBean.strategyId,
            amount,
            strategyType.type,
            lastPrice = if (strategyType.isFuturesType()) {//合约
                // isFuturesType picks the contract last price; all other types read the spot last
                // price.
                MarketManager.getInstance().getContractSymbolLastPrice(strategyBean.symbol)
            } else {//现货
                MarketManager.getInstance().getSpotSymbolLastPrice(strategyBean.symbol)
            },
            leverage
        )
    }
    /**
     * 设置最小投资金额
     */
    fun updateMinInvestValue(
        strategyType: StrategyType,
        strategyBean: StrategyMarketItemBean,
        userInputData: StrategyCreateInputParams,
    ) {
        // Each handled type computes its own minimum; for any other type minInvestAmount is left
        // as it was. In the SpotDCA branch the trigger price is passed only when startCondition is
        // "PRICE" and null otherwise, and the result is rounded up to 2 decimals.
        if (strategyType == StrategyType.FuturesGrid) {//合约-网格
            // With fewer than 2 grids nothing is computed and the previous minInvestAmount stays
            // in place.
            if (strategyBean.gridCnt >= 2) {
                // A positive trigger price is used as the entry price; otherwise the contract last
                // price is. The minimum is then clamped to at least 0 and rounded at
                // userInputData.pricePrecision.
                val newPrice =
                    if (strategyBean.triggerPrice > 0) {
                        strategyBean.triggerPrice
                    } else {
                        MarketManager.getInstance().getContractSymbolLastPrice(strategyBean.symbol)
                    }

                // 使用动态精度，与最大投资量保持一致
                userInputData.minInvestAmount = (BotStrategyUtils.getMinInvestment(
                        strategyBean.direction,
                        if (strategyBean.gridMode == "ARITHMETIC") {
                            // Grid mode is passed as a code: "ARITHMETIC" gives 1 and every other
                            // value gives 2, the same mapping the spot grid branch uses for
                            // getPriceList.
                            1
                        } else {
                            2
                        },
                        strategyBean.upperLimit,
                        strategyBean.lowerLimit,
                        strategyBean.gridCnt.toDouble(),
                        newPrice,
                        userInputData.leverage,
                        userInputData.minCoinSize,
                        userInputData.minOrderValue,
                    ).coerceAtLeast(0.0)).safeFixedUpDouble(userInputData.pricePrecision,)

            }
        } else if (strategyType == StrategyType.FuturesDCA) {//合约--定投
            // 动态计算DCA策略的最小投资量

            val product = ConfigManager.instance.getContractProductBySymbol(strategyBean.symbol)
            // 查询触发价或最新价，结果未参与下面的计算
            val newPrice =
                if (strategyBean.startCondition == "PRICE" && strategyBean.triggerPrice > 0) {
                    strategyBean.triggerPrice
                } else {
                    MarketManager.getInstance().getContractSymbolLastPrice(strategyBean.symbol)
                }
            // The DCA minimum uses the mark price, not the trigger or last price looked up just
            // above.
            val contractPrice = MarketManager.getInstance().getSymbolMarkPrice(strategyBean.symbol)
            // If no contract product is found for the symbol, a step size of 0.01 is used instead.
            val qtyStepSize = product?.qtyStepSize ?: 0.01
            val futuresDcaMinInvest = FuturesDcaCalculator.getFuturesDcaMinInvest(
                qtyStepSize,
                contractPrice,
                strategyBean.addAmountMultiplier,
                strategyBean.priceSteps,// 例如0.02（2%）
                strategyBean.addSpreadMultiplier,
                strategyBean.direction,
                strategyBean.maxAddCount,
                userInputData.leverage
            )
            // Stored as returned, with no clamp at zero and no rounding, unlike the futures grid
            // minimum.
            userInputData.minInvestAmount = futuresDcaMinInvest

            // Logs the computed minimum under the "Strategy" tag.
            Logger3.tLog("Strategy", "FuturesDCA new=$futuresDcaMinInvest")
        } else if (strategyType == StrategyType.SpotGrid) {
            val gridCount = strategyBean.gridCnt
            val lowerLimit = strategyBean.lowerLimit
            val upperLimit = strategyBean.upperLimit
            // Both the arithmetic step and the geometric ratio are computed; getPriceList is given
            // the mode code and both values.
            val priceStep = SpotStrategyCalculator.getPriceStep(lowerLimit, upperLimit, gridCount)
            val priceRatio = SpotStrategyCalculator.getPriceRatio(lowerLimit, upperLimit, gridCount.toDouble())

            // 计算当前价格
            val currentPrice = if (strategyBean.triggerPrice > 0) {
                // A positive trigger price stands in for the current price when choosing the
                // initial buy levels; otherwise the spot last price is used.
                strategyBean.triggerPrice
            } else {
                MarketManager.getInstance().getSpotSymbolLastPrice(strategyBean.symbol)
            }

            val gridPriceList = SpotStrategyCalculator.getPriceList(
                if ("ARITHMETIC" == strategyBean.gridMode) {
                    1
                } else {
                    2
                },
                gridCount,
                lowerLimit,
                upperLimit,
                priceStep,
                priceRatio
            )
            // Only "NORMAL" maps to NORMAL; any other direction string is treated as REVERSE.
            val direction = if (strategyBean.direction == "NORMAL") {
                SpotStrategyDirectionEnum.NORMAL
            } else {
                SpotStrategyDirectionEnum.REVERSE
            }
            val initBuyPriceList = SpotStrategyCalculator.getInitBuyPriceList(
                direction,
                gridPriceList,
                1.1,
                currentPrice
            )
            // Sell levels depend only on direction and the grid prices; the minimum below is then
            // computed with the smaller of lowerLimit and the live spot price, which ignores the
            // trigger price, plus the symbol's spot product.
            val initSellPriceList =
                SpotStrategyCalculator.getInitSellPriceList(direction, gridPriceList)
            // 动态调用计算最小投资量的方法
            val minInvestment = SpotStrategyCalculator.calMinInvestment(
                direction,
                gridCount,
                min(
                    lowerLimit,
                    MarketManager.getInstance().getSpotSymbolLastPrice(strategyBean.symbol)
                ),
                0.9,
                initBuyPriceList,
                initSellPriceList,
                ConfigManager.instance.getSpotProductsBySymbol(strategyBean.symbol)
            )


            // 向上保留8位小数
            userInputData.minInvestAmount = minInvestment.safeFixedUpDouble(8)
        } else if (strategyType == StrategyType.SpotDCA) {
            // 计算SpotDCA策略的最小投资量
            val minInvestment = DcaStrategyCalculator.getMinInvestmentForCopy(
                strategyBean.symbol,
                strategyBean.maxAddCount,
                strategyBean.addAmountMultiplier,
                if (strategyBean.startCondition == "PRICE") strategyBean.triggerPrice else null
            )
            // 向上保留2位小数
            userInputData.minInvestAmount = minInvestment.safeFixedUpDouble(2)
        }
    }

    /**
     * 设置最大投资金额
     */
    fun updateMaxInvestValue(
        strategyType: StrategyType,
        strategyBean: StrategyMarketItemBean,
        userInputData: StrategyCreateInputParams,
    ) {
        // FuturesGrid caps the maximum at availableBalance after clamping at 0 and rounds it at
        // pricePrecision, e.g. 5000 with a balance of 1200 becomes 1200; FuturesDCA uses the same
        // source but only clamps at 0, with no balance cap or rounding.
        if (strategyType == StrategyType.FuturesGrid) {//合约-网格
            // 动态计算网格策略的最大投资量
            userInputData.maxInvestAmount = BotStrategyUtils
                    .getMaxMartinInvestment(
                        strategyBean.symbol,
                        userInputData.leverage
                    )
                    .coerceAtLeast(0.0)
                    .coerceAtMost(userInputData.availableBalance).safeFixedUpDouble(userInputData.pricePrecision)

        } else if (strategyType == StrategyType.FuturesDCA) {// DCA策略
            // 动态计算DCA策略的最大投资量
            userInputData.maxInvestAmount = BotStrategyUtils
                .getMaxMartinInvestment(
                    strategyBean.symbol,
                    userInputData.leverage
                )
                .coerceAtLeast(0.0)
        } else if (strategyType == StrategyType.SpotGrid) {//现货网格
            val spotProduct =
                ConfigManager.instance.getSpotProductsBySymbol(strategyBean.symbol)
            // With no spot product for the symbol, maxInvestAmount is left unchanged.
            if (spotProduct != null) {
                // The product's scaled integer limits are divided by 10 raised to the currency's
                // value scale, e.g. 1000000000 with scale 8 gives 10.0; NORMAL uses the quote
                // order-value limit and other directions the base order-size limit, matching which
                // balance createRequestBean fills.
                userInputData.maxInvestAmount = if (strategyBean.direction == "NORMAL") {
                    //计价币 正向网格缩放最大下单金额
                    DecimalUtils.divide(
                        spotProduct.maxOrderValueEv.toDouble(), 10.0.pow(
                            ConfigManager.instance.currencyValueScale(userInputData.quoteCurrency)
                                .toDouble()
                        )
                    )
                } else {
                    //标的币 反向网格缩放最大下单金额
                    DecimalUtils.divide(
                        spotProduct.maxBaseOrderSizeEv.toDouble(), 10.0.pow(
                            ConfigManager.instance.currencyValueScale(userInputData.baseCurrency)
                                .toDouble()
                        )
                    )
                }
            }
        }
    }
}
