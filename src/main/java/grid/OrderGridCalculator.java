/*
 * Builds scale-order grids: evenly spaced prices from a low to a high price, and per-order sizes
 * that are flat, increasing or decreasing. From these it derives totals such as an average price,
 * summed values, costs and minimum totals. getOrderPriceList supplies the prices, and
 * getOrderSizeList or getOrderSizeListByUnit supply the raw sizes. Most totals then round each
 * size with NumberUtils.roundSize, add any shortfall to the first order, and convert each order
 * through ContractSizeCalculator. All methods are static and share no state; per-symbol settings
 * come from the ConfigManager singleton, and failed guard checks return 0, an empty list or null.
 */
package grid;

import app.leverage.ContractSizeCalculator;
import app.util.CollectionUtils;
import app.util.NumberUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabcontract.trade.scaleorder.ContractScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderGridCalculator {

    /**
     * Returns the size-weighted mean of the grid prices. For example, low 100, high 200, count 3,
     * total 6 and INCREASE give prices 100, 150, 200 and sizes 1, 2, 3, so the average is (100 +
     * 300 + 600) / 6 ≈ 166.67, if rounding leaves the sizes unchanged.
     */
    public static double getAveragePrice(String symbol, double lowPrice, double highPrice, double totalQuantity, double orderCount, double minOrderQuantity, double lotSize, int precision, ContractScaleType scaleType) {
        // orderCount is truncated to an int, so 3.7 becomes 3. A non-positive price or total, or
        // fewer than two orders, gives 0. A low price above the high price is caught afterwards by
        // the empty price list.
        int count = (lowPrice <= 0.0d || highPrice <= 0.0d || totalQuantity <= 0.0d || orderCount < 2.0d) ? 0 : (int) orderCount;
        if (count == 0) {
            return 0.0d;
        }
        List<Double> orderPriceList = getOrderPriceList(lowPrice, highPrice, count);
        if (CollectionUtils.isEmpty(orderPriceList)) {
            return 0.0d;
        }
        List<Double> orderSizeList = getOrderSizeList(totalQuantity, count, minOrderQuantity, scaleType);
        // The loops below index both lists by the same position, so any length mismatch returns 0.
        if (orderPriceList.size() != orderSizeList.size()) {
            return 0.0d;
        }
        ConfigManager configManager = ConfigManager.getInstance();
        boolean isReverseContract = configManager.isReverseContract(symbol);
        double contractMultiplier = configManager.getContractMultiplier(symbol);
        double roundedTotal = 0.0d;
        for (int i = 0; i < orderSizeList.size(); i++) {
            // Each size is rounded to a step. For a reverse contract the step is
            // contractMultiplier divided by that order's own price, so it differs per order;
            // otherwise every order uses lotSize.
            orderSizeList.set(i, Double.valueOf(NumberUtils.roundSize(orderSizeList.get(i).doubleValue(), isReverseContract ? NumberUtils.divide(contractMultiplier, orderPriceList.get(i).doubleValue()) : lotSize, precision)));
            roundedTotal = NumberUtils.add(roundedTotal, orderSizeList.get(i).doubleValue());
        }
        // whatever rounding left over is added to the first order
        double subtract = NumberUtils.subtract(totalQuantity, roundedTotal);
        // Only a positive shortfall is added. If rounding gives 3, 3, 3 against a total of 10, the
        // first order becomes 4. If rounding overshoots the total, the sizes stay as rounded.
        if (subtract > 0.0d) {
            orderSizeList.set(0, Double.valueOf(NumberUtils.add(orderSizeList.get(0).doubleValue(), subtract)));
        }
        double sizeSum = 0.0d;
        Iterator<Double> it = orderSizeList.iterator();
        while (it.hasNext()) {
            sizeSum = NumberUtils.add(sizeSum, it.next().doubleValue());
        }
        // Only a negative sum returns 0 here.
        if (sizeSum < 0.0d) {
            return 0.0d;
        }
        double weightedSum = 0.0d;
        for (int i = 0; i < orderPriceList.size(); i++) {
            weightedSum = NumberUtils.add(weightedSum, NumberUtils.multiply(orderPriceList.get(i).doubleValue(), orderSizeList.get(i).doubleValue()));
        }
        return NumberUtils.divide(weightedSum, sizeSum);
    }

    /**
     * Spaces count prices linearly from lowPrice to highPrice inclusive. For example, 100 to 200
     * with count 5 gives a step of 25 and the prices 100, 125, 150, 175, 200. Equal bounds give
     * count identical prices. Invalid input yields an empty list, which callers check for.
     */
    public static List<Double> getOrderPriceList(double lowPrice, double highPrice, int count) {
        List<Double> priceList = new ArrayList<>(count);
        if (lowPrice <= 0.0d || highPrice <= 0.0d || lowPrice > highPrice || count < 2) {
            return priceList;
        }
        double step = (highPrice - lowPrice) / (count - 1);
        for (int i = 0; i < count; i++) {
            // Each price is computed from its index rather than by adding step repeatedly, so
            // floating error does not build up along the list.
            priceList.add(Double.valueOf((i * step) + lowPrice));
        }
        return priceList;
    }

    /**
     * Splits totalQuantity into count sizes. For example, count 4 and total 10 give a unit of 10 /
     * 10 = 1, so INCREASE gives 1, 2, 3, 4 and the other non-FLAT types give 4, 3, 2, 1. With
     * minOrderQuantity 1.5 the size 1 is too small, so every order becomes 2.5 instead.
     */
    public static List<Double> getOrderSizeList(double totalQuantity, int count, double minOrderQuantity, ContractScaleType scaleType) {
        List<Double> sizeList = new ArrayList<>(count);
        if (totalQuantity <= 0.0d || count < 2) {
            return sizeList;
        }
        // Acts as a flag. It stays 1 (fall back to flat) unless the loop below sees every size
        // without finding one under minOrderQuantity, in which case it becomes 0.
        double fallbackToFlat = 1.0d;
        if (scaleType == ContractScaleType.FLAT) {
            double flatSize = NumberUtils.divide(totalQuantity, count);
            for (int i = 0; i < count; i++) {
                sizeList.add(Double.valueOf(flatSize));
            }
            return sizeList;
        }
        // orders take 1, 2, ..., count units, so the total is split into count * (count + 1) / 2 units
        double unitSize = NumberUtils.divide(totalQuantity, (count + 1) * count / 2.0);
        if (scaleType == ContractScaleType.INCREASE) {
            int step = 0;
            while (step < count) {
                step++;
                sizeList.add(Double.valueOf(NumberUtils.multiply(unitSize, step)));
            }
        } else {
            // Any scale type other than FLAT and INCREASE, including null, falls here and gets
            // count, count-1, ..., 1 units.
            for (int step = count - 1; step >= 0; step--) {
                sizeList.add(Double.valueOf(NumberUtils.multiply(unitSize, step + 1)));
            }
        }
        // The scan stops at the first size below the minimum. Reaching the end of the list clears
        // the fallback flag.
        Iterator<Double> it = sizeList.iterator();
        while (true) {
            if (!it.hasNext()) {
                fallbackToFlat = 0.0d;
                break;
            }
            if (it.next().doubleValue() < minOrderQuantity) {
                break;
            }
        }
        // an order below the minimum makes all orders equal instead
        if (fallbackToFlat > 0.0d) {
            sizeList.clear();
            double flatSize = NumberUtils.divide(totalQuantity, count);
            for (int i = 0; i < count; i++) {
                sizeList.add(Double.valueOf(flatSize));
            }
        }
        return sizeList;
    }

    /**
     * Splits the total like getOrderSizeList, but checks each order against a minimum converted at
     * that order's grid price. In unitMode 2 without isReverse the minimum is minValue × price; in
     * unitMode 1 with isReverse it is minValue / price; otherwise it is minValue itself. For
     * example, prices 100, 150, 200 with sizes 1, 2, 3, unitMode 2 and minValue 0.01 give minimums
     * 1, 1.5, 2, so all sizes pass. With minValue 0.02 the first order's minimum is 2, so every
     * order becomes 2.
     */
    public static List<Double> getOrderSizeListByUnit(double lowPrice, double highPrice, double totalQuantity, int count, double minValue, ContractScaleType scaleType, int unitMode, boolean isReverse) {
        List<Double> sizeList = new ArrayList<>(count);
        if (totalQuantity <= 0.0d || count < 2) {
            return sizeList;
        }
        if (scaleType == ContractScaleType.FLAT) {
            double flatSize = NumberUtils.divide(totalQuantity, count);
            for (int i = 0; i < count; i++) {
                sizeList.add(Double.valueOf(flatSize));
            }
            return sizeList;
        }
        // orders take 1, 2, ..., count units, so the total is split into count * (count + 1) / 2 units
        double unitSize = NumberUtils.divide(totalQuantity, (count + 1) * count / 2.0);
        if (scaleType == ContractScaleType.INCREASE) {
            int step = 0;
            while (step < count) {
                step++;
                sizeList.add(Double.valueOf(NumberUtils.multiply(unitSize, step)));
            }
        } else {
            for (int step = count - 1; step >= 0; step--) {
                sizeList.add(Double.valueOf(NumberUtils.multiply(unitSize, step + 1)));
            }
        }
        // If the bounds are invalid the price list is empty, and the sizes are returned without
        // any minimum check.
        List<Double> orderPriceList = getOrderPriceList(lowPrice, highPrice, count);
        if (orderPriceList.size() != sizeList.size()) {
            return sizeList;
        }
        double minSize = minValue;
        for (int i = 0; i < sizeList.size(); i++) {
            if (unitMode == 2) {
                if (!isReverse) {
                    minSize = NumberUtils.multiply(minValue, orderPriceList.get(i).doubleValue());
                }
            } else if (unitMode == 1 && isReverse) {
                minSize = NumberUtils.divide(minValue, orderPriceList.get(i).doubleValue());
            }
            // an order below the minimum makes all orders equal instead
            if (sizeList.get(i).doubleValue() < minSize) {
                sizeList.clear();
                double flatSize = NumberUtils.divide(totalQuantity, count);
                for (int j = 0; j < count; j++) {
                    sizeList.add(Double.valueOf(flatSize));
                }
                return sizeList;
            }
        }
        return sizeList;
    }

    /**
     * Produces the final per-order sizes. Raw sizes from getOrderSizeListByUnit are rounded to
     * lotSize, any shortfall goes to the first order, and each size is then converted by
     * getSingleOrderRealSize at the caller's own price for that position. Unlike the other methods
     * it requires lowPrice strictly below highPrice and returns null on failure. The minimum check
     * inside uses the grid prices derived from lowPrice and highPrice, not priceList.
     */
    public static List<Double> getRealSizeList(List<Double> priceList, String symbol, boolean useUsdtCalculation, int precision, double lotSize, double lowPrice, double highPrice, int count, double totalQuantity, double minValue, ContractScaleType scaleType, int unitMode, boolean isReverse) {
        if (lowPrice <= 0.0d || highPrice <= 0.0d || lowPrice >= highPrice || count < 2) {
            return null;
        }
        List<Double> orderSizeListByUnit = getOrderSizeListByUnit(lowPrice, highPrice, totalQuantity, count, minValue, scaleType, unitMode, isReverse);
        if (orderSizeListByUnit.size() != count) {
            return null;
        }
        double roundedTotal = 0.0d;
        for (int i = 0; i < orderSizeListByUnit.size(); i++) {
            orderSizeListByUnit.set(i, Double.valueOf(NumberUtils.roundSize(orderSizeListByUnit.get(i).doubleValue(), lotSize, precision)));
            roundedTotal = NumberUtils.add(roundedTotal, orderSizeListByUnit.get(i).doubleValue());
        }
        // whatever rounding left over is added to the first order
        double subtract = NumberUtils.subtract(totalQuantity, roundedTotal);
        if (subtract > 0.0d) {
            orderSizeListByUnit.set(0, Double.valueOf(NumberUtils.add(orderSizeListByUnit.get(0).doubleValue(), subtract)));
        }
        // priceList must have exactly count entries. Otherwise the rounded sizes are discarded and
        // null is returned.
        if (priceList.size() != orderSizeListByUnit.size()) {
            return null;
        }
        for (int i = 0; i < priceList.size(); i++) {
            orderSizeListByUnit.set(i, Double.valueOf(getSingleOrderRealSize(symbol, useUsdtCalculation, precision, orderSizeListByUnit.get(i).doubleValue(), priceList.get(i).doubleValue(), unitMode)));
        }
        return orderSizeListByUnit;
    }

    /**
     * Sums minValue / price over the grid prices. For example, minValue 100 with prices 100 and
     * 200 gives 1 + 0.5 = 1.5. totalQuantity is not involved, so only the prices and count matter.
     */
    public static double getReverseTotalMinCoin(double lowPrice, double highPrice, double orderCount, double minValue) {
        int count = (lowPrice <= 0.0d || highPrice <= 0.0d || orderCount < 2.0d) ? 0 : (int) orderCount;
        double total = 0.0d;
        if (count == 0) {
            return 0.0d;
        }
        List<Double> orderPriceList = getOrderPriceList(lowPrice, highPrice, count);
        if (CollectionUtils.isEmpty(orderPriceList)) {
            return 0.0d;
        }
        for (Double price : orderPriceList) {
            total = NumberUtils.add(total, NumberUtils.divide(minValue, price.doubleValue()));
        }
        return total;
    }

    /**
     * Converts one order's size according to unitMode. Mode 1 uses the coin conversions and mode 2
     * uses the value conversions; useUsdtCalculation picks between the USDT variant and the
     * symbol-based variant. Any other mode returns size unchanged.
     */
    public static double getSingleOrderRealSize(String symbol, boolean useUsdtCalculation, int precision, double size, double price, int unitMode) {
        if (unitMode == 1) {
            return useUsdtCalculation ? ContractSizeCalculator.calUSDTCoinSize(size, precision) : ContractSizeCalculator.calCoinToSize(symbol, price, size);
        }
        if (unitMode == 2) {
            return useUsdtCalculation ? ContractSizeCalculator.calUSDTValueToCoinSize(price, size, precision) : ContractSizeCalculator.calQuoteCurrencyValueToSize(symbol, price, size);
        }
        return size;
    }

    /**
     * Sums ContractSizeCalculator.calcValue for each grid order, without rounding the sizes first.
     * It passes unitMode 3 and minValue 1.0, so neither conversion branch in
     * getOrderSizeListByUnit applies and every size is compared against a flat minimum of 1.
     */
    public static double getTotalCoinValueByCount(String symbol, double lowPrice, double highPrice, double totalQuantity, double orderCount, ContractScaleType scaleType) {
        int count = (lowPrice <= 0.0d || highPrice <= 0.0d || totalQuantity <= 0.0d || orderCount < 2.0d) ? 0 : (int) orderCount;
        double total = 0.0d;
        if (count == 0) {
            return 0.0d;
        }
        List<Double> orderPriceList = getOrderPriceList(lowPrice, highPrice, count);
        if (CollectionUtils.isEmpty(orderPriceList)) {
            return 0.0d;
        }
        List<Double> orderSizeListByUnit = getOrderSizeListByUnit(lowPrice, highPrice, totalQuantity, count, 1.0d, scaleType, 3, ConfigManager.getInstance().isReverseContract(symbol));
        if (orderPriceList.size() != orderSizeListByUnit.size()) {
            return 0.0d;
        }
        for (int i = 0; i < orderSizeListByUnit.size(); i++) {
            total = NumberUtils.add(total, NumberUtils.safeDouble(ContractSizeCalculator.calcValue(symbol, orderPriceList.get(i).doubleValue(), orderSizeListByUnit.get(i).doubleValue())));
        }
        return total;
    }

    /**
     * Sums the "Buy" and "Sell" entries that calcCost returns for each order, and formats both
     * totals with the symbol's contract order precision. The loop runs over priceList, so sizeList
     * must be at least as long. The returned map always holds exactly these two keys.
     */
    public static Map<String, String> getTotalCostValue(String symbol, String leverage, List<Double> priceList, List<Double> sizeList) {
        Map<String, String> costMap = new HashMap<>(2);
        double sellCost = 0.0d;
        double buyCost = 0.0d;
        for (int i = 0; i < priceList.size(); i++) {
            Map<String, String> calcCost = ContractSizeCalculator.calcCost(symbol, priceList.get(i).doubleValue(), sizeList.get(i).doubleValue(), leverage);
            buyCost = NumberUtils.add(buyCost, NumberUtils.safeDouble(calcCost.get("Buy")));
            sellCost = NumberUtils.add(sellCost, NumberUtils.safeDouble(calcCost.get("Sell")));
        }
        int contractOrderPrecision = ConfigManager.getInstance().getContractOrderPrecision(symbol);
        costMap.put("Buy", NumberUtils.safeFixed(buyCost, contractOrderPrecision));
        costMap.put("Sell", NumberUtils.safeFixed(sellCost, contractOrderPrecision));
        return costMap;
    }

    /**
     * Rounds the unitMode 1 sizes to lotSize, adds any shortfall to the first order, and sums
     * calCoinToSize over every order. The final cast truncates toward zero, so a total of 12.9
     * returns 12.
     */
    public static long getTotalCountValueByCoin(String symbol, double lowPrice, double highPrice, double totalQuantity, double orderCount, double minValue, double lotSize, int precision, ContractScaleType scaleType) {
        int count = (lowPrice <= 0.0d || highPrice <= 0.0d || totalQuantity <= 0.0d || orderCount < 2.0d) ? 0 : (int) orderCount;
        double total = 0.0d;
        if (count == 0) {
            return 0;
        }
        List<Double> orderPriceList = getOrderPriceList(lowPrice, highPrice, count);
        if (CollectionUtils.isEmpty(orderPriceList)) {
            return 0;
        }
        List<Double> orderSizeListByUnit = getOrderSizeListByUnit(lowPrice, highPrice, totalQuantity, count, minValue, scaleType, 1, ConfigManager.getInstance().isReverseContract(symbol));
        if (orderPriceList.size() != orderSizeListByUnit.size()) {
            return 0;
        }
        double roundedTotal = 0.0d;
        for (int i = 0; i < orderSizeListByUnit.size(); i++) {
            orderSizeListByUnit.set(i, Double.valueOf(NumberUtils.roundSize(orderSizeListByUnit.get(i).doubleValue(), lotSize, precision)));
            roundedTotal = NumberUtils.add(roundedTotal, orderSizeListByUnit.get(i).doubleValue());
        }
        // whatever rounding left over is added to the first order
        double subtract = NumberUtils.subtract(totalQuantity, roundedTotal);
        if (subtract > 0.0d) {
            orderSizeListByUnit.set(0, Double.valueOf(NumberUtils.add(orderSizeListByUnit.get(0).doubleValue(), subtract)));
        }
        for (int i = 0; i < orderSizeListByUnit.size(); i++) {
            total = NumberUtils.add(total, ContractSizeCalculator.calCoinToSize(symbol, orderPriceList.get(i).doubleValue(), orderSizeListByUnit.get(i).doubleValue()));
        }
        return (long) total;
    }

    /**
     * Sums price × minQuantity over the grid prices. For example, minQuantity 0.5 with prices 100,
     * 150, 200 gives 50 + 75 + 100 = 225.
     */
    public static double getTotalMinValueByQuote(double lowPrice, double highPrice, double orderCount, double minQuantity) {
        int count = (lowPrice <= 0.0d || highPrice <= 0.0d || orderCount < 2.0d) ? 0 : (int) orderCount;
        double total = 0.0d;
        if (count == 0) {
            return 0.0d;
        }
        List<Double> orderPriceList = getOrderPriceList(lowPrice, highPrice, count);
        if (CollectionUtils.isEmpty(orderPriceList)) {
            return 0.0d;
        }
        for (Double price : orderPriceList) {
            total = NumberUtils.add(total, NumberUtils.multiply(price, minQuantity));
        }
        return total;
    }

    /**
     * Rounds sizes the same way as getAveragePrice, with a per-price step for reverse contracts
     * and lotSize otherwise, then sums calcValue for each order at its grid price.
     */
    public static double getTotalQuoteValueByCoin(String symbol, double lowPrice, double highPrice, double totalQuantity, double orderCount, double minOrderQuantity, double lotSize, int precision, ContractScaleType scaleType) {
        int count = (lowPrice <= 0.0d || highPrice <= 0.0d || totalQuantity <= 0.0d || orderCount < 2.0d) ? 0 : (int) orderCount;
        double total = 0.0d;
        if (count == 0) {
            return 0.0d;
        }
        List<Double> orderPriceList = getOrderPriceList(lowPrice, highPrice, count);
        if (CollectionUtils.isEmpty(orderPriceList)) {
            return 0.0d;
        }
        List<Double> orderSizeList = getOrderSizeList(totalQuantity, count, minOrderQuantity, scaleType);
        if (orderPriceList.size() != orderSizeList.size()) {
            return 0.0d;
        }
        ConfigManager configManager = ConfigManager.getInstance();
        boolean isReverseContract = configManager.isReverseContract(symbol);
        double contractMultiplier = configManager.getContractMultiplier(symbol);
        double roundedTotal = 0.0d;
        for (int i = 0; i < orderSizeList.size(); i++) {
            double divide = isReverseContract ? NumberUtils.divide(contractMultiplier, orderPriceList.get(i).doubleValue()) : lotSize;
            orderSizeList.set(i, Double.valueOf(NumberUtils.roundSize(orderSizeList.get(i).doubleValue(), divide, precision)));
            roundedTotal = NumberUtils.add(roundedTotal, orderSizeList.get(i).doubleValue());
        }
        // whatever rounding left over is added to the first order
        double subtract = NumberUtils.subtract(totalQuantity, roundedTotal);
        if (subtract > 0.0d) {
            orderSizeList.set(0, Double.valueOf(NumberUtils.add(orderSizeList.get(0).doubleValue(), subtract)));
        }
        for (int i = 0; i < orderSizeList.size(); i++) {
            total = NumberUtils.add(total, NumberUtils.safeDouble(ContractSizeCalculator.calcValue(symbol, orderPriceList.get(i).doubleValue(), orderSizeList.get(i).doubleValue())));
        }
        return total;
    }

    /**
     * Rounds the unitMode 2 sizes to lotSize and adds any shortfall to the first order, then sums
     * a per-order conversion.
     */
    public static double getTotalValueByQuote(String symbol, double lowPrice, double highPrice, double totalQuantity, double orderCount, double minValue, double lotSize, int precision, ContractScaleType scaleType) {
        int count = (lowPrice <= 0.0d || highPrice <= 0.0d || totalQuantity <= 0.0d || orderCount < 2.0d) ? 0 : (int) orderCount;
        double total = 0.0d;
        if (count == 0) {
            return 0.0d;
        }
        List<Double> orderPriceList = getOrderPriceList(lowPrice, highPrice, count);
        if (CollectionUtils.isEmpty(orderPriceList)) {
            return 0.0d;
        }
        List<Double> orderSizeListByUnit = getOrderSizeListByUnit(lowPrice, highPrice, totalQuantity, count, minValue, scaleType, 2, ConfigManager.getInstance().isReverseContract(symbol));
        if (orderPriceList.size() != orderSizeListByUnit.size()) {
            return 0.0d;
        }
        double roundedTotal = 0.0d;
        for (int i = 0; i < orderSizeListByUnit.size(); i++) {
            orderSizeListByUnit.set(i, Double.valueOf(NumberUtils.roundSize(orderSizeListByUnit.get(i).doubleValue(), lotSize, precision)));
            roundedTotal = NumberUtils.add(roundedTotal, orderSizeListByUnit.get(i).doubleValue());
        }
        // whatever rounding left over is added to the first order
        double subtract = NumberUtils.subtract(totalQuantity, roundedTotal);
        if (subtract > 0.0d) {
            orderSizeListByUnit.set(0, Double.valueOf(NumberUtils.add(orderSizeListByUnit.get(0).doubleValue(), subtract)));
        }
        // Looked up once for the symbol, this flag picks the same conversion for every order: the
        // USDT value-to-coin variant when true, the quote-currency variant when false.
        boolean isSupportTwoWayContract = SymbolUtils.isSupportTwoWayContract(symbol);
        for (int i = 0; i < orderSizeListByUnit.size(); i++) {
            if (isSupportTwoWayContract) {
                total = NumberUtils.add(total, ContractSizeCalculator.calUSDTValueToCoinSize(orderPriceList.get(i).doubleValue(), orderSizeListByUnit.get(i).doubleValue(), precision));
            } else {
                total = NumberUtils.add(total, ContractSizeCalculator.calQuoteCurrencyValueToSize(symbol, orderPriceList.get(i).doubleValue(), orderSizeListByUnit.get(i).doubleValue()));
            }
        }
        return total;
    }
}
