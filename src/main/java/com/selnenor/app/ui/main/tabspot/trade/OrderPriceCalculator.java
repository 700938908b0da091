/*
 * Turns an order quantity into a paired amount or quantity value using a price chosen by order
 * type, taking that price from the market ticker or the order book. Market orders use the symbol's
 * ticker price when it is positive, falling back to the best ask for buys and the best bid for
 * sells. Conditional-market orders use the trigger price, and every other type uses the issue
 * price. The four value methods return 0 for a non-positive quantity or a zero price, so callers
 * can treat 0 as no value. All methods are static and keep no state.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import androidx.annotation.NonNull;

import com.selnenor.app.ui.trade.common.OrderTradeType;

import app.orderbook.OrderBookLevel;
import app.market2.MarketManager;
import app.util.NumberUtils;
import orderbook.OrderBookManager;
import app.model.MarketTicker;

import java.util.List;

public class OrderPriceCalculator {

    public static double getBestBidPrice(int priceScale) {
        // Picks the largest price among the returned bid levels and scales it down by 10 to the
        // power of priceScale. For example, a level price of 123450 with scale 2 gives 1234.5, and
        // an empty list gives 0.
        List<OrderBookLevel> bids = OrderBookManager.getInstance().getBidOrdersCopy(1);
        if (bids.isEmpty()) return 0;
        double price = bids.get(0).price;
        for (OrderBookLevel level : bids) {
            price = Math.max(price, level.price);
        }
        return price / Math.pow(10, priceScale);
    }

    public static double getBestAskPrice(int priceScale) {
        List<OrderBookLevel> asks = OrderBookManager.getInstance().getAskOrdersCopy(1);
        if (asks.isEmpty()) return 0;
        // Starts at 0 and skips zero-priced levels so they can't win the minimum. Of levels 0,
        // 5000 and 4900 the result is 4900 before scaling, and a list of only zero levels gives 0.
        double price = 0;
        for (OrderBookLevel level : asks) {
            if (0 == level.price) continue;
            price = price == 0 ? level.price : Math.min(price, level.price);
        }
        return price / Math.pow(10, priceScale);
    }

    /**
     * 获取下单所需Amount项的计算值, 此方法用于面向买（做多）操作
     * @param symbol symbol
     * @param quantity 下单变量
     * @param priceScale 精度
     * @return 下单所需Amount项的计算值
     */
    public static double getBuyAmountValue(@NonNull String symbol,
                                           double quantity,
                                           @NonNull OrderTradeType orderTradeType,
                                           double triggerPrice,
                                           double issuePrice,
                                           int priceScale) {
        if (quantity <= 0) {
            return 0;
        }
        double price;
        if (orderTradeType == OrderTradeType.Market) {
            price = getBuyOrderPrice(symbol, priceScale);
        } else if (orderTradeType == OrderTradeType.ConditionalMarket) {
            price = triggerPrice;
        } else {
            price = issuePrice;
        }
        // A zero price, from an empty book or a zero trigger or issue price, yields 0 rather than
        // a product.
        if (price == 0) {
            return 0;
        }
        // Amount is quantity times price, so 2 at a price of 100 gives 200.
        return NumberUtils.multiply(quantity, price);
    }

    public static double getBuyQuantityValue(@NonNull String symbol,
                                             double quantity,
                                             @NonNull OrderTradeType orderTradeType,
                                             double triggerPrice,
                                             double issuePrice,
                                             int priceScale) {
        if (quantity <= 0) {
            return 0;
        }
        double price;
        if (orderTradeType == OrderTradeType.Market) {
            price = getBuyOrderPrice(symbol, priceScale);
        } else if (orderTradeType == OrderTradeType.ConditionalMarket) {
            price = triggerPrice;
        } else {
            price = issuePrice;
        }
        // This guard also keeps the division below from dividing by zero.
        if (price == 0) {
            return 0;
        }
        // Quantity is the input divided by price, so 200 at a price of 100 gives 2.
        return NumberUtils.divide(quantity, price);
    }

    /**
     * 获取下单所需Amount项的计算值, 此方法用于面向卖（做空）操作
     * @param symbol symbol
     * @param quantity 下单变量
     * @param priceScale 精度
     * @return 下单所需Amount项的计算值
     */
    public static double getSellAmountValue(@NonNull String symbol,
                                            double quantity,
                                            @NonNull OrderTradeType orderTradeType,
                                            double triggerPrice,
                                            double issuePrice,
                                            int priceScale) {
        if (quantity <= 0) {
            return 0;
        }
        double price;
        if (orderTradeType == OrderTradeType.Market) {
            // Sell-side market orders take the ticker price or else the best bid, while buys fall
            // back to the best ask.
            price = getSellOrderPrice(symbol, priceScale);
        } else if (orderTradeType == OrderTradeType.ConditionalMarket) {
            price = triggerPrice;
        } else {
            price = issuePrice;
        }
        if (price == 0) {
            return 0;
        }
        return NumberUtils.multiply(quantity, price);
    }

    public static double getSellQuantityValue(@NonNull String symbol,
                                              double quantity,
                                              @NonNull OrderTradeType orderTradeType,
                                              double triggerPrice,
                                              double issuePrice,
                                              int priceScale) {
        if (quantity <= 0) {
            return 0;
        }
        double price;
        if (orderTradeType == OrderTradeType.Market) {
            price = getSellOrderPrice(symbol, priceScale);
        } else if (orderTradeType == OrderTradeType.ConditionalMarket) {
            price = triggerPrice;
        } else {
            price = issuePrice;
        }
        if (price == 0) {
            return 0;
        }
        // Same division as the buy version, but with the sell-side market price.
        return NumberUtils.divide(quantity, price);
    }

    /**
     * 获取Market买单的报价, 无行情价时取最优卖价
     */
    public static double getBuyOrderPrice(@NonNull String symbol, int priceScale) {
        double price;
        MarketTicker ticker = MarketManager.getInstance().getSpotItemModel(symbol);
        // A missing ticker or a price of 0 or less falls back to the order book.
        if (ticker != null && ticker.price > 0) {
            price = ticker.price;
        } else {
            price = getBestAskPrice(priceScale);
        }
        return price;
    }

    public static double getSellOrderPrice(@NonNull String symbol, int priceScale) {
        double price;
        MarketTicker ticker = MarketManager.getInstance().getSpotItemModel(symbol);
        if (ticker != null && ticker.price > 0) {
            price = ticker.price;
        } else {
            price = getBestBidPrice(priceScale);
        }
        return price;
    }

    /**
     * Returns the price the order would enter at, using the sell-side market price for Market
     * orders. Unlike the value methods it has no zero guard, so an empty book gives 0 and a zero
     * trigger or issue price passes straight through.
     */
    public static double getEntryPrice(@NonNull String symbol,
                                        @NonNull OrderTradeType orderTradeType,
                                        double triggerPrice,
                                        double issuePrice, int priceScale) {
        double price;
        if (orderTradeType == OrderTradeType.Market) {
            price = getSellOrderPrice(symbol, priceScale);
        } else if (orderTradeType == OrderTradeType.ConditionalMarket) {
            price = triggerPrice;
        } else {
            price = issuePrice;
        }
        return price;
    }
}
