/*
 * Prices contract positions in one of two modes chosen per symbol: when ConfigManager's
 * contractSideMap returns -1 the ReverseContract formulas apply, otherwise the LinearContract
 * ones. Each public method of the outer class calls isReverse and forwards its arguments to the
 * matching nested helper, so callers never pick a mode themselves. getLiquidPrice chains several
 * helpers: a quantity, an equity adjustment against maintenance margin, a taker-fee divisor, then
 * a conversion back to a price. No state is kept here; every input comes from arguments,
 * ConfigManager, TradeConfig or MarginCalculator.
 */
package app.leverage;

import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import app.config.TradeConfig;

import java.util.List;

public class ContractPricing {

    // 判断是否反向合约
    public static boolean isReverse(String symbol) {
        // Only a side map of exactly -1 counts as reverse; any other value takes the linear
        // branch.
        return ConfigManager.getInstance().contractSideMap(symbol) == -1;
    }

    public static String getROE(double PNL, double initMargin) {
        // Both modes share the linear formatter, which returns "0.00%" for a zero or negative
        // initMargin instead of dividing.
        return LinearContract.formatRoe(PNL, initMargin);
    }

    /**
     * Both helpers return 0 when leverage <= 0; the linear one charges
     * TradeConfig.DEFAULT_TAKER_FEE on size + amount, the reverse one a fixed 0.0006.
     */
    public static double getMargins(double size, double amount, double leverage, String symbol) {
        if (isReverse(symbol)) {
            return ReverseContract.getInitialMargin(size, amount, leverage);
        } else {
            return LinearContract.getInitialMargin(size, amount, leverage);
        }
    }

    // 计算仓位价值
    public static double getCloseValue(double amount, double size, String symbol) {
        // Linear gives size * amount * multiplier; reverse treats amount as the price and gives
        // size / amount * multiplier, or 0 when amount <= 0. Example with multiplier 1, amount
        // 50000, size 100: linear 5,000,000, reverse 0.002.
        if (isReverse(symbol)) {
            return ReverseContract.getPricePositionValue(amount, size, symbol);
        } else {
            return LinearContract.getPositionValue(amount, size, symbol);
        }
    }

    /**
     * The result is a plain price difference, not scaled by size. Linear: a long gets currentPrice
     * - openPrice. Reverse: a long gets openPrice - currentPrice, because the two helpers read
     * their first two parameters in opposite roles.
     */
    public static double getPNL(double currentPrice, double openPrice, String symbol, boolean isLong) {
        if (isReverse(symbol)) {
            return ReverseContract.getUnrealizedPnl(currentPrice, openPrice, isLong);
        } else {
            return LinearContract.getUnrealizedPnl(currentPrice, openPrice, isLong);
        }
    }

    /**
     * Linear is the amount-weighted mean, sum(p*a) / sum(a); reverse is the harmonic form, sum(a)
     * / sum(a/p). Prices 100 and 200 with amounts 1 and 1 give 150 linear and about 133.33
     * reverse. Both return -1 when the result is undefined, and both loop over the price list's
     * size, so the amount list must be at least as long.
     */
    public static double getOpenPrice(List<Double> hisPrices, List<Double> hisAmounts, String symbol) {
        if (isReverse(symbol)) {
            return ReverseContract.getAveragePrice(hisPrices, hisAmounts);
        } else {
            return LinearContract.getAveragePrice(hisPrices, hisAmounts);
        }
    }

    public static double getOpenValue(double amount, double size, String symbol) {
        if (isReverse(symbol)) {
            return ReverseContract.getPricePositionValue(amount, size, symbol);
        } else {
            return LinearContract.getPositionValue(amount, size, symbol);
        }
    }

    /**
     * Arguments reach the nested helpers by position: size fills their leverage parameter,
     * leverage the margin parameter, mmr the value/avPrice parameter and amount the quantity
     * parameter.
     */
    public static double getLiquidPrice(boolean isLong, double size, double amount, double quantity, String symbol, boolean isIsolated, double leverage, double mmr, double initMargin, String currency) {
        boolean reverse = isReverse(symbol);
        double LiqPrice = 0;
        double takerFee = TradeConfig.DEFAULT_TAKER_FEE;

        if (reverse) {
            double reverseQuantity = ReverseContract.getReverseQuantity(symbol, size, leverage, mmr, amount, isIsolated);
            // Reverse: the second term is initMargin for longs, else quantity-ratio (-1 when
            // quantity <= 0); the adjusted equity is divided by (1 - fee) when isolated, (1 + fee)
            // when cross, for both sides.
            LiqPrice = ReverseContract.adjustEquity(reverseQuantity, (isLong ? initMargin : ReverseContract.safeRatio(reverseQuantity, quantity)), ReverseContract.getMaintenanceMargin(reverseQuantity, symbol, currency), isIsolated) / (isIsolated ? (1 - takerFee) : (takerFee + 1));
        } else {
            double lieanQuantity = LinearContract.getLinearQuantity(symbol, size, leverage, mmr, amount, isIsolated);
            // Linear uses the opposite sign pattern in adjustEquity and applies a fee divisor only
            // to longs: (1 + fee) isolated, (1 - fee) cross.
            LiqPrice = LinearContract.adjustEquity(lieanQuantity, (isLong ? initMargin : LinearContract.safeRatio(lieanQuantity, quantity)), LinearContract.getMaintenanceMargin(lieanQuantity, symbol, currency), isIsolated);
            if (isLong) {
                LiqPrice /= (isIsolated ? (1 + takerFee) : (1 - takerFee));
            }
        }
        // A negative intermediate short-circuits to 1E06 when isIsolated is true and to the
        // symbol's tickSize otherwise; the linear helper also takes that path when amount <= 0.
        if (reverse) {
            return ReverseContract.toPrice(LiqPrice, amount, symbol, isIsolated);
        } else {
            return LinearContract.toLinearPrice(LiqPrice, amount, symbol, isIsolated);
        }
    }

    /**
     * Maintenance amount and rate are looked up by price1, not openPrice. With leverage 10, margin
     * is 0.1, so a long computes (openPrice * 1.1 * (1 + fee) + mmAmount / quantity) / (1 + mmr +
     * fee) and a short (openPrice * 0.9 * (1 - fee) - mmAmount / quantity) / (1 - mmr - fee).
     */
    public static double getForwardIsolatedContractLiqPrice(String symbol, String currency, double openPrice, double quantity, double price1, double leverage, boolean isLong) {

        double margin = DecimalUtils.divide(1, leverage);
        double mmAmount = MarginCalculator.getMMAmountByValue(symbol, currency, price1);
        double mmr = MarginCalculator.getTwoWaySymbolMMRByValue(symbol, currency, price1);

        double backwardMultiplier = 0d;
        double fee = TradeConfig.DEFAULT_TAKER_FEE;
        if (isLong) {
            backwardMultiplier = 1 + margin;
            return (openPrice * (backwardMultiplier + backwardMultiplier * fee) + mmAmount / quantity) / (1 + mmr + fee);
        } else {
            backwardMultiplier = 1 - margin;
            return (openPrice * (backwardMultiplier - backwardMultiplier * fee) - mmAmount / quantity) / (1 - mmr - fee);
        }

    }

    /**
     * Example with openPrice 100, leverage 10, roe 20, isBuy true: linear gives 100 - 100 * 0.2 /
     * 10 = 98; reverse gives 100 * 10 / 10.2 ≈ 98.04. Both return -1 for roe <= 0 or leverage < 1.
     */
    public static double getTargetPrice(double openPrice, double leverage, double roe, String symbol, boolean isBuy) {
        if (isReverse(symbol)) {
            return ReverseContract.getPriceAtMarginRate(openPrice, leverage, roe, isBuy);
        } else {
            return LinearContract.getTargetPriceByRate(openPrice, leverage, roe, isBuy);
        }
    }

    /**
     * Linear formulas, where value grows with price times quantity times multiplier.
     */
    public abstract static class LinearContract {

        public static double getPositionValue(double amount, double quantity, String symbol) {
            return quantity * amount * ConfigManager.getInstance().getContractMultiplier(symbol);
        }

        public static double getUnrealizedPnl(double avePrice, double markPrice, boolean quantity) {
            return quantity ? avePrice - markPrice : markPrice - avePrice;
        }

        public static double getAveragePrice(List<Double> amounts, List<Double> quantities) {
            double value = 0, tQty = 0;
            for (int i = 0; i < amounts.size(); i++) {
                value += (quantities.get(i) * amounts.get(i));
                tQty += quantities.get(i);
            }
            if (tQty <= 0) {
                return -1; // 异常情况
            }
            return value / tQty;
        }

        /**
         * With the flag true this returns a + b - c, otherwise a - b + c;
         * ReverseContract.adjustEquity uses the opposite pattern for the same flag.
         */
        public static double adjustEquity(double insuranceFund, double feeRate, double adl, boolean totalEquity) {
            return totalEquity ? insuranceFund + feeRate - adl : insuranceFund - feeRate + adl;
        }

        public static double getInitialMargin(double size, double quantity, double leverage) {
            if (leverage <= 0) {
                return 0d;
            }
            // Example: size 1000, quantity 500, leverage 10 gives 100 + 1500 * DEFAULT_TAKER_FEE.
            return size / leverage + (size + quantity) * TradeConfig.DEFAULT_TAKER_FEE;
        }

        public static double getMaintenanceMargin(double size, String symbol, String uid) {
            return MarginCalculator.getMaintainMarginValue(size, symbol, uid);
        }

        public static double getTargetPriceByRate(double avePrice, double leverage, double rate, boolean isSide) {
            if (rate <= 0 || leverage < 1) {
                return -1;

            }
            return avePrice + (isSide ? -1 : 1) * avePrice * (rate / 100) / leverage;
        }

        public static double toLinearPrice(double contractPositionValue, double quantity, String symbol, boolean isolate) {
            if (contractPositionValue < 0 || quantity <= 0) {
                // Fallback for a negative value or non-positive quantity, so the division below
                // never sees a zero quantity.
                return isolate ? 1E06 : ConfigManager.getInstance().getContractProductBySymbol(symbol).tickSize;
            }
            return contractPositionValue / (quantity * ConfigManager.getInstance().getContractMultiplier(symbol));
        }

        public static double safeRatio(double insuranceFund, double totalEquity) {
            // -1 is the sentinel for a non-positive denominator; getLiquidPrice passes it straight
            // into adjustEquity.
            return totalEquity <= 0 ? -1 : insuranceFund / totalEquity;
        }


        public static double getLinearQuantity(String symbol, double leverage, double margin, double avPrice, double quantity, boolean isIsolated) {
            if (isIsolated) {
                // Isolated scales by max(leverage, 0) when margin <= 0, else by max(leverage,
                // margin, avPrice); cross scales by leverage alone.
                return quantity * ConfigManager.getInstance().getContractMultiplier(symbol) * Math.max(leverage, margin <= 0 ? 0 : Math.max(margin, avPrice));
            }
            return quantity * ConfigManager.getInstance().getContractMultiplier(symbol) * leverage;
        }

        public static String formatRoe(double PNL, double initMargin) {
            if (initMargin <= 0) {
                return "0.00%";
            }
            // PNL 5 over initMargin 50 gives 10, passed to DecimalUtils.safeFixed at 2 places
            // before the "%" is appended.
            return DecimalUtils.safeFixed(PNL / initMargin * 100, 2) + "%";
        }


    }

    /**
     * Reverse formulas, where value grows with quantity divided by price.
     */
    public abstract static class ReverseContract {

        public static double getInitialMargin(double size, double quantity, double leverage) {
            if (leverage <= 0)
                return 0d;
            // Uses a fixed 0.0006 fee rate rather than TradeConfig.DEFAULT_TAKER_FEE.
            return size / leverage + (size + quantity) * 0.0006d;
        }

        public static double getMaintenanceMargin(double size, String symbol, String uid) {
            return MarginCalculator.getMaintainMarginValue(size, symbol, uid);
        }

        public static double getAveragePrice(List<Double> prices, List<Double> amounts) {
            double q = 0, y = 0;
            for (int i = 0; i < prices.size(); i++) {
                // Any non-positive price returns -1 before it can be used as a divisor.
                if (prices.get(i) <= 0)
                    return -1;
                q += (amounts.get(i) / prices.get(i));
                y += amounts.get(i);
            }
            return q <= 0 ? -1 : y / q;
        }

        public static double getPricePositionValue(double price, double quantity, String symbol) {
            if (price <= 0)
                return 0;
            return (quantity / price) * ConfigManager.getInstance().getContractMultiplier(symbol);
        }

        public static double getUnrealizedPnl(double avPrice, double markPrice, boolean isLong) {
            if (isLong)
                return markPrice - avPrice;
            else
                return avPrice - markPrice;
        }

        public static double safeRatio(double insuranceFund, double totalEquity) {
            return totalEquity <= 0 ? -1 : insuranceFund / totalEquity;
        }

        public static double adjustEquity(double insuranceFund, double feeRate, double adl, boolean equity) {
            if (equity)
                return insuranceFund - feeRate + adl;
            return insuranceFund + feeRate - adl;
        }


        public static double toPrice(double insuranceFund, double quantity, String symbol, boolean isCross) {
            if (insuranceFund < 0) {
                // Parameter is named isCross but getLiquidPrice passes isIsolated, so isolated
                // positions get 1E06 here.
                return isCross ? 1E06 : ConfigManager.getInstance().getContractProductBySymbol(symbol).tickSize;
            }
            return (quantity * ConfigManager.getInstance().getContractMultiplier(symbol)) / insuranceFund;
        }

        public static double getPriceAtMarginRate(double avePrice, double leverage, double rate, boolean isLong) {
            if (rate <= 0 || leverage < 1) {
                return -1;

            }
            // Longs divide by leverage + rate/100, shorts by leverage - rate/100; a short with
            // rate/100 >= leverage hits the -1 guard.
            double denom = leverage - (rate / 100) * (isLong ? -1 : 1);
            if (denom <= 0)
                return -1;
            return avePrice * leverage / denom;
        }

        public static double getReverseQuantity(String symbol, double leverage, double margin, double value, double quantity, boolean isIsolated) {
            if (leverage <= 0) {
                return -1;
            }
            if (isIsolated) {
                return quantity * ConfigManager.getInstance().getContractMultiplier(symbol) / leverage;
            }
            // Double.MAX_VALUE makes the inner min lose, so cross divides by leverage alone when
            // margin or value is non-positive; otherwise by the smallest of leverage, margin and
            // value.
            return quantity * ConfigManager.getInstance().getContractMultiplier(symbol) / (Math.min(leverage, ((margin <= 0 || value <= 0) ? Double.MAX_VALUE : Math.min(margin, value))));
        }


    }

}
