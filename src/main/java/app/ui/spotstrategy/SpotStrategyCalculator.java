/*
 * Static arithmetic for a spot grid strategy: grid price boundaries, per-grid profit rates,
 * minimum order quantities and minimum investment, for a NORMAL or REVERSE direction and an
 * arithmetic (mode 1) or geometric (mode 2) grid. getPriceStep and getPriceRatio turn a price
 * range and grid count into the spacing that getNextPriceByMode and getPriceList apply, and the
 * profit-rate methods use the same spacing; convertRatio formats their results as percentages.
 * Minimum investment starts from the ProductConfig overload of calcMinOrderQty, which gathers tick
 * sizes, currency scales and fees for the long-based overload; that result is then scaled by grid
 * count or by summed boundary prices. No state is kept; money values use BigDecimal, while price
 * lists and spacing use double through DecimalUtils.
 */
package app.ui.spotstrategy;

import app.util.DecimalUtils;

import app.product.ProductConfig;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.trade.strategy.spot.SpotStrategyDirectionEnum;

import app.util.CollectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpotStrategyCalculator {
    /**
     * Scale of the intermediate earn/cost quotient in the profit-rate methods; PROFIT_RATE_SCALE
     * is the scale of the returned rate, e.g. 0.0978, which convertRatio shows as 9.78%.
     */
    public static final int PROFIT_RATE_CALC_SCALE = 6;
    public static final int PROFIT_RATE_SCALE = 4;

    /**
     * 根据最小投资额
     *
     * @param gridCount        网格数量
     * @param normalPriceList  1-N 的边界值
     * @param reversePriceList 0-N-1 的边界值
     */
    public static double calMinInvestment(
            SpotStrategyDirectionEnum direction,
            int gridCount,
            double minInvestEst,
            double orderQty,
            List<Double> normalPriceList,
            List<Double> reversePriceList,
            ProductConfig productConfig) {
        //最小投资额预估
        if (minInvestEst <= 0) {
            return 0;
        }
        if (productConfig == null) {
            return 0;
        }
        // The estimate is passed as the price argument of calcMinOrderQty. REVERSE multiplies that
        // minimum by gridCount, and NORMAL multiplies it by the sum of normalPriceList. Both then
        // divide by orderQty and round up, at the base and quote precision respectively; any other
        // direction yields 0. Example REVERSE: a minimum of 0.002, gridCount 10 and orderQty 1
        // give 0.02. An orderQty of 0 makes BigDecimal.divide throw ArithmeticException.
        BigDecimal minimalOrder = calcMinOrderQty(direction, productConfig, BigDecimal.valueOf(minInvestEst));
        BigDecimal result = BigDecimal.ZERO;
        if (direction == SpotStrategyDirectionEnum.REVERSE) {
            //卖一网格最小卖的基币数量
            result = minimalOrder.multiply(BigDecimal.valueOf(gridCount)).divide(BigDecimal.valueOf(orderQty),
                    productConfig.baseQtyPrecision, RoundingMode.UP);
        } else if (direction == SpotStrategyDirectionEnum.NORMAL) {
            result = minimalOrder.multiply(getSumPrice(normalPriceList, reversePriceList, direction)).divide(BigDecimal.valueOf(orderQty), productConfig.quoteQtyPrecision, RoundingMode.UP);
        }
        return result.doubleValue();
    }

    /**
     * Computes gridCount × minBaseQty divided by a price and truncates to pricePrecision places.
     * NORMAL divides by highPrice and any other direction by lowPrice; a null or non-positive
     * divisor gives "--". Example: gridCount 10, minBaseQty 50, highPrice 2000 and precision 4
     * give 500 / 2000 = 0.2500.
     */
    public static String calSingleGridOrderQty(SpotStrategyDirectionEnum direction, BigDecimal minBaseQty, BigDecimal highPrice, int pricePrecision, BigDecimal gridCount, BigDecimal lowPrice) {
        if (direction == SpotStrategyDirectionEnum.NORMAL) {
            if (highPrice == null || (highPrice.doubleValue() <= 0)) {
                return "--";
            }
            return gridCount.multiply(minBaseQty).divide(highPrice, pricePrecision, RoundingMode.DOWN).toPlainString();
        } else {
            if (lowPrice == null || (lowPrice.doubleValue() <= 0)) {
                return "--";
            }
            return gridCount.multiply(minBaseQty).divide(lowPrice, pricePrecision, RoundingMode.DOWN).toPlainString();
        }
    }

    /**
     * calc arithmetic profit range
     */
    public static List<BigDecimal> calcArithmeticProfitRange(
            SpotStrategyDirectionEnum direction,
            BigDecimal lowPrice,
            BigDecimal highPrice,
            int gridCount,
            BigDecimal feeRate) {
        // The step is the arithmetic spacing (high - low) / gridCount. The first returned rate is
        // for the top grid (high - step to high) and the second for the bottom grid (low to low +
        // step). Example with low 100, high 200, 10 grids and no fee: step 10, the top grid
        // 200/190 gives 0.0526, the bottom grid 110/100 gives 0.1000, returned as [0.0526,
        // 0.1000].
        BigDecimal minRangeDiff = BigDecimal.valueOf(getPriceStep(lowPrice.doubleValue(), highPrice.doubleValue(), gridCount));
        BigDecimal maxProfitRate;
        BigDecimal minProfitRate;
        if (direction == SpotStrategyDirectionEnum.NORMAL) {
            maxProfitRate = calcNormalProfitRate(highPrice.subtract(minRangeDiff), highPrice, feeRate);
            minProfitRate = calcNormalProfitRate(lowPrice, lowPrice.add(minRangeDiff), feeRate);
        } else {
            maxProfitRate = calcReverseProfitRate(highPrice.subtract(minRangeDiff), highPrice, feeRate);
            minProfitRate = calcReverseProfitRate(lowPrice, lowPrice.add(minRangeDiff), feeRate);
        }

        List<BigDecimal> result = new ArrayList(2);
        result.add(maxProfitRate);
        result.add(minProfitRate);
        return result;
    }


    /**
     * calc geometric profit per grid
     */
    public static BigDecimal calcGeometricProfitPerGrid(BigDecimal lowPrice, BigDecimal highPrice, int gridCount, BigDecimal feeRate) {
        // The ratio (high / low)^(1 / gridCount) is the same for every geometric grid, so one rate
        // covers them all. Example: low 100, high 121 and 2 grids give a ratio of about 1.1; with
        // fee 0.001 the rate is 0.999 × 1.1 - 1 - 0.001 = 0.0979.
        double priceRatio = getPriceRatio(lowPrice.doubleValue(), highPrice.doubleValue(), gridCount);
        return calcGeometricProfitPerGrid(BigDecimal.valueOf(priceRatio), feeRate);
    }

    /**
     * calc min order qty
     */
    public static BigDecimal calcMinOrderQty(SpotStrategyDirectionEnum direction, ProductConfig productConfig, BigDecimal highPrice) {
        // Reads the scaled tick sizes, min order value and base quantity precision from the
        // config, and the base and quote currency scales from ConfigManager. It passes the larger
        // of the default taker and maker fees.
        if (productConfig == null) {
            return BigDecimal.ZERO;
        }
        return calcMinOrderQty(direction, productConfig.baseTickSizeEv,
                productConfig.quoteTickSizeEv,
                productConfig.minOrderValueEv,
                productConfig.baseQtyPrecision,
                ConfigManager.getInstance().currencyValueScale(productConfig.baseCurrency),
                ConfigManager.getInstance().currencyValueScale(productConfig.quoteCurrency),
                highPrice,
                Math.max(productConfig.defaultTakerFeeEr, productConfig.defaultMakerFeeEr));
    }

    /**
     * calculate profit rate per grid
     *
     * @param gridMode 1 = arithmetic, 2 = geometric
     * @return string format, "--" for invalid prices or grid count, empty string if the range can't be calculated
     */
    public static String calculateProfitPerGrid(SpotStrategyDirectionEnum direction, int gridMode, int gridCount, double leftPrice, double rightPrice, double fee) {
        // Rejects non-positive prices, an inverted range and a non-positive grid count before any
        // division. Mode 2 gives a single geometric rate, e.g. "9.79%"; any other mode is treated
        // as arithmetic and gives the top-grid and bottom-grid rates joined by "~", e.g.
        // "5.26%~10.00%".
        if (leftPrice <= 0 || rightPrice <= 0 || leftPrice > rightPrice || gridCount <= 0) {
            return "--";
        }
        BigDecimal lowPrice = BigDecimal.valueOf(leftPrice);
        BigDecimal highPrice = BigDecimal.valueOf(rightPrice);
        BigDecimal feeRate = BigDecimal.valueOf(fee);
        if (gridMode == 2) {
            BigDecimal profitPerGrid = calcGeometricProfitPerGrid(lowPrice, highPrice, gridCount, feeRate);
            return convertRatio(profitPerGrid);
        } else {
            List<BigDecimal> range = calcArithmeticProfitRange(direction, lowPrice, highPrice, gridCount, feeRate);
            if (range.size() < 2) {
                return "";
            }
            return convertRatio(range.get(0)) + "~" + convertRatio(range.get(1));
        }
    }

    /**
     * Multiplies by 100 and keeps two places with HALF_DOWN, so an exact tie rounds toward zero:
     * 0.12345 becomes "12.34%", while 0.0526 becomes "5.26%".
     */
    public static String convertRatio(BigDecimal ratio) {
        return ratio.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_DOWN).toPlainString() + "%";
    }

    /**
     * Only NORMAL with a non-empty list produces prices. The cap initGridRatio × initPrice is
     * computed once, each of the first size - 1 close prices is capped by it, and the last close
     * price is dropped. Example: closes [10, 11, 12] with a cap of 10.5 give [10, 10.5].
     */
    public static List<Double> getInitBuyPriceList(SpotStrategyDirectionEnum direction, List<Double> normalClosePrices, double initGridRatio, double initPrice) {
        if (direction == SpotStrategyDirectionEnum.REVERSE || CollectionUtils.isEmpty(normalClosePrices)) {
            return Collections.emptyList();
        }
        List<Double> result = new ArrayList(normalClosePrices.size() - 1);
        double lastEndPrice = DecimalUtils.multiply(initGridRatio, initPrice);
        for (int i = 0; i < normalClosePrices.size() - 1; i++) {
            double lastClosePrice = normalClosePrices.get(i);
            result.add(Math.min(lastClosePrice, lastEndPrice));
        }
        return result;
    }

    /**
     * Only REVERSE with a non-empty list produces prices; the result is the list without its first
     * element. Example: [10, 11, 12] gives [11, 12], and a one-element list gives an empty list.
     */
    public static List<Double> getInitSellPriceList(SpotStrategyDirectionEnum direction, List<Double> reverseClosePrices) {
        if (direction == SpotStrategyDirectionEnum.NORMAL || CollectionUtils.isEmpty(reverseClosePrices)) {
            return Collections.emptyList();
        }

        List<Double> result = new ArrayList(reverseClosePrices.size() - 1);
        for (int i = 0; i < reverseClosePrices.size() - 1; i++) {
            result.add(reverseClosePrices.get(i + 1));
        }
        return result;
    }

    /**
     * Mode 1 adds priceStep and mode 2 multiplies by priceRatio; any other mode throws, which also
     * makes getPriceList throw whenever gridCount is positive.
     */
    public static double getNextPriceByMode(int spotGridMode, double priceStep, double priceRatio, double lastPrice) {
        switch (spotGridMode) {
            case 1:
                return DecimalUtils.add(lastPrice, priceStep);
            case 2:
                return DecimalUtils.multiply(lastPrice, priceRatio);
            default:
                throw new RuntimeException("unknown gridMode " + spotGridMode);
        }
    }

    /**
     * Produces gridCount + 1 boundaries: gridCount values stepped from leftPrice, then rightPrice
     * appended as given, so the last boundary is exact however the repeated steps round. Example:
     * mode 1, 3 grids, 10 to 16 with step 2 gives [10, 12, 14, 16]; gridCount 0 gives just
     * [rightPrice].
     */
    public static List<Double> getPriceList(int gridMode, int gridCount, double leftPrice, double rightPrice, double priceStep, double priceRatio) {
        List<Double> priceList = new ArrayList<>(gridCount + 1);
        double left = leftPrice;
        for (int i = 0; i < gridCount; i++) {
            priceList.add(left);
            left = getNextPriceByMode(gridMode, priceStep, priceRatio, left);
        }
        priceList.add(rightPrice);
        return priceList;
    }


    /**
     * Invalid input returns 1, a ratio that leaves every price unchanged. Example: 100 to 400 over
     * 2 grids gives (400 / 100)^(1 / 2) = 2.
     */
    public static double getPriceRatio(double lowPrice, double highPrice, double gridCount) {
        if (lowPrice <= 0 || highPrice <= 0 || gridCount <= 0) {
            return 1;
        }
        return Math.pow(DecimalUtils.divide(highPrice, lowPrice), DecimalUtils.divide(1.0, gridCount));
    }

    /**
     * Invalid input returns 0, a step that leaves every price unchanged. Example: 100 to 200 over
     * 10 grids gives 10.
     */
    public static double getPriceStep(double lowPrice, double highPrice, int gridCount) {
        if (lowPrice <= 0 || highPrice <= 0 || gridCount <= 0) {
            return 0;
        }
        return DecimalUtils.divide(DecimalUtils.subtract(highPrice, lowPrice), gridCount);
    }


    /**
     * Only the list for the given direction is read, and that list must not be null; for any other
     * direction the sum is 0. The double sum is converted with BigDecimal.valueOf.
     */
    public static BigDecimal getSumPrice(List<Double> normalPriceList, List<Double> reversePriceList, SpotStrategyDirectionEnum direction) {
        double sum = 0d;
        if (direction == SpotStrategyDirectionEnum.NORMAL) {
            for (double item : normalPriceList) {
                sum += item;
            }
        } else if (direction == SpotStrategyDirectionEnum.REVERSE) {
            for (double item : reversePriceList) {
                sum += item;
            }
        }
        return BigDecimal.valueOf(sum);
    }

    /**
     * calc normal profitRate, the fee is paid on both the buy and the sell
     */
    public static BigDecimal calcNormalProfitRate(BigDecimal cost, BigDecimal earn, BigDecimal takerFeeRate) {
        // The fee is deducted twice, via (1 - fee)^2. Example: cost 100, earn 110, fee 0.001: 110
        // × 0.998001 / 100 = 1.097801, which minus 1 and rounded to 4 places gives 0.0978.
        BigDecimal ratio = earn.multiply(BigDecimal.ONE.subtract(takerFeeRate).pow(2)).divide(cost, PROFIT_RATE_CALC_SCALE, RoundingMode.HALF_UP);
        return ratio.subtract(BigDecimal.ONE).setScale(PROFIT_RATE_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * calc reverse profitRate
     */
    public static BigDecimal calcReverseProfitRate(BigDecimal cost, BigDecimal earn, BigDecimal takerFeeRate) {
        // The fee is deducted once inside the quotient and once more by subtraction. Example: cost
        // 100, earn 110, fee 0.001: 110 × 0.999 / 100 = 1.0989, which minus 1 and minus 0.001
        // gives 0.0979.
        BigDecimal ratio = earn.multiply(BigDecimal.ONE.subtract(takerFeeRate)).divide(cost, PROFIT_RATE_CALC_SCALE, RoundingMode.HALF_UP);
        return ratio.subtract(BigDecimal.ONE).subtract(takerFeeRate).setScale(PROFIT_RATE_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Same form as calcReverseProfitRate, with priceRatio in place of earn / cost: (1 - fee) ×
     * ratio - 1 - fee, rounded to 4 places.
     */
    public static BigDecimal calcGeometricProfitPerGrid(BigDecimal priceRatio, BigDecimal feeRate) {
        return BigDecimal.ONE.subtract(feeRate).multiply(priceRatio).subtract(BigDecimal.ONE).subtract(feeRate).setScale(PROFIT_RATE_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * calculate min order qty
     * Min qty = max(baseTickSize, max(quoteTickSize, minOrderValue) / price), divided by (1 - feeRate);
     * the normal direction adds one unit at the qty precision before that
     */
    public static BigDecimal calcMinOrderQty(SpotStrategyDirectionEnum direction,
                                             long baseTickSizeEv,
                                             long quoteTickSizeEv,
                                             long minOrderValueEv,
                                             int quoteValuePrecision,
                                             int baseTickSizeScale,
                                             int quoteTickSizeScale,
                                             BigDecimal price,
                                             long feeRateEr) {
        // A null or non-positive price returns 0 before any division. The scaled values go through
        // enlarge2Raw, with the min order value using the quote scale and the fee a fixed scale of
        // 8. The larger of the quote tick and the min order value is divided by the price at
        // quoteValuePrecision + 4 places, rounded up, and then raised to at least the base tick.
        // Example REVERSE with quote tick 0.01, min value 10, price 20000, base tick 0.000001, fee
        // 0.001 and precision 6: 10 / 20000 = 0.0005, and 0.0005 / 0.999 rounds up to 0.000501.
        if (price == null || BigDecimal.ZERO.compareTo(price) >= 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal finalBaseTickSize = DecimalUtils.enlarge2Raw(baseTickSizeEv, baseTickSizeScale);
        BigDecimal finalQuoteTickSize = DecimalUtils.enlarge2Raw(quoteTickSizeEv, quoteTickSizeScale);
        BigDecimal finalMinOrderValue = DecimalUtils.enlarge2Raw(minOrderValueEv, quoteTickSizeScale);
        BigDecimal feeRate = DecimalUtils.enlarge2Raw(feeRateEr, 8);
        BigDecimal minOrderValue = finalQuoteTickSize.max(finalMinOrderValue);
        minOrderValue = minOrderValue.divide(price, quoteValuePrecision + 4, RoundingMode.UP);
        BigDecimal minimalOrderValue = finalBaseTickSize.max(minOrderValue);
        if (direction == SpotStrategyDirectionEnum.NORMAL) {
            return minimalOrderValue.add(DecimalUtils.enlarge2Raw(1.0, quoteValuePrecision)).divide(BigDecimal.ONE.subtract(feeRate), quoteValuePrecision, RoundingMode.UP);
        } else {
            return minimalOrderValue.divide(BigDecimal.ONE.subtract(feeRate), quoteValuePrecision, RoundingMode.UP);
        }
    }


}
