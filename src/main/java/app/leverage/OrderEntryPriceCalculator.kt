/*
 * Works out the price an order is assumed to enter at, for one symbol and order type. It draws on
 * the book's best ask or bid, the market's mark or last price, and the caller's limit and trigger
 * prices. All four functions share one shape: a when over OrderTradeType, where any unlisted type
 * falls back to the mark price. They differ in adjustment. getEntryPriceByCalCost pads by 5%
 * depending on side and on isReverseContract. getEntryPriceByCalLiq only clamps. The last two
 * return the limit price unchanged. No state is kept, so every call reads the managers' current
 * values.
 */
package app.leverage

import app.market2.MarketManager
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.ui.trade.common.OrderTradeType
import orderbook.OrderBookManager

object OrderEntryPriceCalculator {

    fun getEntryPriceByCalCost(
        symbol: String,
        orderType: OrderTradeType,
        isBuy: Boolean,
        limitPrice: Double,
        takeProfitStopLossPrice: Double
    ): Double {
        // isReverse is read for every order type, but only the Limit and ConditionalLimit branches
        // use it.
        val isReverse = ConfigManager.getInstance().isReverseContract(symbol)
        return when (orderType) {
            OrderTradeType.Market -> {
                // A buy reads ask1 and a sell reads bid1. A book price of 0 or below drops to the
                // fallback chain, where a zero last price is still returned as is.
                val entryPrice = if (isBuy) OrderBookManager.getInstance().getAsk1(symbol)
                else OrderBookManager.getInstance().getBid1(symbol)
                // best book price first, then mark price, then last traded price
                when {
                    entryPrice > 0 -> entryPrice
                    else -> MarketManager.getInstance().getSymbolMarkPrice(symbol).takeIf { it > 0 }
                        ?: MarketManager.getInstance().getContractSymbolLastPrice(symbol)
                }
            }
            OrderTradeType.Limit -> {
                if (isBuy) {
                    // Buy with ask1 100 and limit 103: non-reverse gives min(105, 103) = 103,
                    // reverse gives min(100, 103) = 100. With no ask (0 or below), the limit price
                    // is used.
                    val entry = OrderBookManager.getInstance().getAsk1(symbol)
                    if (entry > 0)
                        if (isReverse)
                            entry.coerceAtMost(limitPrice)
                        else
                            (entry * 1.05).coerceAtMost(limitPrice)
                    else
                        limitPrice
                } else {
                    // The sell side has no check for a positive bid, so the limit price acts as
                    // the floor. Example with bid1 100 and limit 98: non-reverse gives max(100,
                    // 98) = 100, reverse gives max(95, 98) = 98. With bid1 0, either case yields
                    // the limit.
                    val entry = OrderBookManager.getInstance().getBid1(symbol)
                    if (isReverse)
                        (entry * 0.95).coerceAtLeast(limitPrice)
                    else
                        entry.coerceAtLeast(limitPrice)
                }
            }
            // A triggered market order is priced at its trigger price, with no book lookup.
            OrderTradeType.ConditionalMarket -> takeProfitStopLossPrice
            // The trigger price takes the place of the book price, with the same padding and
            // clamping. Example with trigger 100: a buy with limit 103 gives 103 non-reverse and
            // 100 reverse; a sell with limit 98 gives 100 non-reverse and 98 reverse.
            OrderTradeType.ConditionalLimit -> {
                if (isBuy) {
                    if (isReverse)
                        takeProfitStopLossPrice.coerceAtMost(limitPrice)
                    else
                        (takeProfitStopLossPrice * 1.05).coerceAtMost(limitPrice)
                } else {
                    if (isReverse)
                        (takeProfitStopLossPrice * 0.95).coerceAtLeast(limitPrice)
                    else
                        takeProfitStopLossPrice.coerceAtLeast(limitPrice)
                }
            }
            else -> MarketManager.getInstance().getSymbolMarkPrice(symbol)
        }
    }

    /**
     * Uses the same branches as getEntryPriceByCalCost but without isReverse or the 5% padding. A
     * limit buy is min(ask1, limit), or the limit when there is no ask, and a sell is max(bid1,
     * limit). Example: ask1 100 and limit 103 give 100.
     */
    fun getEntryPriceByCalLiq(
        symbol: String,
        orderType: OrderTradeType,
        isBuy: Boolean,
        limitPrice: Double,
        takeProfitStopLossPrice: Double
    ): Double {
        return when (orderType) {
            OrderTradeType.Market -> {
                val entryPrice = if (isBuy) OrderBookManager.getInstance().getAsk1(symbol)
                else OrderBookManager.getInstance().getBid1(symbol)
                when {
                    entryPrice > 0 -> entryPrice
                    else -> MarketManager.getInstance().getSymbolMarkPrice(symbol).takeIf { it > 0 }
                        ?: MarketManager.getInstance().getContractSymbolLastPrice(symbol)
                }
            }
            OrderTradeType.Limit -> {
                if (isBuy) {
                    val entry = OrderBookManager.getInstance().getAsk1(symbol)
                    if (entry > 0)
                        entry.coerceAtMost(limitPrice)
                    else
                        limitPrice
                } else
                    OrderBookManager.getInstance().getBid1(symbol).coerceAtLeast(limitPrice)
            }
            OrderTradeType.ConditionalMarket -> takeProfitStopLossPrice
            OrderTradeType.ConditionalLimit -> {
                if (isBuy) {
                    takeProfitStopLossPrice.coerceAtMost(limitPrice)
                } else {
                    takeProfitStopLossPrice.coerceAtLeast(limitPrice)
                }
            }
            else -> MarketManager.getInstance().getSymbolMarkPrice(symbol)
        }
    }

    /**
     * Ignores side and the order book. Market takes the mark price, or the last price if the mark
     * is not positive. Both limit kinds take limitPrice, and ConditionalMarket takes the trigger
     * price.
     */
    fun getEntryPriceByConvert(
        symbol: String,
        orderType: OrderTradeType,
        limitPrice: Double,
        takeProfitStopLossPrice: Double
    ): Double {
        return when (orderType) {
            OrderTradeType.Market -> {
                MarketManager.getInstance().getSymbolMarkPrice(symbol).takeIf { it > 0 }
                    ?: MarketManager.getInstance().getContractSymbolLastPrice(symbol)
            }
            OrderTradeType.Limit, OrderTradeType.ConditionalLimit -> limitPrice
            OrderTradeType.ConditionalMarket -> takeProfitStopLossPrice
            else -> MarketManager.getInstance().getSymbolMarkPrice(symbol)
        }
    }

    /**
     * Market follows the same book, then mark, then last chain as the first two functions. Both
     * limit kinds return limitPrice with no clamping to the book.
     */
    fun getEntryPriceByGetRealSize(
        symbol: String,
        orderType: OrderTradeType,
        isBuy: Boolean,
        limitPrice: Double,
        takeProfitStopLossPrice: Double
    ): Double {
        return when (orderType) {
            OrderTradeType.Market -> {
                val entryPrice = if (isBuy) OrderBookManager.getInstance().getAsk1(symbol)
                else OrderBookManager.getInstance().getBid1(symbol)
                when {
                    entryPrice > 0 -> entryPrice
                    else -> MarketManager.getInstance().getSymbolMarkPrice(symbol).takeIf { it > 0 }
                        ?: MarketManager.getInstance().getContractSymbolLastPrice(symbol)
                }
            }
            OrderTradeType.Limit, OrderTradeType.ConditionalLimit -> {
                limitPrice
            }
            OrderTradeType.ConditionalMarket -> takeProfitStopLossPrice
            else -> MarketManager.getInstance().getSymbolMarkPrice(symbol)
        }
    }

}
