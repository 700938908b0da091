/*
 * Builds the ordered label/value rows that a confirmation screen shows before a trading bot is
 * created or copied. createConfirmList reads a StrategyCreateRequest and looks up the symbol's
 * price precision in ConfigManager. If a share ratio is set, it puts lead-bot rows first, then
 * appends the rows for the strategy type; each of the four handled types ends with the investment
 * amount in bold. createCopyConfirmList builds a shorter list for following an existing bot from a
 * market item, choosing the funding currency before it adds rows. Every value is formatted to a
 * string here, so the caller only has to render the rows in order.
 */
package com.selnenor.app.ui.trade.strategy.create

import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.spot.SpotStrategyDirectionEnum
import app.strategy.error.DcaStrategyCalculator
import app.util.DecimalUtils
import app.display.strategyPercentText
import app.display.toAmountText
import app.util2.biggerThan
import app.util2.formatDouble
import app.util2.percentText
import app.util2.removeExtraZeroAtEnd
import app.ui.spotstrategy.SpotStrategyCalculator

/**
 * Holds no state of its own; each call builds and returns a new list, and the only outside reads
 * are ConfigManager lookups and string resources.
 */
object StrategyConfirmListBuilder {

    /**
     * The strategy type is parsed from request.strategyType unless the caller passes one. The
     * branch it selects decides which request fields are read; fields that belong to other types
     * are ignored.
     */
    fun createConfirmList(
        request: StrategyCreateRequest,
        strategyType: StrategyType = StrategyType.nonNullFromTypeString(request.strategyType),
    ): List<StrategyCreateRowText> {
        val rows = mutableListOf<StrategyCreateRowText>()
        // Only the grid branches and the trailing limits use this precision. The DCA branches
        // format their numbers with fixed or helper-defined decimals.
        val pricePrecision = ConfigManager.getInstance().pricePrecision(request.symbol)

        // A positive profit sharing ratio marks the bot as a lead bot
        (request.shareRatio ?: 0.0).takeIf { it > 0 }?.let { r ->
            rows += StrategyCreateRowText(
                StringUtil.getString(R.string.bots_copy_type),
                StringUtil.getString(R.string.bots_lead_bots),
                R.color.orange_main,
            )
            // The ratio is shown with zero decimals and no plus sign. A null or zero ratio skips
            // both lead rows.
            rows += StrategyCreateRowText(
                R.string.bots_profit_sharing_ratio,
                r.strategyPercentText(0, showPlus = false),
            )
        }

        when (strategyType) {
            StrategyType.FuturesGrid -> {
                // Both range limits are rounded to the symbol's price precision, so the labels
                // match how prices are quoted for that market.
                rows += StrategyCreateRowText(R.string.bots_lower_limit, request.lowerLimit.toAmountText(decimals = pricePrecision))
                rows += StrategyCreateRowText(R.string.bots_upper_limit, request.upperLimit.toAmountText(decimals = pricePrecision))
                rows += StrategyCreateRowText(R.string.bot_grids, request.gridCnt.toString())
                rows += StrategyCreateRowText(R.string.bots_mode, StringUtil.getString(
                    if (request.mode == "ARITHMETIC") R.string.bot_arth else R.string.bot_geo,
                ))
                // A null or non-positive trigger price means the bot starts at once. For example,
                // a trigger price of 0 becomes 0.0, fails the check, and the row shows the instant
                // text.
                val hasTriggerPrice = (request.triggerPrice?.toDouble() ?: 0.0) > 0
                rows += StrategyCreateRowText(
                    R.string.bot_starting_condition,
                    if (hasTriggerPrice) StringUtil.getString(
                        R.string.bot_trigger_price,
                        DecimalUtils.doubleToString(request.triggerPrice?.toDouble() ?: 0.0),
                    ) else StringUtil.getString(R.string.bot_instant),
                )
                // Take-profit and stop-loss are combined into one stop-condition text at price
                // precision.
                rows += StrategyCreateRowText(
                    R.string.bot_stop_condition,
                    StrategyDialogs.createTpSlText(request.tpPrice, request.slPrice, pricePrecision),
                )
                // The trailing-up row appears for any direction except SHORT, and only when its
                // limit is above zero. A LONG bot can therefore show trailing up but never
                // trailing down.
                if (request.direction != "SHORT" && request.trailingUpLimit.biggerThan(0.0)) {
                    rows += StrategyCreateRowText(
                        StringUtil.getString(R.string.bots_trailing_up),
                        request.trailingUpLimit.toAmountText(decimals = pricePrecision),
                    )
                }
                // This mirrors the trailing-up rule: every direction except LONG, and only when
                // the limit is above zero.
                if (request.direction != "LONG" && request.trailingDownLimit.biggerThan(0.0)) {
                    rows += StrategyCreateRowText(
                        StringUtil.getString(R.string.bots_trailing_down),
                        request.trailingDownLimit.toAmountText(decimals = pricePrecision),
                    )
                }
                // The investment is always shown to 4 decimals without the placeholder, whatever
                // the price precision.
                rows += StrategyCreateRowText(
                    StringUtil.getString(R.string.copy_investment),
                    request.initBalance.toAmountText(decimals = 4, placeHolder = false),
                    isBold = true,
                )
            }

            StrategyType.FuturesDCA -> {
                // Only LONG adds on a price decrease; every other direction value gets the
                // price-increase label.
                val addAmountRes = if (request.direction == "LONG") R.string.bot_price_decrease else R.string.bot_price_increase
                // The step goes through DecimalUtils.percent and is then fixed to one decimal
                // before the percent sign is added; a null step is formatted as 0.
                rows += StrategyCreateRowText(
                    addAmountRes,
                    "${DecimalUtils.safeFixed(DecimalUtils.percent(request.addPositionStep?.toDouble() ?: 0.0), 1)}%",
                )
                rows += StrategyCreateRowText(R.string.bot_max_additions, request.maxAddCount.toString())
                rows += StrategyCreateRowText(
                    R.string.bot_tp_target,
                    "${DecimalUtils.safeFixed(DecimalUtils.percent(request.singleProfitTarget?.toDouble() ?: 0.0), 1)}%",
                )
                // When a multiplier is null, the literal 1.0 is shown, so the row reads "1.0X".
                rows += StrategyCreateRowText(
                    R.string.bot_price_steps_multiplier,
                    "${request.addSpreadMultiplier?.formatDouble(1) ?: 1.0}X",
                )
                rows += StrategyCreateRowText(
                    R.string.bot_amount_multiplier,
                    "${request.addAmountMultiplier?.formatDouble(1) ?: 1.0}X",
                )
                rows += StrategyCreateRowText(
                    R.string.bot_starting_condition,
                    DcaStrategyCalculator.startConditionText(request.startCondition, request.triggerPrice),
                )
                // Stop loss takes precedence over a stop condition; neither means manual stop
                val stopText = when {
                    // A stop loss present but not above zero after percent conversion shows "--"
                    // instead of falling through to the stop condition.
                    request.stopLoss != null ->
                        DecimalUtils.percent(request.stopLoss ?: 0.0).takeIf { it.toDouble() > 0.0 }
                            ?.let { "SL ${DecimalUtils.doubleToString(it.toDouble())}%" } ?: "--"
                    request.stopCondition != null ->
                        DcaStrategyCalculator.stopConditionText(request.stopCondition ?: "", request.stopPrice)
                    else -> StringUtil.getString(R.string.bot_manual)
                }
                // The stop text is chosen from the stop loss, then the stop condition, then
                // manual.
                rows += StrategyCreateRowText(
                    R.string.bot_stop_condition,
                    stopText,
                )
                // The third argument is the bold flag; it is passed by position here and by name
                // in the other branches.
                rows += StrategyCreateRowText(
                    R.string.copy_investment,
                    request.initBalance.toAmountText(decimals = 4, placeHolder = false),
                    true,
                )
            }

            StrategyType.SpotGrid -> {
                val spotProduct = ConfigManager.getInstance().getSpotProductsBySymbol(request.symbol)
                // The maker fee falls back to 0.001 when the symbol has no spot product or when
                // its fee cannot be read as a number.
                val fee = DecimalUtils.safeDouble(spotProduct?.defaultMakerFee, 0.001)
                // Any direction other than exactly "NORMAL" is treated as REVERSE, including null.
                val direction = if (request.direction == "NORMAL") {
                    SpotStrategyDirectionEnum.NORMAL
                } else {
                    SpotStrategyDirectionEnum.REVERSE
                }
                // The calculator takes the mode as an integer: 1 for arithmetic and 2 for anything
                // else.
                val isArithmeticMode = if (request.mode == "ARITHMETIC") 1 else 2
                // A null grid count or null limit is passed as 0, so the calculator receives a
                // full set of numbers even when the request is incomplete.
                val profitPerGrid = SpotStrategyCalculator.calculateProfitPerGrid(
                    direction,
                    isArithmeticMode,
                    request.gridCnt ?: 0,
                    request.lowerLimit ?: 0.0,
                    request.upperLimit ?: 0.0,
                    fee,
                )
                // The pairs are listed in the order they are displayed. Unlike the futures grid,
                // the range here uses DecimalUtils.doubleToString rather than price precision.
                listOf(
                    StringUtil.getString(R.string.bot_price_range) to
                        "${DecimalUtils.doubleToString(request.lowerLimit ?: 0.0)} - ${
                            DecimalUtils.doubleToString(
                                request.upperLimit ?: 0.0,
                            )
                        }",
                    StringUtil.getString(R.string.bot_grid_qua) to
                        request.gridCnt.toString(),
                    StringUtil.getString(R.string.bot_profit_per_grid) to
                        profitPerGrid,
                    StringUtil.getString(R.string.bot_grid_mode) to
                        StringUtil.getString(
                            if (request.mode == "ARITHMETIC") R.string.bot_arth else R.string.bot_geo,
                        ),
                    StringUtil.getString(R.string.bot_starting_condition) to
                        StrategyDialogs.createTriggerPriceText(request.triggerPrice, pricePrecision),
                    StringUtil.getString(R.string.bot_stop_condition) to
                        StrategyDialogs.createTpSlText(request.tpPrice, request.slPrice, pricePrecision),
                ).forEach { (t, r) ->
                    rows += StrategyCreateRowText(t, r)
                }
                // A NORMAL grid is funded from the quote balance; a reverse grid is funded from
                // the base balance.
                val investAmount = if (request.direction == "NORMAL") {
                    request.initQuoteBalance
                } else {
                    request.initBaseBalance
                }
                // The currency label follows the same choice as the amount above: quote currency
                // for NORMAL and base asset for reverse.
                val baseQuoteCurrency = if (request.direction == "NORMAL") {
                    ConfigManager.getInstance().getQuoteCurrencyBySymbol(request.symbol)
                } else {
                    SymbolUtils.toBase(request.symbol)
                }
                rows += StrategyCreateRowText(
                    StringUtil.getString(R.string.copy_investment),
                    investAmount.toAmountText(baseQuoteCurrency, 4, placeHolder = false),
                    isBold = true,
                )
            }

            StrategyType.SpotDCA -> {
                // Spot DCA percentages use two decimals, and a null value leaves the row empty
                // rather than showing 0.
                rows += StrategyCreateRowText(
                    R.string.bot_price_steps,
                    request.addPositionStep?.percentText(2, false) ?: "",
                )
                rows += StrategyCreateRowText(
                    R.string.bot_tp_target,
                    request.singleProfitTarget?.percentText(2, false) ?: "",
                )
                rows += StrategyCreateRowText(
                    R.string.bot_max_additions,
                    request.maxAddCount?.toString()?.removeExtraZeroAtEnd() ?: "",
                )
                rows += StrategyCreateRowText(
                    R.string.bot_starting_condition,
                    DcaStrategyCalculator.startConditionText(request.startCondition, request.triggerPrice),
                )
                // Spot DCA reads triggerStopPrice for its stop text, while futures DCA reads
                // stopPrice.
                rows += StrategyCreateRowText(
                    R.string.bot_stop_condition,
                    DcaStrategyCalculator.stopConditionText(request.stopCondition, request.triggerStopPrice),
                )
                // Spot DCA shows investAmount rather than initBalance.
                rows += StrategyCreateRowText(
                    StringUtil.getString(R.string.copy_investment),
                    request.investAmount.toAmountText(decimals = 4, placeHolder = false),
                    isBold = true,
                )
            }

            else -> Unit
        }
        // For any other strategy type, the list holds only the lead-bot rows, or nothing at all.
        return rows
    }

    /**
     * The investment shown is the caller's investAmount, not a value taken from the bean. The
     * other rows describe the lead bot being followed.
     */
    fun createCopyConfirmList(
        bean: StrategyMarketBean.StrategyMarketItemBean,
        investAmount: Double,
    ): List<StrategyCreateRowText> {
        // Reverse spot grids are funded in the base currency, everything else in the quote currency
        val baseQuoteCurrency = if (
            bean.strategyType == StrategyType.SpotGrid.type && bean.direction == "REVERSE"
        ) {
            // Only a spot grid in REVERSE direction is labelled with the base asset. If either
            // lookup yields null, the !! throws before any row is built.
            SymbolUtils.toBase(bean.symbol)!!
        } else {
            ConfigManager.getInstance().getQuoteCurrencyBySymbol(bean.symbol)!!
        }
        return mutableListOf<StrategyCreateRowText>().also { rows ->
            rows += StrategyCreateRowText(
                StringUtil.getString(R.string.bots_copy_type),
                StringUtil.getString(R.string.bots_follow),
                R.color.orange_main,
            )
            // A missing avatar becomes an empty string, so the row always gets a non-null avatar
            // value.
            rows += StrategyCreateRowText(
                StringUtil.getString(R.string.bots_lead_bot_trader),
                bean.ownerNickname,
                avatar = bean.ownerAvatar.orEmpty(),
            )
            // The share ratio is shown with zero decimals through percentText.
            rows += StrategyCreateRowText(
                StringUtil.getString(R.string.bots_profit_sharing_ratio),
                bean.shareRatio.percentText(0),
            )
            // As in createConfirmList, the investment row is last and bold, with 4 decimals and no
            // placeholder.
            rows += StrategyCreateRowText(
                StringUtil.getString(R.string.copy_investment),
                investAmount.toAmountText(baseQuoteCurrency, 4, placeHolder = false),
                isBold = true,
            )
        }
    }
}
