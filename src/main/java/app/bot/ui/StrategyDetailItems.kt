/*
 * Turns one StrategyDetailMainBean into an ordered list of BotItemAdapter.BotUIItem rows for a
 * strategy detail screen, with one builder for each bot kind: futures DCA, futures grid, spot grid
 * and spot DCA. Each builder compares the status string with "RUNNING" and "WAIT_TRIGGER" to
 * choose the boolean flag passed to some rows. Copy strategies, those with copyShareRatio above
 * zero, skip the configuration rows and keep only the investment, TP/SL and, for spot DCA,
 * stop-condition rows. The object holds no state, and every call builds and returns a new list, so
 * the builders can be called in any order.
 */
package app.bot.ui

import app.strategy.error.DcaStrategyCalculator
import app.strategy4.BotStrategyUtils
import app.util.DecimalUtils
import app.util2.doubleToString
import app.util.DecimalUtils.doubleToString
import app.util.DecimalUtils.formatNumberComma3
import app.util2.percentText
import app.util2.removeExtraZeroAtEnd
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailItem
import app.util.DecimalUtils.removeExtraZeroAtEnd

object StrategyDetailItems {

    // "TP / SL": the absolute price when set, otherwise the percentage target, else "-"
    fun formatTpSlText(bean: StrategyDetailMainBean): String {
        // Each side defaults to "-" and is replaced only by a strictly positive value, so zero and
        // negative both count as unset. The absolute price is checked before the percentage, which
        // means a percentage is ignored whenever a price exists.
        var sl = "-"
        if (bean.slPrice > 0) {
            sl = formatNumberComma3(DecimalUtils.doubleToString(bean.slPrice))
        } else if (bean.stopLoss > 0) {
            sl = String.format("%s%%", DecimalUtils.doubleToString(DecimalUtils.percent(bean.stopLoss)))
        }

        var tp = "-"
        if (bean.tpPrice > 0) {
            tp = formatNumberComma3(DecimalUtils.doubleToString(bean.tpPrice))
        } else if (bean.singleProfitTarget > 0) {
            tp = String.format("%s%%", DecimalUtils.doubleToString(DecimalUtils.percent(bean.singleProfitTarget)))
        }
        // Take profit comes first in the result. With tpPrice 0, singleProfitTarget 0 and slPrice
        // 0, stopLoss 0, the text is "- / -".
        return String.format("%s / %s", tp, sl)
    }


    /**
     * Rows come out in a fixed order: price steps, max additions, TP target, start condition, stop
     * condition, investment, TP/SL, amount multiplier and price-steps multiplier. That is nine
     * rows for a normal strategy and two for a copy.
     */
    fun createFuturesDCADataList(detail: StrategyDetailMainBean): List<BotItemAdapter.BotUIItem> {
        val dataList = mutableListOf<BotItemAdapter.BotUIItem>()
        val isRunning = "RUNNING" == detail.status
        val isWaitTrigger: Boolean = "WAIT_TRIGGER" == detail.status
        // Any positive copy share ratio marks a copied strategy, and the blocks guarded by this
        // value then add nothing.
        val isCopy = detail.copyShareRatio > 0

        if (!isCopy) {
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.PriceSteps,
                    String.format(
                        "%s%%",
                        DecimalUtils.safeFixed(DecimalUtils.percent(detail.priceSteps), 1)
                    )
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.MaxAdditions,
                    "${detail.maxAddCount}"
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.TpTarget, String.format(
                        "%s%%",
                        DecimalUtils.safeFixed(DecimalUtils.percent(detail.singleProfitTarget), 1)
                    )
                )
            )
            // A trigger price is shown only while the bot is not running and the price is
            // positive. A running bot always shows the instant text, even if triggerPrice is still
            // set.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.StartCondition,
                    if (!isRunning && detail.triggerPrice > 0) {
                        StringUtil.getString(
                            R.string.bot_trigger_price,
                            DecimalUtils.doubleToString(detail.triggerPrice)
                        )
                    } else {
                        StringUtil.getString(R.string.bot_instant)
                    },
                    isWaitTrigger
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.StopCondition,
                    DcaStrategyCalculator.stopConditionText(
                        detail.stopCondition,
                        detail.triggerStopPrice
                    )
                )
            )
        }
        // The flag expression reduces to "not airdrop and (running or waiting for trigger)". A
        // RUNNING non-airdrop bot gets true, and a stopped bot or an airdrop-tagged bot gets
        // false.
        dataList.add(
            BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.Investment,
                String.format(
                    "%s %s",
                    formatNumberComma3(DecimalUtils.doubleToString(detail.totalInvestedMargin)),
                    detail.settleCurrency
                ),
                !(StrategyDialogs.isAirdrop(detail.tag) || !(isRunning || isWaitTrigger)),
            )
        )
        // The TP/SL text uses formatTpSlText, so a price is preferred over a percentage. The flag
        // is true only for the running and waiting-for-trigger states.
        dataList.add(
            BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.TpSl,
                formatTpSlText(detail),
                isRunning || isWaitTrigger,
            )
        )
        // The multiplier rows sit after investment and TP/SL, so they are the last rows for a
        // normal strategy. Both values are fixed to one decimal place with an "X" suffix.
        if (!isCopy) {
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.AmountMultiplier,
                    "${DecimalUtils.safeFixed(detail.amountMultiplier, 1)}X"
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.PriceStepsMultiplier,
                    "${DecimalUtils.safeFixed(detail.priceStepsMultiplier, 1)}X"
                )
            )
        }
        return dataList
    }

    fun createFuturesGridDataList(detail: StrategyDetailMainBean): List<BotItemAdapter.BotUIItem> {
        val dataList = mutableListOf<BotItemAdapter.BotUIItem>()
        val isCopy = detail.copyShareRatio > 0
        val isRunning = "RUNNING" == detail.status
        val isWaitTrigger: Boolean = "WAIT_TRIGGER" == detail.status
        // True for every status other than RUNNING and WAIT_TRIGGER. The investment and TP/SL
        // flags below are its negation.
        val isCalculate = !(isRunning || isWaitTrigger)
        if (!isCopy) {
            // The price range is lower then upper limit, each comma-formatted, followed by the
            // settle currency.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.PriceRange,
                    String.format(
                        "%s-%s %s",
                        formatNumberComma3(DecimalUtils.doubleToString(detail.lowerLimit)),
                        formatNumberComma3(DecimalUtils.doubleToString(detail.upperLimit)),
                        detail.settleCurrency
                    )
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.GridQuantity,
                    "${detail.gridCnt}(${BotStrategyUtils.getModeText(detail.gridMode)})"
                )
            )
            // The quantity is fixed to four decimals and then has trailing zeros removed, so
            // 0.5000 is shown as 0.5.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.AmountPerGrid,
                    "${DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(detail.qtyPerGrid, 4))} ${detail.baseCurrency}"
                )
            )
            // This checks the order differently from the futures DCA builder: RUNNING always gives
            // instant text, and a positive trigger price is shown otherwise. The trigger price
            // here is comma-formatted, while the DCA builder leaves it unformatted.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.StartCondition,
                    if ("RUNNING" == detail.status) {
                        StringUtil.getString(R.string.bot_instant)
                    } else if (detail.triggerPrice > 0) {
                        StringUtil.getString(
                            R.string.bot_trigger_price,
                            formatNumberComma3(DecimalUtils.doubleToString(detail.triggerPrice))
                        )
                    } else {
                        StringUtil.getString(R.string.bot_instant)
                    },
                    isWaitTrigger,
                )
            )
        }
        // Investment is built from currentBalance, not totalInvestedMargin. The flag is false for
        // airdrop-tagged bots and for any status outside running and waiting.
        dataList.add(
            BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.Investment,
                "${formatNumberComma3(doubleToString(detail.currentBalance))} ${detail.settleCurrency}",
                !isCalculate && !StrategyDialogs.isAirdrop(detail.tag),
            )
        )
        // Only absolute TP and SL prices are used here, with no percentage fallback. Each side
        // whose price is zero or less shows "-".
        dataList.add(
            BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.TpSl,
                "${if (detail.tpPrice > 0) formatNumberComma3(DecimalUtils.doubleToString(detail.tpPrice)) else "-"} / ${if (detail.slPrice > 0) formatNumberComma3(DecimalUtils.doubleToString(detail.slPrice)) else "-"}",
                !isCalculate,
            )
        )
        return dataList
    }

    fun createSpotGridDataList(detail: StrategyDetailMainBean): List<BotItemAdapter.BotUIItem> {
        val dataList = mutableListOf<BotItemAdapter.BotUIItem>()
        val isRunning = "RUNNING" == detail.status
        val isWaitTrigger: Boolean = "WAIT_TRIGGER" == detail.status
        val isCalculate = !(isRunning || isWaitTrigger)
        // This is the same copy test as the other builders, written inline. Ten configuration rows
        // follow it.
        if (detail.copyShareRatio <= 0) {
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.PriceRange,
                    "${formatNumberComma3(DecimalUtils.doubleToString(detail.lowerLimit))}-${formatNumberComma3(DecimalUtils.doubleToString(detail.upperLimit))} ${detail.quoteCurrency}"
                )
            )

            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.EntryPrice,
                    "${formatNumberComma3(DecimalUtils.doubleToString(detail.entryPrice))} ${detail.quoteCurrency}"
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.GridQuantity,
                    "${detail.gridCnt}(${BotStrategyUtils.getModeText(detail.gridMode)})"
                )
            )
            // Amount per grid keeps eight fixed decimals without trimming, unlike the four-decimal
            // trimmed value in the futures grid builder.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.AmountPerGrid,
                    "${DecimalUtils.safeFixed(detail.qtyPerGrid, 8)} ${detail.baseCurrency}"
                )
            )
            // The start condition follows the same three branches as the futures grid builder,
            // comma-formatting a positive trigger price when not running.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.StartCondition,
                    if ("RUNNING" == detail.status) {
                        StringUtil.getString(R.string.bot_instant)
                    } else if (detail.triggerPrice > 0) {
                        StringUtil.getString(
                            R.string.bot_trigger_price,
                            formatNumberComma3(DecimalUtils.doubleToString(detail.triggerPrice))
                        )
                    } else {
                        StringUtil.getString(R.string.bot_instant)
                    },
                    isWaitTrigger,
                )
            )

            // The literal "TP/SL" is shown when either price is positive, and the manual string is
            // shown otherwise. No flag is passed for this row.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.StopCondition,
                    if (detail.tpPrice > 0 || detail.slPrice > 0) {
                        "TP/SL"
                    } else {
                        StringUtil.getString(R.string.bot_manual)
                    },
                )
            )

            // The boolean is turned into the localized yes or no string before the row is built.
            val sellBaseOnSpot =
                StringUtil.getString(if (detail.sellBaseOnSpot) R.string.placeOrderYes else R.string.placeOrderNo)
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.SellAllStop,
                    sellBaseOnSpot
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.TransactionCount,
                    "${detail.transactionsCount}"
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.ArbitrageCount,
                    "${detail.arbitrageCount}"
                )
            )

            // profitPerGrid is passed as it is, with no formatting applied here.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.ProfitPerGrid,
                    detail.profitPerGrid
                )
            )

        }
        // Investment is shown in the quote currency only when direction is exactly "NORMAL". Any
        // other direction, including an empty one, uses the base currency.
        val quoteCurrency =
            if (detail.direction == "NORMAL") detail.quoteCurrency else detail.baseCurrency
        // This row is added for copies too and passes no flag argument.
        dataList.add(
            BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.Investment,
                "${formatNumberComma3(DecimalUtils.doubleToString(detail.initBalance))} $quoteCurrency"
            )
        )
        dataList.add(
            BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.TpSl,
                "${if (detail.tpPrice > 0) formatNumberComma3(DecimalUtils.doubleToString(detail.tpPrice)) else "-"} / ${if (detail.slPrice > 0) formatNumberComma3(DecimalUtils.doubleToString(detail.slPrice)) else "-"}",
                !isCalculate
            )
        )

        return dataList
    }


    /**
     * Row order: price steps, TP target, max additions, initial order amount, safety order amount,
     * price-steps multiplier, amount multiplier, then TP/SL, start condition and stop condition. A
     * copy keeps only TP/SL and stop condition.
     */
    fun createSpotDCADataList(detail: StrategyDetailMainBean): List<BotItemAdapter.BotUIItem> {
        val dataList = mutableListOf<BotItemAdapter.BotUIItem>()
        val isCopy = detail.copyShareRatio > 0
        if (!isCopy) {
            // The price step comes from addPositionStep, not priceSteps, and is shown as a
            // percentage with two decimals.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.PriceSteps,
                    percentText(detail.addPositionStep, 2)
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.TpTarget,
                    percentText(detail.singleProfitTarget, 2)
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.MaxAdditions,
                    "${detail.maxAddCount}"
                )
            )
            // The initial and safety order amounts are both built by
            // DcaStrategyCalculator.toAmount using the quote currency.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.InitialOrderAmount,
                    DcaStrategyCalculator.toAmount(detail.openOrdAmount, detail.quoteCurrency)
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.SafetyOrderAmount,
                    DcaStrategyCalculator.toAmount(detail.dcaOrdAmount, detail.quoteCurrency)
                )
            )
            // Each multiplier is converted to a string and has trailing zeros removed before the
            // "X" suffix is added.
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.PriceStepsMultiplier,
                    "${removeExtraZeroAtEnd(doubleToString(detail.addSpreadMultiplier))}X"
                )
            )
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.AmountMultiplier,
                    "${removeExtraZeroAtEnd(doubleToString(detail.addAmountMultiplier))}X"
                )
            )
        }
        var tpValue: String
        var slValue: String
        // Absolute prices are used only when an average cost exists and at least one price is
        // positive. For example, averageCost 0 with tpPrice 100 still falls through to the
        // percentage branch. Prices here are not comma-formatted.
        if (detail.averageCost > 0 && (detail.tpPrice > 0 || detail.slPrice > 0)) {
            tpValue = if (detail.tpPrice > 0) doubleToString(detail.tpPrice) else "-"
            slValue = if (detail.slPrice > 0) doubleToString(detail.slPrice) else "-"
        } else {
            // In this branch each side is a percentage, or "-" when its target is zero or less.
            tpValue = if (detail.singleProfitTarget > 0) percentText(detail.singleProfitTarget) else "-"
            slValue = if (detail.stopLoss > 0) percentText(detail.stopLoss) else "-"
        }
        val isRunning = "RUNNING" == detail.status
        val isWaitTrigger: Boolean = "WAIT_TRIGGER" == detail.status
        val isCalculate = !(isRunning || isWaitTrigger)
        // The TP/SL row is placed between the configuration rows and the start condition, and it
        // is flagged only for running or waiting-for-trigger bots.
        dataList.add(
            BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.TpSl,
                "$tpValue / $slValue",
                !isCalculate,
            )
        )
        // The start condition text comes from DcaStrategyCalculator.startConditionText. Its flag
        // is set only while waiting for a trigger.
        if (!isCopy) {
            dataList.add(
                BotItemAdapter.BotUIItem(
                    StrategyDetailItem.IconLabelItem.StartCondition,
                    DcaStrategyCalculator.startConditionText(
                        detail.startCondition,
                        detail.triggerPrice
                    ),
                    isWaitTrigger
                )
            )
        }
        // The stop condition is added for copy strategies as well, with the same flag rule as the
        // TP/SL row.
        dataList.add(
            BotItemAdapter.BotUIItem(
                StrategyDetailItem.IconLabelItem.StopCondition,
                DcaStrategyCalculator.stopConditionText(
                    detail.stopCondition,
                    detail.triggerStopPrice
                ),
                !isCalculate
            )
        )
        return dataList
    }

}
