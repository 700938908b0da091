/*
 * Turns a strategy detail bean into the ordered label/value rows shown by LabelValueAdapter, with
 * one builder for futures DCA strategies and one for futures grid strategies. Both compute
 * unrealized PnL only while status is RUNNING. They scale mark and entry prices by config
 * precision, run PnlCalculator, and divide the result back by the settle scale. Fields that are
 * exactly 0.0 mostly show "--" with a currency suffix. Other numbers are fixed to four decimals
 * with trailing zeros removed. Leverage divides position value by a balance that includes that
 * same unrealized PnL, so the PnL must be computed first.
 */
package app.strategy

import app.market2.MarketManager
import app.risk.PnlCalculator
import app.strategy.LabelValueAdapter.PositionUIItem
import app.util.DecimalUtils
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailItem.PositionInfoItem
import kotlin.math.pow

object PositionDataFactory {

    /**
     * Row order here is display order: unrealized PnL, funding fee, liquidation price, average
     * cost, size, margin, leverage, then mark price.
     */
    fun createFuturesDCAPositionData(detail: StrategyDetailMainBean): MutableList<PositionUIItem> {
        val positionData = mutableListOf<PositionUIItem>()
        val quoteSuffix = " ${detail.settleCurrency}"
        val baseSuffix = " ${detail.baseCurrency}"

        // Outside RUNNING the PnL is taken as 0.0, and that zero also feeds the leverage balance
        // below.
        val unrealizedVal =   if ("RUNNING" == detail.status) {
            val contractSide = ConfigManager.getInstance().contractSideMap(detail.symbol)
            // Scales are powers of ten from config: a price scale of 4 gives 10000, so a mark
            // price of 2500.5 is passed to the calculator as 25005000.
            val priceScale = 10.0.pow(ConfigManager.getInstance().contractPriceScale(detail.symbol))
            val settleScale = 10.0.pow(ConfigManager.getInstance().currencyValueScale(detail.settleCurrency))
            val marginPrice = MarketManager.getInstance().getSymbolMarkPrice(detail.symbol)
            val contractMultiplier = ConfigManager.getInstance().getContractMultiplier(detail.symbol)
            val unrealizedPnLEv = PnlCalculator.calcUnrealisedPnlEv(
                detail.side,
                contractSide,
                contractMultiplier,
                detail.posSize,
                marginPrice * priceScale,
                detail.avgEntryPrice * priceScale,
                settleScale,
                priceScale
            )
             // The calculator result is treated as settle-scaled and divided by settleScale to get
             // settle currency; a settle scale of 8 divides by 1e8.
             DecimalUtils.divide(unrealizedPnLEv, settleScale)

        } else {
            0.0
        }
        // A non-running strategy shows "--" here rather than a formatted zero, unlike the grid
        // builder.
        positionData.add(
            PositionUIItem(
                PositionInfoItem.UnrealizedPnl,
                if ("RUNNING" == detail.status) DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        unrealizedVal,
                        4
                    )
                ) + quoteSuffix else "--" + quoteSuffix
            )
        )

        // Only an exact 0.0 becomes "--"; any other fee, including a negative one, is formatted.
        positionData.add(
            PositionUIItem(
                PositionInfoItem.FundingFeePaid,
                if (detail.totalFundingFee == 0.0) "--" + quoteSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.totalFundingFee,
                        4
                    )
                ) + quoteSuffix
            )
        )

        // A nonzero liquidation price is highlighted with orange_main; zero falls back to the
        // default text color.
        positionData.add(
            PositionUIItem(
                PositionInfoItem.LiquidationPrice,
                if (detail.estLiqPrice == 0.0) "--" + quoteSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.estLiqPrice,
                        4
                    )
                ) + quoteSuffix,
                if (detail.estLiqPrice == 0.0) R.color.text_h1 else R.color.orange_main
            )
        )

        positionData.add(
            PositionUIItem(
                PositionInfoItem.AverageCost,
                if (detail.avgEntryPrice == 0.0) "--" + quoteSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.avgEntryPrice,
                        4
                    )
                ) + quoteSuffix
            )
        )

        // Size carries the base currency suffix, while the other amounts use the settle currency.
        positionData.add(
            PositionUIItem(
                PositionInfoItem.PositionSize,
                if (detail.posSize == 0.0) "--" + baseSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.posSize,
                        4
                    )
                ) + baseSuffix
            )
        )

        positionData.add(
            PositionUIItem(
                PositionInfoItem.PositionMargin,
                if (detail.positionMargin == 0.0) "--" + quoteSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.positionMargin,
                        4
                    )
                ) + quoteSuffix
            )
        )

        // Calculate leverage
        val availableBalance =
            detail.totalInvestedMargin - detail.orderMargin + detail.realizedPnl + unrealizedVal
        // The balance is invested margin minus order margin, plus realized and unrealized PnL. For
        // example, 1000 - 200 + 50 - 50 = 800, and a position value of 2400 gives leverage 3.0,
        // shown as "3.00X". Only an exact 0.0 leverage becomes "--X".
        val leverage = DecimalUtils.divide(detail.posValue, availableBalance)
        positionData.add(
            PositionUIItem(
                PositionInfoItem.ActualLeverage,
                if (leverage == 0.0) "--X" else DecimalUtils.safeFixed(
                    leverage,
                    2
                ) + "X"
            )
        )

        // Mark price uses the symbol's own price precision rather than the fixed four decimals
        // used above, and trailing zeros are kept.
        val markPrice = MarketManager.getInstance().getSymbolMarkPrice(detail.symbol)
        val markPriceStr = DecimalUtils.safeFixed(
            markPrice,
            ConfigManager.getInstance().pricePrecision(detail.symbol)
        )
        positionData.add(PositionUIItem(PositionInfoItem.MarkPrice, markPriceStr))
        return positionData
    }

    /**
     * Grid rows come in a different order and add text colors for PnL sign, liquidation highlight
     * and position direction.
     */
    fun createFuturesGridPositionData(detail: StrategyDetailMainBean): MutableList<PositionUIItem> {
        val positionData = mutableListOf<PositionUIItem>()

        val quoteSuffix = " ${detail.settleCurrency}"
        val baseSuffix = " ${detail.baseCurrency}"
    // Set as a side effect inside the RUNNING branch below; it stays text_h1 when the strategy is
    // not running.
    var unrealizedPnLTextColor=R.color.text_h1
    val unrealizedVal =   if ("RUNNING" == detail.status) {
            val contractSide = ConfigManager.getInstance().contractSideMap(detail.symbol)
            val priceScale = 10.0.pow(ConfigManager.getInstance().contractPriceScale(detail.symbol))
            val settleScale = 10.0.pow(ConfigManager.getInstance().currencyValueScale(detail.settleCurrency))
            val marginPrice = MarketManager.getInstance().getSymbolMarkPrice(detail.symbol)
            val contractMultiplier = ConfigManager.getInstance().getContractMultiplier(detail.symbol)
            val unrealizedPnLEv = PnlCalculator.calcUnrealisedPnlEv(
                detail.side,
                contractSide,
                contractMultiplier,
                detail.posSize,
                marginPrice * priceScale,
                detail.avgEntryPrice * priceScale,
                settleScale,
                priceScale
            )
            // Positive PnL takes upColor; zero and negative values both take downColor.
            DecimalUtils.divide(unrealizedPnLEv, settleScale).apply {
                if (this>0){
                    unrealizedPnLTextColor=R.color.upColor
                }else{
                    unrealizedPnLTextColor=R.color.downColor
                }
            }

        } else {
            0.0
        }
        // There is no "--" placeholder here, so a non-running strategy shows the formatted 0.0
        // with the settle suffix.
        positionData.add(
            PositionUIItem(
                PositionInfoItem.UnrealizedPnl,
                DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        unrealizedVal,
                        4
                    )
                ) + quoteSuffix,
                unrealizedPnLTextColor
            )
        )

        positionData.add(
            PositionUIItem(
                PositionInfoItem.LiquidationPrice,
                if (detail.estLiqPrice == 0.0) "--" + quoteSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.estLiqPrice,
                        4
                    )
                ) + quoteSuffix,
                if (detail.estLiqPrice == 0.0) R.color.text_h1 else R.color.orange_main
            )
        )

        positionData.add(
            PositionUIItem(
                PositionInfoItem.EntryPrice,
                if (detail.avgEntryPrice == 0.0) "--" + quoteSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.avgEntryPrice,
                        4
                    )
                ) + quoteSuffix
            )
        )

        positionData.add(
            PositionUIItem(
                PositionInfoItem.MarkPrice,
                DecimalUtils.safeFixed(
                    MarketManager.getInstance().getSymbolMarkPrice(detail.symbol),
                    ConfigManager.getInstance().pricePrecision(detail.symbol)
                )
            )
        )

        var positionSizeTextColor =R.color.text_h1
        // NEUTRAL keeps the default color, LONG uses upColor, and any other direction value uses
        // downColor.
        if (detail.direction!="NEUTRAL"){
            if (detail.direction=="LONG"){
                positionSizeTextColor=R.color.upColor
            }else{
                positionSizeTextColor=R.color.downColor
            }
        }
        positionData.add(
            PositionUIItem(
                PositionInfoItem.PositionSize,
                if (detail.posSize == 0.0) "--" + baseSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.posSize,
                        4
                    )
                ) + baseSuffix,
                positionSizeTextColor
            )
        )

        positionData.add(
            PositionUIItem(
                PositionInfoItem.PositionMargin,
                if (detail.positionMargin == 0.0) "--" + quoteSuffix else DecimalUtils.removeExtraZeroAtEnd(
                    DecimalUtils.safeFixed(
                        detail.positionMargin,
                        4
                    )
                ) + quoteSuffix
            )
        )

        // Calculate leverage
        val availableBalance =
            (detail.currentBalance - detail.orderMargin + detail.realizedPnl + unrealizedVal)
        // Uses currentBalance where the DCA builder uses totalInvestedMargin. Leverage is printed
        // even when zero, with no "--X" fallback.
        val leverage = DecimalUtils.divide(detail.posValue, availableBalance)
        positionData.add(
            PositionUIItem(
                PositionInfoItem.ActualLeverage,
                DecimalUtils.safeFixed(
                    leverage,
                    2
                ) + "X"
            )
        )


        return positionData
    }
}
