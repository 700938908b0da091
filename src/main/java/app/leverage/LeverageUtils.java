/*
 * Works out leverage figures for contract positions and turns them into display text and picker
 * option lists. Position data comes from FundsManager, tier tables and risk limits from
 * ConfigManager, and mark prices from MarketManager. Maximum leverage is read first from the
 * product's notional-tiered leverage-margin table. Otherwise it comes from the risk-limit tier
 * matching the position, then the first tier, then 1. A zero or negative stored leverage means
 * cross margin and a positive one means isolated. The methods read only shared singleton state, so
 * they can be called in any order.
 */
package app.leverage;

import android.content.Context;

import app.util.CollectionUtils;
import app.util.DecimalUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.LeverageMarginItem;
import com.selnenor.app.core.config.item.Leverages;
import com.selnenor.app.core.config.item.RiskLimit;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.third.firebase.RemoteConfigManager;

import java.util.ArrayList;
import java.util.List;

import app.funds.FundsManager;
import app.market2.MarketManager;
import app.product.ContractProduct;
import app.util.currency.CurrencyUtils;

public class LeverageUtils {

    //返回带 逐仓/全仓 类型的杠杆倍数文字，例如：逐仓20x
    public static String formatLeverageFullString(Context context, String currentLeverage){
        // The sign picks the label and the magnitude is printed with trailing zeros dropped, so
        // "-20" gives the cross label plus "20X" and "12.50" gives the isolated label plus
        // "12.5X".
        double leverage = DecimalUtils.parseDoubleSafe(currentLeverage);
        String type = leverage <= 0 ? context.getString(R.string.tradeCross) :
                context.getString(R.string.tradeIsolated);
        return type + " " + DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(Math.abs(leverage), 2)) +"X";
    }

    //获取根据持仓的各种数据计算出的杠杆数值，该数值用于在仓位列表中显示杠杆倍数
    public static String getActualCrossLeverage(TPositionModelWrapper model){
        TPositionModel positionModel = model.positionModel;
        double valueEv = positionModel.valueEv;
        double assignedPosBalanceEv = positionModel.assignedPosBalanceEv;
        double unrealisedPnlEv = model.unrealisedPnlEv;
        // Available balance is scaled into the same Ev units as the position values and clamped at
        // zero, so a negative balance never lowers the denominator.
        double availableBalance = Math.max(0, DecimalUtils.multiply(FundsManager.getInstance().getAvailableBalanceByTrade(model.currency), positionModel.valueScale));
        double leverage;
        if (CurrencyUtils.isPositiveCurrency(positionModel.currency)) {
            //正向合约按标记价格计算仓位价值
            double markValueEv = DecimalUtils.multiply(MarketManager.getInstance().getSymbolMarkPrice(model.symbol), positionModel.size) * positionModel.valueScale;
            if (markValueEv > 0) {
                valueEv = markValueEv;
            }
            // Leverage = value / (assigned margin + available balance + unrealised PnL). For
            // example, value 1000 with margin 50, balance 40 and PnL 10 gives 10.
            leverage = valueEv / (assignedPosBalanceEv + availableBalance + unrealisedPnlEv);
        } else if (!RemoteConfigManager.getInstance().isReverseSupportProfitAddPos()) {
            // When the remote flag is off, inverse positions use the stored value and leave
            // unrealised PnL out of the denominator.
            leverage = positionModel.valueEv / (assignedPosBalanceEv + availableBalance);
        } else {
            double markPrice = MarketManager.getInstance().getSymbolMarkPrice(model.symbol);
            // Inverse contracts are valued as size divided by mark price, scaled by valueScale.
            double markValueEv = DecimalUtils.divide(positionModel.size, markPrice) * positionModel.valueScale;
            if (markValueEv > 0) {
                valueEv = markValueEv;
            }
            leverage = valueEv / (assignedPosBalanceEv + availableBalance + unrealisedPnlEv);
        }
        // The ratio is floored at 0.01, so a zero or negative result still shows as "0.01".
        return DecimalUtils.safeFixed(Math.max(leverage, 0.01), 2);
    }

    //获取用于显示的仓位杠杆倍数
    public static String getDisplayLeverage(String symbol , String currency) {
        double leverage = getPositiveLeverage(symbol ,currency );
        return DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(leverage, 2));
    }

    //获取当前动态合约梯度最大杠杆倍数
    public static double getDynamicSymbolMaxLeverage(String symbol ,String currency ,boolean isFullPosition){
        // -1 means no tier table applies; getSymbolMaxLeverage then falls back to risk limits.
        double maxLeverage = -1;
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        TPositionModel model = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, currency);
        if (model == null || contractProduct == null || contractProduct.leverageMargin <= 0){
            return maxLeverage;
        }
        // For a full position the notional is 0, so the first tier is chosen. Otherwise it is the
        // position value plus the larger of the open buy or sell order value, converted from Ev by
        // valueScale.
        double notional = DecimalUtils.divide(isFullPosition ? 0 : DecimalUtils.add(model.valueEv, Math.max(model.buyLeavesValueEv, model.sellLeavesValueEv)), model.valueScale);
        List<LeverageMarginItem> leverageMarginItemList =  ConfigManager.getInstance().getLeverageMarginItemListByIndex(contractProduct.leverageMargin);
        if (CollectionUtils.isEmpty(leverageMarginItemList)){
            return maxLeverage;
        }
        // The first tier whose notional cap reaches the notional wins, so the list is read as
        // ordered by ascending cap. With tiers (100k, 100x) and (500k, 50x), a notional of 200k
        // gives 50. If no tier covers it, -1 is returned.
        for (int i=0;i<leverageMarginItemList.size();i++){
            LeverageMarginItem marginItem = leverageMarginItemList.get(i);
            if (marginItem.notionalValueRv >= notional){
                maxLeverage = marginItem.maxLeverage;
                break;
            }
        }
        return maxLeverage;
    }

    //获得用于显示的杠杆倍率列表
    public static List<Double> getLeverageTextList(boolean isCrossLeverage, double maxLeverage, int productType) {
        List<Double> leverageList = new ArrayList<>();
        // Isolated mode with a maximum of exactly 3 gets the fixed list 1, 2, 3.
        if (!isCrossLeverage && maxLeverage == 3) {
            leverageList.add(1.0);
            leverageList.add(2.0);
            leverageList.add(3.0);
            return leverageList;
        }
        // A maximum of 0 returns an empty list.
        if (maxLeverage != 0) {
            // Product type 0 gets six options and every other type gets five.
            int size = productType == 0 ? 6 : 5;
            for (int i = 0; i < size; i++) {
                if (isCrossLeverage) {
                    if (i == 0) {
                        leverageList.add(0D);
                    } else if (i == 1) {
                        leverageList.add(1D);
                    } else {
                        // Cross lists start with 0 and 1, then take quarter steps of the maximum.
                        // With max 100 and six slots this gives 0, 1, 25, 50, 75, 100.
                        leverageList.add((double) (int) Math.floor(((i - 1) * .25f) * maxLeverage));
                    }
                } else if (i == 0) {
                    leverageList.add(1D);
                } else if (i == (size - 1)) {
                    // Isolated lists start at 1, take floored quarter steps, and end exactly at
                    // the maximum. With max 50 and five slots this gives 1, 12, 25, 37, 50.
                    leverageList.add(maxLeverage);
                } else {
                    leverageList.add((double) (int) Math.floor(((i - (isCrossLeverage ? 1 : 0)) * .25f) * maxLeverage));
                }

            }
        }
        return leverageList;
    }

    //获得整数形式的杠杆倍率列表
    public static List<Integer> getLeverageTextListWithInt(boolean isCrossLeverage, int maxLeverage, int productType) {
        List<Integer> leverageList = new ArrayList<>();

        if (maxLeverage != 0) {

            // Quarter steps are only built for maximums of 100 and 20. For example, isolated 20
            // with five slots gives 1, 5, 10, 15, 20.
            if (maxLeverage == 100 || maxLeverage == 20) {
                int size = productType == 0 ? 6 : 5;
                for (int i = 0; i < size; i++) {
                    if (isCrossLeverage) {
                        if (i == 0) {
                            leverageList.add(0);
                        } else if (i == 1) {
                            leverageList.add(1);
                        } else {
                            leverageList.add((int) Math.floor(((i - 1) * .25f) * maxLeverage));
                        }
                    } else if (i == 0) {
                        leverageList.add(1);
                    } else {
                        leverageList.add((int) Math.floor(((i - (isCrossLeverage ? 1 : 0)) * .25f) * maxLeverage));
                    }

                }
            } else {
                // Any other maximum gives only the endpoints: 0, 1, max for cross, or 1, max for
                // isolated.
                if (isCrossLeverage) {
                    leverageList.add(0);
                    leverageList.add(1);
                    leverageList.add(maxLeverage);
                } else {
                    leverageList.add(1);
                    leverageList.add(maxLeverage);
                }
            }

        }
        return leverageList;
    }

    //获取当前仓位的原始杠杆倍数
    public static double getOriginalLeverage(String symbol , String currency) {
        TPositionModel model = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, currency);
        // leverageEr is a scaled integer divided by rationScale and keeps its sign, so a cross
        // position comes back negative. With no position the result is 0.
        double leverage = model != null ? model.leverageEr / model.rationScale : 0;
        return DecimalUtils.safeFixedUpDouble(leverage, 2);
    }

    //获取当前仓位杠杆的绝对值倍数，例如 逐仓20、全仓-20，都返回20
    public static double getPositiveLeverage(String symbol , String currency) {
        TPositionModel model = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, currency);
        double leverage = 0;
        // A stored leverage of zero, or no position at all, falls back to the symbol's maximum
        // leverage.
        if(model != null) {
            if(model.leverageEr > 0) {
                leverage = model.leverageEr / model.rationScale;
            } else if (model.leverageEr < 0) {
                leverage = Math.abs(model.leverageEr) / model.rationScale;
            } else {
                leverage = LeverageUtils.getSymbolMaxLeverage(symbol, currency);
            }
        } else {
            leverage = LeverageUtils.getSymbolMaxLeverage(symbol, currency);
        }
        return DecimalUtils.safeFixedUpDouble(leverage, 2);
    }

    //获取当前【仓位】的风险限额
    public static long getRiskLimit(String symbol , String currency) {
        //支持双向合约时，按杠杆倍率从梯度列表中取风险限额
        if (SymbolUtils.isSupportTwoWayContract(symbol)){
            // For two-way contracts the limit is the tier cap for the position's absolute
            // leverage. A result of zero or less falls through to the position-based path.
            double maxSize = LeverageUtils.getTwoWaySymbolMaxPosValueByLeverage(symbol,LeverageUtils.getPositiveLeverage(symbol,currency));
            if (maxSize > 0){
                return (long) maxSize;
            }
        }

        TPositionModel model = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, currency);
        long riskLimit = 0;
        if(model != null) {
            // The position's riskLimitEv is converted by valueScale and truncated to a whole
            // number.
            riskLimit = (long) DecimalUtils.divide(model.riskLimitEv, model.valueScale);
        }
        if(riskLimit == 0) {
            //没有仓位风险限额时，取风险限额列表中的第一档
            ArrayList<RiskLimit.SubRiskLimits> riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
            if(riskLimits != null && riskLimits.size() > 0) {
                riskLimit = riskLimits.get(0).limit;
            }
        }
        return riskLimit;
    }

    //根据起始保证金率计算当前合约可用最大杠杆
    public static String getRiskMaxLeverage(String symbol, double initialMarginEr) {
        List<RiskLimit.SubRiskLimits> riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
        List<Leverages> leveragesList = ConfigManager.getInstance().getLeveragesList();
        double rationScale = Math.pow(10, ConfigManager.getInstance().contractRatioScaleBySymbol(symbol));
        RiskLimit.SubRiskLimits dst = null;
        // The risk tier is matched by exact equality on initialMarginEr. The maximum is then
        // 10^ratioScale / initialMarginEr, capped by the product's maxLeverage. For example, ratio
        // scale 8 with initialMarginEr 1,000,000 gives 100.
        for(RiskLimit.SubRiskLimits item : riskLimits) {
            if(item.initialMarginEr == initialMarginEr) {
                dst = item;
                break;
            }
        }
        ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if(dst != null) {
            for(Leverages item: leveragesList) {
                if(item.initialMarginEr == dst.initialMarginEr) {
                    double maxLevelerage = DecimalUtils.divide(rationScale ,item.initialMarginEr);
                    if(product != null) {
                        maxLevelerage = Math.min(maxLevelerage, product.maxLeverage);
                    }
                    return DecimalUtils.safeFixedUp(maxLevelerage, 2);
                }
            }
        }
        // When no tier or leverage entry matches, the fixed text "1.00" is returned.
        return "1.00";
    }

    // 获取合约可用最大杠杆
    public static double getSymbolMaxLeverage(String symbol, String currency) {
        return getSymbolMaxLeverage(symbol, currency, false);
    }

    // 根据合约杠杆倍率，直接到梯度风险限额列表中取出风险限额
    public static double getTwoWaySymbolMaxPosValueByLeverage(String symbol, double leverage) {

        ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (product != null && product.leverageMargin > 0){
            List<LeverageMarginItem> leverageMarginItemList = ConfigManager.getInstance().getLeverageMarginItemListByIndex(product.leverageMargin);
            if (CollectionUtils.isEmpty(leverageMarginItemList)){
                return 0;
            }
            // Tiers are scanned from last to first, and the highest-index tier whose maxLeverage
            // still allows the requested leverage supplies its notional cap. With tiers (100k,
            // 100x) and (500k, 50x), leverage 40 gives 500k and leverage 80 gives 100k. If no tier
            // allows it, 0 is returned.
            for (int i=leverageMarginItemList.size()-1;i>=0;i--){
                LeverageMarginItem marginItem = leverageMarginItemList.get(i);
                if (marginItem.maxLeverage >= leverage){
                    return marginItem.notionalValueRv;
                }
            }
        }else {
            return 0;
        }
        return 0;
    }

    //获取当前仓位是否是全仓
    public static boolean isCrossLeverage(String symbol , String currency) {
        TPositionModel model = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, currency);
        if(model != null) {
            // With no position the symbol is reported as not cross.
            return model.isCrossLeverage;
        } else {
            return false;
        }
    }

    // 优先取动态梯度最大杠杆，否则按风险限额计算合约可用最大杠杆
    public static double getSymbolMaxLeverage(String symbol, String currency, boolean isFullPosition){
        // A positive result from the notional tier table takes priority over every risk-limit rule
        // below.
        double dynamicMaxLeverage = getDynamicSymbolMaxLeverage(symbol, currency, isFullPosition);
        if (dynamicMaxLeverage > 0){
            return dynamicMaxLeverage;
        }

        List<RiskLimit.SubRiskLimits> riskLimits = ConfigManager.getInstance().getRiskLimits(symbol);
        TPositionModel model = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, currency);
        List<Leverages> leveragesList = ConfigManager.getInstance().getLeveragesList();
        double rationScale = Math.pow(10, ConfigManager.getInstance().contractRatioScaleBySymbol(symbol));
        RiskLimit.SubRiskLimits dst = null;
        // The position's tier is found by scaling each tier limit with contractValueScaleMap and
        // comparing it to riskLimitEv. Without a position nothing matches, and the first tier is
        // used.
        if(model != null) {
            for (RiskLimit.SubRiskLimits item : riskLimits) {
                if (item.limit*ConfigManager.getInstance().contractValueScaleMap(symbol) == model.riskLimitEv) {
                    dst = item;
                    break;
                }
            }
        }
        ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if(dst != null) {
            for(Leverages item: leveragesList) {
                if(item.initialMarginEr == dst.initialMarginEr) {
                    // This uses the same formula as getRiskMaxLeverage, 10^ratioScale /
                    // initialMarginEr capped by the product maximum, but returns a number rounded
                    // to two places.
                    double maxLevelerage = DecimalUtils.divide(rationScale ,item.initialMarginEr);
                    if(product != null) {
                        maxLevelerage = Math.min(maxLevelerage, product.maxLeverage);
                    }
                    return DecimalUtils.safeFixedUpDouble(maxLevelerage, 2);
                }
            }
        }
        //未匹配到持仓的风险限额时，取列表中第一档对应的杠杆
        if(riskLimits.size() > 0) {
            // The first risk tier stands in when the position's tier is unknown. Its leverage is
            // worked out the same way.
            RiskLimit.SubRiskLimits minValue = riskLimits.get(0);
            for(Leverages item: leveragesList) {
                if(item.initialMarginEr == minValue.initialMarginEr) {
                    double maxLevelerage = DecimalUtils.divide(rationScale ,item.initialMarginEr);
                    if(product != null) {
                        maxLevelerage = Math.min(maxLevelerage, product.maxLeverage);
                    }
                    return DecimalUtils.safeFixedUpDouble(maxLevelerage, 2);
                }
            }
        }
        // When neither tier search finds a matching leverage entry, leverage 1 is returned.
        return 1.0;//默认1x
    }

}
