/*
 * Converts between contract counts (sizes), coin amounts and quote or settle currency values for a
 * symbol, and sizes orders against the account's position and balance. Each conversion reads
 * contractSideMap and getContractMultiplier from ConfigManager; a side map of -1 selects reverse
 * formulas, and several methods use the side map directly as a price exponent (price^1 or
 * price^-1). Non-positive price, size or value mostly short-circuit to 0. calcCost and
 * calcSingleMaxSize load a TPositionModel from FundsManager, split its signed free quantity and
 * free cost into buy and sell parts, and hand the scaled arithmetic to PnlCalculator.
 */
package app.leverage;

import app.util.DecimalUtils;

import app.util.currency.CurrencyUtils;

import app.funds.FundsManager;

import app.risk.PnlCalculator;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;

import java.util.HashMap;

public class ContractSizeCalculator {

    /**
     * Side map and multiplier are read before the guard, so an unknown symbol is looked up even
     * for zero input.
     */
    public static double calCoinToSize(String symbol, double price, double value) {
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);

        if (price <= 0 || value <= 0) {
            return 0;
        }

        // Reverse gives value * price / multiplier, linear value / multiplier; the long cast then
        // truncates toward zero, e.g. 1.234 / 0.01 = 123.4 becomes 123.
        double size = sideMap == -1 ? DecimalUtils.divide(value, DecimalUtils.divide(multiplier, price)) : DecimalUtils.divide(value, multiplier);
        return (long) size;
    }

    public static double calQuoteCurrencyValue(String symbol, double price, double size) {

        if (size <= 0 || price <= 0) {
            return 0;
        }

        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        if (sideMap == -1) {
            // Reverse returns size unchanged as the quote value; linear returns price * size *
            // multiplier.
            return size;
        } else {
            double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);
            return DecimalUtils.multiply(price, DecimalUtils.multiply(size, multiplier));
        }
    }

    public static double calQuoteCurrencyValueToSize(String symbol, double price, double value) {
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        if (sideMap == -1) {
            // Reverse skips the positive check and truncates value directly, so a negative value
            // truncates toward zero.
            return (long) value;
        } else {
            if (value <= 0 || price <= 0) {
                return 0;
            }
            double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);
            // Example with side map 1: value 1000, price 50000, multiplier 0.001 gives 0.02 /
            // 0.001 = 20 contracts.
            return (long) DecimalUtils.divide(DecimalUtils.divide(value, Math.pow(price, sideMap)), multiplier);
        }
    }

    /**
     * @param price 下单价格
     * @param size  张数
     */
    public static double calSizeToCoin(String symbol, double price, double size) {
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);

        if (price <= 0 || size <= 0) {
            return 0;
        }

        if (sideMap == -1) {
            // 反向合约 count = size*(multiplier/price)
            return DecimalUtils.multiply(size, DecimalUtils.divide(multiplier, price));
        } else {
            // 正向合约 count = size*multiplier
            return DecimalUtils.multiply(size, multiplier);
        }
    }

    /**
     * @Description 根据(张数)计算(保证金OR用户下单金额OR仓位价值)
     */
    public static double calSizeToQuoteCurrencyValue(String symbol, double price, double size) {
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);
        if (size <= 0 || price <= 0) {
            return 0;
        }

        // Reverse computes size * multiplier / price and then multiplies by price again, so the
        // result equals size * multiplier up to DecimalUtils rounding.
        if (sideMap == -1) {
            // 反向合约 count = size * (multiplier * (price^-1))
            double count = DecimalUtils.multiply(DecimalUtils.multiply(size, multiplier), Math.pow(price, sideMap));
            // count*price
            return DecimalUtils.multiply(price, count);
        } else {
            // 正向合约 count = size*multiplier*(price^1)
            // 利润货币 = 张数*面值*当前价格
            return DecimalUtils.multiply(DecimalUtils.multiply(size, multiplier), Math.pow(price, sideMap));
        }
    }

    public static double calSizeToSettleCurrencyValue(String symbol, double price, double size) {
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);
        if (size <= 0 || price <= 0) {
            return 0;
        }

        // Reverse yields size * multiplier / price, linear size * multiplier * price.
        return DecimalUtils.multiply(DecimalUtils.multiply(size, multiplier), Math.pow(price, sideMap));
    }

    public static double calUSDTCoinSize(double size, int scale) {
        return DecimalUtils.safeFixedDouble(size, scale);
    }

    public static double calUSDTValueToCoinSize(double size, double price, int scale) {
        if (price <= 0 || size <= 0) {
            return 0;
        }
        // The quotient is price / size, in that argument order, then rounded by safeFixedDouble to
        // scale.
        return DecimalUtils.safeFixedDouble(DecimalUtils.divide(price, size), scale);
    }

    public static String calcValue(String symbol, double price, double size) {
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        String currency = ConfigManager.getInstance().contractCurrency(symbol);

        // 合约面值
        double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);
        int scale = ConfigManager.getInstance().currencyValuePrecision(currency);
        if (price <= 0 || size <= 0) {
            // Zero is still formatted at the currency's value precision so callers always get a
            // string.
            return DecimalUtils.safeFixed(0, scale);
        }

        // 原始值 = size * multiplier * price^sideMap
        return DecimalUtils.safeFixed(DecimalUtils.multiply(DecimalUtils.multiply(size, multiplier), Math.pow(price, sideMap)), scale);
    }

    /**
     * orderId is passed as the side argument of getPositionBySymbolAndSide; the map always carries
     * both "Buy" and "Sell" keys, zero-formatted when no position exists.
     */
    public static HashMap<String, String> calcCost(String symbol, double price, double leverage, String orderId) {
        int scale = ConfigManager.getInstance().getContractOrderPrecision(symbol);
        HashMap<String, String> map = new HashMap<>();
        TPositionModel tPositionModel = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, orderId);
        if (tPositionModel == null) {
            String costString = DecimalUtils.safeFixed(0, scale);
            map.put("Buy", costString);
            map.put("Sell", costString);
            return map;
        }
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        // 合约面值
        double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);

        double freeQty = tPositionModel.freeQty;
        double freeCostEv = tPositionModel.freeCostEv;
        double buyValueToCostEr = tPositionModel.buyValueToCostEr;
        double sellValueToCostEr = tPositionModel.sellValueToCostEr;

        // Price is scaled by the position's priceScale before reaching PnlCalculator, which also
        // receives priceScale and rationScale.
        price = price * tPositionModel.priceScale;

        // The signed free quantity and cost are split into non-negative parts: freeQty -5 gives
        // buy 0 and sell 5.
        double buyFreeQty = Math.max(freeQty, 0);
        double sellFreeQty = Math.max(-freeQty, 0);
        double buyFreeValueEv = Math.max(freeCostEv, 0);
        double sellFreeValueEv = Math.max(-freeCostEv, 0);

        double buyCost = PnlCalculator.calcCost(sideMap, tPositionModel.valueScale, multiplier, price, leverage, buyFreeQty, buyFreeValueEv, buyValueToCostEr, tPositionModel.priceScale, tPositionModel.rationScale);
        double sellCost = PnlCalculator.calcCost(sideMap, tPositionModel.valueScale, multiplier, price, leverage, sellFreeQty, sellFreeValueEv, sellValueToCostEr, tPositionModel.priceScale, tPositionModel.rationScale);

        // NaN or infinite results from PnlCalculator become 0 before formatting.
        buyCost = (Double.isInfinite(buyCost) || Double.isNaN(buyCost)) ? 0 : buyCost;
        sellCost = (Double.isInfinite(sellCost) || Double.isNaN(sellCost)) ? 0 : sellCost;

        String buyString = DecimalUtils.safeFixed(buyCost, scale);
        String sellString = DecimalUtils.safeFixed(sellCost, scale);

        map.put("Buy", buyString);
        map.put("Sell", sellString);

        return map;
    }

    public static double calcMaxSize(String symbol, double size, double price, double leverage, double spotSettlePrice, boolean isTwoWaySymbol) {
        if (isTwoWaySymbol) {
            double maxBuySize = calcSingleMaxSize(symbol, size, price, leverage, spotSettlePrice, "Long");
            double maxSellSize = calcSingleMaxSize(symbol, size, price, leverage, spotSettlePrice, "Short");
            // Two-way symbols take the smaller of the Long and Short results; otherwise a single
            // "Merged" lookup is used.
            return Math.min(maxBuySize, maxSellSize);
        } else {
            return calcSingleMaxSize(symbol, size, price, leverage, spotSettlePrice, "Merged");
        }
    }

    public static double calcSingleMaxSize(String symbol, double size, double price, double leverage, double
            spotSettlePrice, String orderSide) {
        int maxOrderSizeLimit = 1;

        TPositionModel tPositionModel = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, orderSide);
        if (tPositionModel == null) {
            // With no position no size is available.
            return 0;
        }
        double priceScale = tPositionModel.priceScale;
        if (tPositionModel.isTwoWaySymbol) {
            // Two-way positions override the model's priceScale with 10^4.
            priceScale = Math.pow(10, 4);
        }
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        // 合约面值
        double multiplier = ConfigManager.getInstance().getContractMultiplier(symbol);

        String currency = ConfigManager.getInstance().contractCurrency(symbol);
        long valScale = CurrencyUtils.getValueScale(currency);
        long rationScale = ConfigManager.getInstance().contractRatioScaleBySymbol(symbol);
        double balance = FundsManager.getInstance().getAvailableBalanceByTrade(currency);
        // Balance is raised to integer value units by 10^valScale and then multiplied by 0.99
        // before sizing.
        double totalEvEr = DecimalUtils.multiply(DecimalUtils.multiply(balance, Math.pow(10, valScale)), 0.99);

        double freeQty = tPositionModel.freeQty;
        double freeCostEv = tPositionModel.freeCostEv;
        double buyValueToCostEr = tPositionModel.buyValueToCostEr;
        double sellValueToCostEr = tPositionModel.sellValueToCostEr;

        price = price * priceScale;
        double buyFreeQty = Math.max(freeQty, 0);
        double sellFreeQty = Math.max(-freeQty, 0);
        double buyFreeValueEv = Math.max(freeCostEv, 0);
        double sellFreeValueEv = Math.max(-freeCostEv, 0);
        double riskLimit = MarginCalculator.getContractRiskLimit(symbol, orderSide);
        // Risk limit is scaled by 10^8 and truncated to a long ceiling passed to PnlCalculator.
        long maxOrderSize = (long) (riskLimit * Math.pow(10, 8));

        double buySideSettleCurrency = 0;
        // Only the side matching the position's side gets its valueEv; the other side's value
        // stays 0.
        if ("Buy".equals(tPositionModel.side)) {
            buySideSettleCurrency = tPositionModel.valueEv;
        }

        double sellSideSettleCurrency = 0;
        if ("Sell".equals(tPositionModel.side)) {
            sellSideSettleCurrency = tPositionModel.valueEv;
        }

        double curBuyFreeQty = PnlCalculator.calcQty(sideMap, valScale, multiplier, totalEvEr, price, buyFreeQty, buyFreeValueEv, buyValueToCostEr, maxOrderSize, buySideSettleCurrency, rationScale, priceScale, tPositionModel.buyLeavesValueEv);
        double curSellFreeQty = PnlCalculator.calcQty(sideMap, valScale, multiplier, totalEvEr, price, sellFreeQty, sellFreeValueEv, sellValueToCostEr, maxOrderSize, sellSideSettleCurrency, rationScale, priceScale, tPositionModel.sellLeavesValueEv);

        if (spotSettlePrice <= 0) {
            // maxOrderSizeLimit (1) becomes the ceiling when spotSettlePrice is non-positive.
            spotSettlePrice = maxOrderSizeLimit;
        }
        // Each side's free quantity is capped at spotSettlePrice, then the smaller side wins: buy
        // 3, sell 0.5, ceiling 1 gives 0.5, which is multiplied by size.
        double maxQty = Math.min(curBuyFreeQty > spotSettlePrice ? spotSettlePrice : curBuyFreeQty, curSellFreeQty > spotSettlePrice ? spotSettlePrice : curSellFreeQty);
        double availMaxSize = DecimalUtils.multiply(size, maxQty);

        return availMaxSize;
    }

}
