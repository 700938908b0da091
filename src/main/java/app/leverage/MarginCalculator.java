/*
 * Computes maintenance margin rates and amounts, risk limits and trade-level risk factors for
 * contract positions. It reads tier tables and risk limits from the ConfigManager singleton, open
 * positions from FundsManager and mark prices from MarketManager. Most tiered methods pick a
 * LeverageMarginItem list the same way, by position size, riskLimitIndexId or the product's
 * leverageMargin. They then scan that list for the first item whose notionalValueRv covers the
 * notional value, falling back to the last item. getMMR and getMaintainMarginValue try that tiered
 * path first, and use the position's rate or the first risk-limit tier only when it yields a
 * negative result. Every method is static and keeps no state, so results follow whatever the
 * singletons hold at call time.
 */
package app.leverage;

import app.funds.FundsManager;
import app.market2.MarketManager;
import app.product.ContractProduct;
import app.util.CollectionUtils;
import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.LeverageMarginItem;
import com.selnenor.app.core.config.item.RiskLimit;
import com.selnenor.app.core.config.item.TradeLevel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;

import java.util.Comparator;
import java.util.List;

/**
 * Static helpers only. The tiered methods return -1 or -1.0 when the product, position or tier
 * list cannot be found. getMMAmountByValue, getMMAmountValue and the maintain-margin factor
 * methods return 0.0 in those cases instead.
 */
public class MarginCalculator {

    /**
     * Returns the first configured risk-limit tier's maintenanceMarginEr divided by 10 raised to
     * the symbol's contract ratio scale, so a scale of 8 and an Er of 500000 give 0.005. With no
     * tiers it returns 0.0.
     */
    public static double getConfigMaintainMarginFactor(String symbol) {
        double contractRatioScale = Math.pow(10, ConfigManager.getInstance().contractRatioScaleBySymbol(symbol));

        List<RiskLimit.SubRiskLimits> riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
        if (!riskLimits.isEmpty() && riskLimits.size() > 0) {
            RiskLimit.SubRiskLimits riskLimit = riskLimits.get(0);
            return riskLimit.maintenanceMarginEr / contractRatioScale;
        }


        return 0.0;
    }

    /**
     * Resolves the risk limit for one side of a symbol. It prefers the live position's riskLimitEv
     * and falls back to the first configured tier's limit when the position is missing, belongs to
     * another symbol or yields zero.
     */
    public static long getContractRiskLimit(String symbol, String side) {
        String contractCurrency = ConfigManager.getInstance().contractCurrency(symbol);
        int currencyValueScale = ConfigManager.getInstance().currencyValueScale(contractCurrency);
        // The position's riskLimitEv is scaled by the contract currency's value scale; with a
        // scale of 4 the divisor is 10000, so an Ev of 5000000 becomes 500.
        long scale = (long) Math.pow(10.0, (double) currencyValueScale);

        long riskLimit = 0L;
        TPositionModel position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, side);
        if (null != position && position.symbol.equals(symbol)) {
            // The cast to long drops any fraction left by the division, so an Ev below one scale
            // unit becomes 0 and triggers the configured fallback below.
            riskLimit = (long) DecimalUtils.divide(position.riskLimitEv, scale);
        }

        if (riskLimit == 0L) {
            List<RiskLimit.SubRiskLimits> riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
            if (!riskLimits.isEmpty() && riskLimits.size() > 0) {
                RiskLimit.SubRiskLimits maxRiskConfig = riskLimits.get(0);
                riskLimit = maxRiskConfig.limit;
            }
        }

        return riskLimit;
    }

    /**
     * Returns the maintenance margin rate of the tier covering the given notional for one side of
     * a symbol. It returns -1.0 when the position, product or tier list is missing, or when
     * leverageMargin is not positive.
     */
    public static double getDynamicSymbolMMR(double aPositionNotionValue, String symbol,
                                             String longShort) {
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);

        TPositionModel position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, longShort);
        //合约不存在或其它错误，直接返回
        if (position == null || contractProduct == null || contractProduct.leverageMargin <= 0) {
            return -1.0;
        }

        // A non-positive notional is replaced by the position's mark-price notional from
        // getPosNotionValue before the tier lookup.
        if (aPositionNotionValue <= 0) {
            aPositionNotionValue = MarginCalculator.getPosNotionValue(position);
        }

        List<LeverageMarginItem> leverageMarginItemList;
        // This tier list choice is shared by every tiered method here. A position with size zero
        // or below uses the product's leverageMargin table. A position with riskLimitIndexId 0
        // first tries the table at leverageMargin minus 1000, falling back to leverageMargin when
        // that is empty. Any other position uses its own riskLimitIndexId table.
        if (position.size <= 0) {
            leverageMarginItemList =  ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
        } else if (position.riskLimitIndexId == 0) {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin - 1000);
            if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);    //为空时退回leverageMargin的档位
            }
        } else {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(position.riskLimitIndexId);
        }

        if (CollectionUtils.isEmpty(leverageMarginItemList)) {
            return -1.0;
        }

        // Returns the first item in list order whose notionalValueRv is at least the notional, so
        // the configured order decides the tier. With ascending thresholds 1000 and 5000, a
        // notional of 3000 skips the first item and takes the second.
        for (int i = 0; i < leverageMarginItemList.size(); i++) {
            LeverageMarginItem item = leverageMarginItemList.get(i);
            if (item.notionalValueRv >= aPositionNotionValue) {
                return item.maintenanceMarginRateRr;
            }
        }

        // A notional above every threshold keeps the last item's rate rather than failing.
        return leverageMarginItemList.get(leverageMarginItemList.size() - 1).maintenanceMarginRateRr;
    }

    /**
     * Returns notional times maintenanceMarginRateRr minus maintenanceAmountRv for the covering
     * tier, or -1.0 on a missing position, product or tier list. Tiers (1000, 0.01, 0) and (5000,
     * 0.02, 10) with a notional of 3000 give 3000 * 0.02 - 10 = 50. A notional of 8000 falls
     * through to the last tier for 150.
     */
    public static double getDynamicSymbolMMValue(double aPositionNotionValue, String symbol,
                                                 String longShort) {
        

        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);

        TPositionModel position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, longShort);
        //合约不存在或其它错误，直接返回
        if (position == null || contractProduct == null || contractProduct.leverageMargin <= 0) {
            return -1.0;
        }

        //传入值<=0时按当前仓位价值查找档位，结果仍按传入值计算
        double notionValue = aPositionNotionValue <= 0 ? MarginCalculator.getPosNotionValue(position) : aPositionNotionValue;

        // Same tier list choice as getDynamicSymbolMMR.
        List<LeverageMarginItem> leverageMarginItemList;
        if (position.size <= 0) {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
        } else if (position.riskLimitIndexId == 0) {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin - 1000);
            if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);   //为空时退回leverageMargin的档位
            }
        } else {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(position.riskLimitIndexId);
        }

        if (CollectionUtils.isEmpty(leverageMarginItemList)) {
            return -1.0;
        }

        for (int i = 0; i < leverageMarginItemList.size(); i++) {
            LeverageMarginItem item = leverageMarginItemList.get(i);
            if (item.notionalValueRv >= notionValue) {
                // For a non-negative rate, a non-positive input makes the product term
                // non-positive, and getMaintainMarginValue treats any negative result as a lookup
                // failure.
                return aPositionNotionValue * item.maintenanceMarginRateRr - item.maintenanceAmountRv;
            }
        }

        LeverageMarginItem item = leverageMarginItemList.get(leverageMarginItemList.size() - 1);
        return aPositionNotionValue * item.maintenanceMarginRateRr - item.maintenanceAmountRv;
    }

    /**
     * Returns only the maintenanceAmountRv of the tier covering the given notional, with no rate
     * applied. Failures return 0.0, so a result of 0.0 does not distinguish failure from a tier
     * amount of zero.
     */
    public static double getMMAmountByValue(String symbol,
                                            String longShort,
                                            double aPositionNotionValue) {
        double MeAd = 0.0;

        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);

        TPositionModel position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, longShort);
        //合约不存在或其它错误，直接返回
        if (position == null || contractProduct == null || contractProduct.leverageMargin <= 0) {
            return MeAd;
        }
        

        // The notional is used as given; unlike getDynamicSymbolMMR, a non-positive value is not
        // replaced by the position's notional.
        List<LeverageMarginItem> leverageMarginItemList;
        if (position.size <= 0) {
            leverageMarginItemList =  ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
        } else if (position.riskLimitIndexId == 0) {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin - 1000);
            if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);   //为空时退回leverageMargin的档位
            }
        } else {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(position.riskLimitIndexId);
        }

        if (CollectionUtils.isEmpty(leverageMarginItemList)) {
            return MeAd;
        }

        for (int i = 0; i < leverageMarginItemList.size(); i++) {
            LeverageMarginItem item = leverageMarginItemList.get(i);
            if (item.notionalValueRv >= aPositionNotionValue) {
                return item.maintenanceAmountRv;
            }
        }

        return leverageMarginItemList.get(leverageMarginItemList.size() - 1).maintenanceAmountRv;
    }

    /**
     * Same lookup as getMMAmountByValue, but the notional always comes from the current position
     * through getPosNotionValue, so the result moves with the mark price.
     */
    public static double getMMAmountValue(
            String symbol,
            String longShort) {
        double MeAd = 0.0;

        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);

        TPositionModel position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, longShort);
        //合约不存在或其它错误，直接返回
        if (position == null || contractProduct == null || contractProduct.leverageMargin <= 0) {
            return MeAd;
        }
        double aPositionNotionValue = MarginCalculator.getPosNotionValue(position);

        List<LeverageMarginItem> leverageMarginItemList;
        if (position.size <= 0) {
            leverageMarginItemList =  ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
        } else if (position.riskLimitIndexId == 0) {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin - 1000);
            if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);   //为空时退回leverageMargin的档位
            }
        } else {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(position.riskLimitIndexId);
        }

        if (CollectionUtils.isEmpty(leverageMarginItemList)) {
            return MeAd;
        }

        for (int i = 0; i < leverageMarginItemList.size(); i++) {
            LeverageMarginItem item = leverageMarginItemList.get(i);
            if (item.notionalValueRv >= aPositionNotionValue) {
                return item.maintenanceAmountRv;
            }
        }

        return leverageMarginItemList.get(leverageMarginItemList.size() - 1).maintenanceAmountRv;
    }

    /**
     * Resolves a maintenance margin rate with fallbacks. It uses the tiered rate from
     * getDynamicSymbolMMR when that is zero or more, otherwise the position's maintMarginReqEr,
     * otherwise the first configured risk-limit tier.
     */
    public static double getMMR(double aPositionNotionValue,
                                String symbol,
                                String longShort) {
        

        double dynamicSymbolMMR = getDynamicSymbolMMR(aPositionNotionValue, symbol, longShort);
        // Only negative values mean failure, so a configured tier rate of exactly 0 is returned as
        // is and stops the fallbacks.
        if (dynamicSymbolMMR >= 0) {
            return dynamicSymbolMMR;
        }

        // Er fields are integers scaled by 10 to the contract ratio scale; dividing by this double
        // restores the rate.
        double contractRatioScale = Math.pow(10.0, (double) ConfigManager.getInstance().contractRatioScaleBySymbol(symbol));
        double config_MeIndex;

        // In two-way mode each side has its own position record. Otherwise the single position is
        // looked up under the side "Merged" and the caller's longShort is not used.
        if (ConfigManager.getInstance().isTwoWayPositionMode(symbol)) {
            TPositionModel positionBySymbolAndSide = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, longShort);
            config_MeIndex = positionBySymbolAndSide == null ? 0 : positionBySymbolAndSide.maintMarginReqEr / contractRatioScale;
        } else {
            TPositionModel positionBySymbolAndSide = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, "Merged");
            config_MeIndex = positionBySymbolAndSide == null ? 0 : positionBySymbolAndSide.maintMarginReqEr / contractRatioScale;
        }

        // A missing position and a zero maintMarginReqEr both end up here and take the first
        // risk-limit tier's rate. If there are no tiers, 0.0 is returned.
        if (config_MeIndex == 0.0) {
            List<RiskLimit.SubRiskLimits> riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
            if (!riskLimits.isEmpty() && riskLimits.size() > 0) {
                RiskLimit.SubRiskLimits riskLimit = riskLimits.get(0);
                return riskLimit.maintenanceMarginEr / contractRatioScale;
            }
        }

        return config_MeIndex;
    }

    /**
     * Picks a maintenance margin rate by comparing factor with each item's maxLeverage in the
     * product's leverageMargin table, returning the first item whose maxLeverage is at least
     * factor. With maxLeverage values 20, 50 and 100, a factor of 30 picks the 50 item and a
     * factor of 150 falls to the 100 item.
     */
    public static double getMaintainMarginFactor(String symbol, double factor) {
        

        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (contractProduct == null || contractProduct.leverageMargin <= 0) {
            return 0.0;
        }

        // No position or riskLimitIndexId is consulted here, only the product's leverageMargin
        // table.
        List<LeverageMarginItem> leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
        if (leverageMarginItemList != null && !leverageMarginItemList.isEmpty()) {
            // Sorts the returned list in place, ascending by maxLeverage, so the scan below meets
            // the smallest qualifying maxLeverage first. Equal values compare as 0 and List.sort
            // is stable, so tied items keep their order.
            leverageMarginItemList.sort((Comparator<LeverageMarginItem>) (left, right) -> left.maxLeverage > right.maxLeverage ? 1 : right.maxLeverage > left.maxLeverage ? -1 : 0);
            for (LeverageMarginItem leverageMarginItem : leverageMarginItemList) {
                if (leverageMarginItem.maxLeverage >= factor) {
                    return leverageMarginItem.maintenanceMarginRateRr;
                }
            }

            // After sorting, the last item has the largest maxLeverage, so factors above every
            // item get its rate.
            return leverageMarginItemList.get(leverageMarginItemList.size() - 1).maintenanceMarginRateRr;
        }

        return 0.0;
    }

    /**
     * Returns a maintenance margin amount. It uses the tiered value from getDynamicSymbolMMValue
     * when that is zero or more. Otherwise it returns the notional times a flat rate taken from
     * the position's maintMarginReqEr or, failing that, from the first risk-limit tier.
     */
    public static double getMaintainMarginValue(double aPositionNotionValue,
                                                String symbol,
                                                String longShort) {
        

        double dynamicSymbolMMValue = getDynamicSymbolMMValue(aPositionNotionValue, symbol, longShort);
        // Any negative result falls through, not just the -1.0 sentinel. That includes a real
        // tiered value below zero when maintenanceAmountRv exceeds notional times rate.
        if (dynamicSymbolMMValue >= 0) {
            return dynamicSymbolMMValue;
        }

        double symbol_factor;
        double contractRatioScale = Math.pow(10.0, (double) ConfigManager.getInstance().contractRatioScaleBySymbol(symbol));

        if (ConfigManager.getInstance().isTwoWayPositionMode(symbol)) {
            TPositionModel positionBySymbolAndSide = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, longShort);
            symbol_factor = positionBySymbolAndSide == null ? 0 : positionBySymbolAndSide.maintMarginReqEr / contractRatioScale;
        } else {
            TPositionModel positionBySymbolAndSide = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, "Merged");
            symbol_factor = positionBySymbolAndSide == null ? 0 : positionBySymbolAndSide.maintMarginReqEr / contractRatioScale;
        }

        // Same fallback order as getMMR. With no position rate and no tiers the factor stays 0 and
        // the method returns 0.
        if (symbol_factor == 0.0 ) {
            List<RiskLimit.SubRiskLimits> riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
            if (!riskLimits.isEmpty() && riskLimits.size() > 0) {
                RiskLimit.SubRiskLimits riskLimit = riskLimits.get(0);
                symbol_factor = riskLimit.maintenanceMarginEr / contractRatioScale;
            }
        }

        // The flat-rate path makes no maintenanceAmountRv deduction; a notional of 3000 at a rate
        // of 0.005 returns 15.
        return aPositionNotionValue * symbol_factor;
    }

    //按仓位限额反算出维持保证金率
    public static double getMaxMaintainMarginFactorByAmount(String symbol, double amount) {
        // Only the configured risk limits are read; no position or leverage tier table is
        // involved.
        double contractRatioScale = Math.pow(10.0, (double) ConfigManager.getInstance().contractRatioScaleBySymbol(symbol));
        List<RiskLimit.SubRiskLimits> riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
        if (!riskLimits.isEmpty() && riskLimits.size() > 0) {
            RiskLimit.SubRiskLimits lastRiskLimit = riskLimits.get(riskLimits.size() - 1);
            double symbol_factor = lastRiskLimit.maintenanceMarginEr / contractRatioScale;

            // Takes the first tier whose limit is at least amount. If no limit reaches it, the
            // last tier's rate is kept. For example, limits 100 and 200 with amount
            // 300 return the last tier's rate.
            for (RiskLimit.SubRiskLimits riskLimit : riskLimits) {
                if (riskLimit.limit >= amount) {
                    symbol_factor = riskLimit.maintenanceMarginEr / contractRatioScale;
                    break;
                }
            }

            return symbol_factor;
        }

        // No configured risk-limit tiers gives a factor of 0.0.
        return 0.0;
    }

    /**
     * Converts a position's size to a notional value at the current mark price. Reverse contracts
     * divide size by mark price, so size 100 at mark 50 gives 2; other contracts multiply, so the
     * same inputs give 5000. The position must be non-null because its symbol is read first.
     */
    public static double getPosNotionValue(TPositionModel position) {
        double aPositionNotionValue;
        if (ConfigManager.getInstance().isReverseContract(position.symbol)) {
            double markPrice = MarketManager.getInstance().getSymbolMarkPrice(position.symbol);
            if (markPrice > 0) {
                aPositionNotionValue = DecimalUtils.divide(position.size, markPrice);
            } else {
                // Without a positive mark price the division is skipped and the stored valueEv
                // divided by valueScale is used instead.
                aPositionNotionValue = DecimalUtils.divide(position.valueEv, position.valueScale);
            }
        } else {
            // The non-reverse branch has no mark-price check, so a zero mark price gives a
            // notional of 0.
            aPositionNotionValue = DecimalUtils.multiply(position.size, MarketManager.getInstance().getSymbolMarkPrice(position.symbol));
        }
        return aPositionNotionValue;
    }

    // 阶梯维持保证金算法
    public static double getRasSymbolMMValue(TPositionModel position) {
        
        // Computes the tiered maintenance amount for a whole position at its current mark-price
        // notional. It uses the same tier list choice and formula as getDynamicSymbolMMValue, but
        // with no side lookup. It returns -1 when the product is missing, leverageMargin is not
        // positive or no tiers are found.
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(position.symbol);
        if (contractProduct != null && contractProduct.leverageMargin > 0) {
            double aPositionNotionValue = getPosNotionValue(position);

            List<LeverageMarginItem> leverageMarginItemList;
            if (position.size <= 0) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
            } else if (position.riskLimitIndexId == 0) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin - 1000);
                if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                    leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);   //为空时退回leverageMargin的档位
                }
            } else {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(position.riskLimitIndexId);
            }

            if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                return -1;
            }

            for (int i = 0; i < leverageMarginItemList.size(); i++) {
                LeverageMarginItem item = leverageMarginItemList.get(i);
                if (item.notionalValueRv >= aPositionNotionValue) {
                    return aPositionNotionValue * item.maintenanceMarginRateRr - item.maintenanceAmountRv;
                }
            }

            LeverageMarginItem item = leverageMarginItemList.get(leverageMarginItemList.size() - 1);
            return aPositionNotionValue * item.maintenanceMarginRateRr - item.maintenanceAmountRv;
        }

        return -1;
    }

    // 阶梯维持保证金算法 by position value
    public static double getRasSymbolMMByValue(TPositionModel position, double aPositionNotionValue) {
        // Same as getRasSymbolMMValue except the notional comes from the caller, so any value can
        // be priced against the position's tier list. The caller's value is used even when zero or
        // negative.
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(position.symbol);
        if (contractProduct != null && contractProduct.leverageMargin > 0) {
            List<LeverageMarginItem> leverageMarginItemList;
            if (position.size <= 0) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
            } else if (position.riskLimitIndexId == 0) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin - 1000);
                if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                    leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);   //为空时退回leverageMargin的档位
                }
            } else {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(position.riskLimitIndexId);
            }

            if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                return -1;
            }

            for (int i = 0; i < leverageMarginItemList.size(); i++) {
                LeverageMarginItem item = leverageMarginItemList.get(i);
                if (item.notionalValueRv >= aPositionNotionValue) {
                    return aPositionNotionValue * item.maintenanceMarginRateRr - item.maintenanceAmountRv;
                }
            }

            LeverageMarginItem item = leverageMarginItemList.get(leverageMarginItemList.size() - 1);
            return aPositionNotionValue * item.maintenanceMarginRateRr - item.maintenanceAmountRv;
        }

        return -1;
    }

    // 阶梯维持保证金算法 by value
    public static double getRasSymbolValueByPosValue(String symbol,
                                                     double aPositionNotionValue,
                                                     int riskLimitId) {
        

        // Computes the tiered maintenance amount from a symbol, a notional and an explicit
        // risk-limit id, without any position. Only a missing product returns -1 before the
        // lookup, so a non-positive leverageMargin still goes on to the table lookups.
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (contractProduct == null) {
            return -1;
        }

        List<LeverageMarginItem> leverageMarginItemList;
        // There is no size branch here. An id of 0 tries leverageMargin minus 1000 first and falls
        // back to leverageMargin, and any other id selects its own table.
        if (riskLimitId == 0) {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin - 1000);
            if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);   //为空时退回leverageMargin的档位
            }
        } else {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(riskLimitId);
        }


        if (CollectionUtils.isEmpty(leverageMarginItemList)) {
            return -1;
        }

        for (int i = 0; i < leverageMarginItemList.size(); i++) {
            LeverageMarginItem item = leverageMarginItemList.get(i);
            if (item.notionalValueRv >= aPositionNotionValue) {
                return aPositionNotionValue * item.maintenanceMarginRateRr - item.maintenanceAmountRv;
            }
        }

        LeverageMarginItem item = leverageMarginItemList.get(leverageMarginItemList.size() - 1);
        return aPositionNotionValue * item.maintenanceMarginRateRr - item.maintenanceAmountRv;
    }

    /**
     * Returns a risk factor for a notional from the account's trade-level options. It defaults to
     * 1.0 for a black symbol, a trade level of zero or less, a level with no usable options, or a
     * value above every option limit.
     */
    public static double getRiskFactor(long aPositionNotionValue, String symbol) {
        if (ConfigManager.getInstance().isBlackSymbols(symbol)) {
            
            return 1.0;
        }

        String contractCurrency = ConfigManager.getInstance().contractCurrency(symbol);
        // The trade level is looked up per contract currency, not per symbol.
        int tradeLevel = FundsManager.getInstance().getTradeLevel(contractCurrency);

        if (tradeLevel <= 0) {
            return 1.0;
        }

        List<TradeLevel.Options> optionsList = ConfigManager.getInstance().getOptionsByLevel(tradeLevel);
        if (optionsList == null) {
            //当前等级无配置时，取有配置的更低等级中的最大值
            List<Integer> tradeLevels = ConfigManager.getInstance().getAllTradeLevels();
            // When the current level has no options, the highest lower level that has options is
            // used instead. With levels 1, 2 and 5, a current level of 4 and options only at 1 and
            // 2, level 2 is chosen. If no lower level qualifies, maxLevel stays 0 and 1.0 is
            // returned.
            if (!CollectionUtils.isEmpty(tradeLevels)) {
                int maxLevel = 0;
                for (int i = 0; i < tradeLevels.size(); i++) {
                    if (tradeLevels.get(i) < tradeLevel && ConfigManager.getInstance().getOptionsByLevel(tradeLevels.get(i)) != null) {
                        maxLevel = Math.max(tradeLevels.get(i), maxLevel);
                    }
                }

                tradeLevel = maxLevel;
            } else {
                tradeLevel = 0;
            }
        }

        if (tradeLevel <= 0) {
            return 1.0;
        } else {
            optionsList = ConfigManager.getInstance().getOptionsByLevel(tradeLevel);
            if (!CollectionUtils.isEmpty(optionsList)) {

                // An exact limit match is checked across the whole list before any greater-than
                // match, so a value equal to a limit gets that option's factor. With limits 100
                // and 200 mapped to 0.9 and 0.8, a value of 100 gives 0.9, 150 gives 0.8 and 250
                // falls through to 1.0.
                for (TradeLevel.Options riskOption : optionsList) {
                    if (aPositionNotionValue == riskOption.limit) {
                        return riskOption.factor;
                    }
                }

                // Takes the first option in list order whose limit exceeds the value, so list
                // order decides which factor applies when several limits are larger.
                for (TradeLevel.Options riskOption : optionsList) {
                    if (riskOption.limit > aPositionNotionValue) {
                        return riskOption.factor;
                    }
                }
            }

        }

        return 1.0;
    }

    /**
     * Returns the tiered maintenance margin rate for one side at a caller-given notional, using
     * the same tier list choice as getDynamicSymbolMMR. Unlike that method, a non-positive
     * notional is used as is rather than replaced by the position's notional. Failures return -1.
     */
    public static double getTwoWaySymbolMMRByValue(String symbol,
                                                   String longShort,
                                                   double aPositionNotionValue) {
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);

        TPositionModel position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, longShort);
        //合约不存在或其它错误，直接返回
        if (position == null || contractProduct == null || contractProduct.leverageMargin <= 0) {
            return -1;
        }


        List<LeverageMarginItem> leverageMarginItemList;
        if (position.size <= 0) {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
        } else if (position.riskLimitIndexId == 0) {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin - 1000);
            if (CollectionUtils.isEmpty(leverageMarginItemList)) {
                leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);   //为空时退回leverageMargin的档位
            }
        } else {
            leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(position.riskLimitIndexId);
        }

        if (CollectionUtils.isEmpty(leverageMarginItemList)) {
            return -1;
        }

        // Same first-covering-item scan; a notional above every threshold takes the last item's
        // rate.
        for (int i = 0; i < leverageMarginItemList.size(); i++) {
            LeverageMarginItem item = leverageMarginItemList.get(i);
            if (item.notionalValueRv >= aPositionNotionValue) {
                return item.maintenanceMarginRateRr;
            }
        }

        return leverageMarginItemList.get(leverageMarginItemList.size() - 1).maintenanceMarginRateRr;
    }
}
