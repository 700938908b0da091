/*
 * Builds one contract position from a JSON object and stores its money, price and ratio values in
 * scaled units (Ev, Ep, Er), using per-symbol scales read from ConfigManager. The constructor runs
 * parseData, which reads either real-value keys (Rv, Rp, Rr) and multiplies them up, or keys that
 * already hold scaled values. It then derives margin and calls calcExtraValue, which fills the
 * display values and recomputes unrealised PnL against the live ticker mark price from
 * MarketManager. Later, resetData or calcUnPnlByConservedMarkPrice refresh unrealised PnL in
 * place, while getUnPnlByPrice only returns a value. The take-profit and stop-loss order lists
 * start empty and are split here by their orderQty.
 */
package com.selnenor.app.manager.funds.aop.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.market2.MarketManager;

import app.risk.PnlCalculator;

import app.model.ContractTicker;

/**
 * Fields ending in Ev, Ep and Er hold values multiplied by valueScale, priceScale and rationScale.
 * The plain fields (entryPrice, markPrice, margin, realisedPnl, unrealisedPnl) are those values
 * divided back down. All derived fields are computed once, at construction, from the
 * ConfigManager and MarketManager state at that moment.
 */
@Keep
public class TPositionModel implements Serializable {
    /**
     * Parsed from a string in the two-way branch, so it may be fractional; in the other branch it
     * is read as a long and holds a whole number.
     */
    public double size = 0;//持仓量, 多为正数，空为负数
    public double assignedPosBalanceEv = 0; // 分配给当前逐仓仓位的余额
    public double avgEntryPriceEp = 0; // 持仓均价
    public double buyValueToCostEr = 0; // 成本对应的潜在开多价值
    public double curTermRealisedPnlEv = 0; // 当前周期已实现盈亏
    public double curTermDiscountFeeEv = 0;// 当前结算周期内已平仓位的优惠手续费
    public double crossSharedBalanceEv = 0; // 全仓账户下的余额
    public double freeCostEv = 0; // 可用成本
    public double freeQty = 0; // 可用数量
    public double leverageEr = 0; // 杠杆率, 逐仓杠杆可用，全仓则无值
    public double liquidationPriceEp = 0; // 强平价格
    public double maintMarginReqEr = 0; // 维持保证金（Maintenance Margin）
    public double markPriceEp = 0; // 标记价格
    public double orderCostEv = 0; // 委托价值
    public double posCostEv = 0; // 持仓价值
    public double buyLeavesValueEv = 0; // 买方不在使用的价值
    public double sellLeavesValueEv = 0; // 卖方不在使用的价值
    public double riskLimitEv = 0; // 风险限额
    public int riskLimitIndexId = 0; // 风险限额指数标识符
    public double sellValueToCostEr = 0; // 成本对应的潜在卖出价值
    public long term = 0; // 第几期
    public long transactTimeNs = 0; // 当前持仓数量变更的时间戳
    public double unrealisedPnlEv = 0; // 未实现盈亏
    public long userID = 0; // 用户ID
    public double valueEv = 0; // 合约价值
    public String posSide = "Merged"; //（合并单向仓：Merged，双向做多：Long，双向做空：Short）
    public String posMode = "OneWay";// 持仓状态 OneWay/Hedged (单向持仓：OneWay， 双向持仓：Hedged)
    public double estimatedOrdLossEv = 0; // 预估挂单亏损
    public double buyLeavesQty = 0; // 买方在使用的价值
    public double sellLeavesQty = 0; // 卖方在使用的价值
    public double crossMarginWeightRv = 0; // 全仓保证金权重
    public double takeProfitEp = 0; // 仓位止盈价格
    public double takeProfit = 0; // 仓位止盈价格
    public String takeProfitStr = "-"; // 仓位止盈价格字符串
    public double stopLossEp = 0; // 仓位止损价格
    public double stopLoss = 0; // 仓位止损价格
    public String stopLossStr = "-"; // 仓位止损价格字符串
    public String tpTrigger; // 止盈触发
    public String slTrigger;// 止损触发类型
    public double trailingStopActivePrice; // 追踪止损触发价
    public String trailingStopActivePriceStr;// 追踪止损触发价
    public String stopLossOrderId, trailingStopOrderId, takeProfitOrderId;// 止损委托ID，追踪止损委托ID，止盈委托ID
    public List<TContractOrderModel> tpOrderList = new ArrayList<>();// 止盈委托
    public List<TContractOrderModel> slOrderList = new ArrayList<>();// 止损委托
    public List<TContractOrderModel> tsApOrderList = new ArrayList<>();// 追踪委托
    public List<TContractOrderModel> allTpslApOrderList = new ArrayList<>();// 止盈, 止损, 追踪委托merge
    public String tpPriceType = "", tpOrderType = "";// 止盈委托价格类型
    public String slPriceType = "", slOrderType = "";// 止损委托价格类型
    public String pegOffsetValueStr = "-";// 止盈止损 trailing stop 后续追踪标记价格的 offset
    public String pegPriceType;// 止盈止损 trailing stop pegPriceType
    public double realisedPnl;// 该持仓实现盈亏
    public double realisedPnlEv;// 该持仓实现盈亏，ev
    public String symbol;// 合约名称
    public String currency;// 结算币种
    public String displayCurrency;// 结算币种
    public double takerFeeRateEr;// 合约吃单费率
    public double initMarginReqEr; // 初始保证金率
    public String positionStatus;// 仓位状态
    public double entryPrice;// 持仓均价
    public double markPrice; // 标记价格
    public double liquidationPrice;// 强平价格
    /**
     * rationScale is 10 to the power of the symbol's ratio scale and converts between Er fields
     * and plain ratios such as leverage.
     */
    public double pegOffsetValueEp, rationScale; // 止盈止损追踪偏移量，比率精度
    public double unrealisedPnl;// 未实现盈亏
    public String leverage;// 杠杆倍数
    /**
     * After parseData, marginEv is never 0, because a zero sum is replaced by 1; margin is
     * marginEv divided by valueScale.
     */
    public double positionMarginEv, marginEv, margin;// 保证金（仓位占用）
    public double bankruptCommEv;// 破产佣金
    public double cumFundingFeeEv;// 累计资金费用
    public double cumTransactFeeEv;// 累计交易费用
    /**
     * Both stay 0 until parseData sets them to powers of ten, and every Ev or Ep conversion in
     * this class depends on them.
     */
    public double priceScale = 0, valueScale = 0;
    public boolean isHedgedMode = false;// 双向持仓
    public boolean isFromSocket;
    public boolean isAirdropPos = false;//是否是空投仓位
    public long lastUpdateTime = 0; // 数据最后更新时间
    public boolean isPilot;// 是否是Pilot仓位
    public boolean isCrossLeverage;//是否为全仓合约仓位
    public boolean isTwoWaySymbol;//是否为合约新档位结算交易
    public boolean isReverse;//是否为反向合约
    public String sizeStr;//持仓量, 多为正数，空为负数
    public String side;// 做多(Buy)/做空(Sell)


    public TPositionModel(JSONObject obj, boolean isTwoWaySymbol) {
        parseData(obj, isTwoWaySymbol);
    }

    private void calcExtraValue() {
        // A leverageEr of zero or below means cross margin, the same test that sets
        // isCrossLeverage; otherwise, leverageEr 200000 with rationScale 10000 gives a leverage of
        // 20.
        leverage = leverageEr <= 0 ? "cross" : NumberUtils.divide(leverageEr, rationScale) + "";
        // Plain division: an avgEntryPriceEp of 302505000 with a priceScale of 10000 gives an
        // entryPrice of 30250.5.
        entryPrice = avgEntryPriceEp / priceScale;
        liquidationPrice = liquidationPriceEp / priceScale;
        ContractTicker ticker = MarketManager.getInstance().getContractItemModel(symbol);
        // A positive mark price on the live ticker replaces the one parsed from JSON, so the PnL
        // below uses the newest price; otherwise the JSON markPriceEp is only scaled down.
        if (ticker != null && ticker.markPriceEp > 0) {
            markPriceEp = ticker.markPriceEp;
            markPrice = ticker.markPrice;
        } else {
            markPrice = NumberUtils.divide(markPriceEp, priceScale);
        }

        // Realised PnL for the current term is the realised amount minus the discount fee. Both
        // were already scaled to Ev by parseData.
        realisedPnlEv = NumberUtils.subtract(curTermRealisedPnlEv, curTermDiscountFeeEv);

        realisedPnl = NumberUtils.divide(realisedPnlEv, valueScale);

        // In both branches, the unrealisedPnlEv parsed from JSON is overwritten. A multiplier of
        // zero skips PnlCalculator and forces the PnL to 0.
        if (ConfigManager.getInstance().getContractMultiplier(symbol) == 0) {
            unrealisedPnlEv = 0;
            unrealisedPnl = 0;
        } else {
            unrealisedPnlEv = PnlCalculator.calcUnrealisedPnlEv(side, ConfigManager.getInstance().contractSideMap(symbol), ConfigManager.getInstance().getContractMultiplier(symbol), size, markPriceEp, avgEntryPriceEp, valueScale, priceScale);
            unrealisedPnl = NumberUtils.divide(unrealisedPnlEv, valueScale);
        }

        // Both triggers are always set to mark price, whatever the JSON contained.
        tpTrigger = "ByMarkPrice";
        slTrigger = "ByMarkPrice";
    }

    /**
     * Recomputes unrealised PnL from the conserved mark price for this position's direction. A
     * price of 0 or below falls back to the stored markPriceEp. markPriceEp and markPrice
     * themselves are not changed, so only the PnL fields move.
     */
    public void calcUnPnlByConservedMarkPrice() {
        double price = MarketManager.getInstance().getContractConservedMarkPrice(symbol, isLong());
        double newMarkPriceEp = markPriceEp;
        if (price > 0) {
            // Converts the real price to Ep units before passing it to PnlCalculator, which also
            // receives the entry price in Ep.
            newMarkPriceEp = NumberUtils.multiply(price, priceScale);
        }

        if (ConfigManager.getInstance().getContractMultiplier(symbol) == 0) {
            unrealisedPnlEv = 0;
            unrealisedPnl = 0;
        } else {
            unrealisedPnlEv = PnlCalculator.calcUnrealisedPnlEv(side, ConfigManager.getInstance().contractSideMap(symbol), ConfigManager.getInstance().getContractMultiplier(symbol), size, newMarkPriceEp, avgEntryPriceEp, valueScale, priceScale);
            unrealisedPnl = NumberUtils.divide(unrealisedPnlEv, valueScale);
        }
    }

    /**
     * The order of steps matters. symbol must be read first because every scale is looked up by
     * it, and the scales must exist before the two-way branch multiplies by them. Margin needs the
     * parsed amounts, and calcExtraValue runs last because it needs all of the above.
     */
    private void parseData(JSONObject obj, boolean isTwoWay) {
        symbol = obj.optString("symbol", "");
        isReverse = ConfigManager.getInstance().isReverseContract(symbol);
        isTwoWaySymbol = isTwoWay;
        // For example, a contract price scale of 4 gives a priceScale of 10000.
        priceScale = Math.pow(10, ConfigManager.getInstance().contractPriceScale(symbol));
        String settleCurrency = ConfigManager.getInstance().contractCurrency(symbol);
        // valueScale comes from the settlement currency in the contract config, not from the JSON
        // currency field read below.
        valueScale = Math.pow(10, ConfigManager.getInstance().currencyValueScale(settleCurrency));
        rationScale = Math.pow(10, ConfigManager.getInstance().contractRatioScaleBySymbol(symbol));
        side = obj.optString("side", "");
        currency = obj.optString("currency", "");
        displayCurrency = ConfigManager.getInstance().getCurrencyDisplayName(currency);
        freeQty = obj.optDouble("freeQty", 0);
        positionStatus = obj.optString("positionStatus", "");
        term = obj.optLong("term", 0);
        transactTimeNs = obj.optLong("transactTimeNs", 0);
        userID = obj.optLong("userID", 0);
        posSide = obj.optString("posSide", "Merged");
        posMode = obj.optString("posMode", "OneWay");
        riskLimitIndexId = obj.optInt("riskLimitIndexId", 0);
        // Only the exact string "Hedged" sets hedged mode, and a missing posMode defaults to
        // "OneWay".
        isHedgedMode = "Hedged".equals(posMode);
        // Two-way symbols send real values as strings. Each one is parsed with 0 as the fallback
        // and multiplied by its scale, so a "avgEntryPriceRp" of "30250.5" with a priceScale of
        // 10000 becomes 302505000. estimatedOrdLossEv is not read in this branch and stays 0.
        if (isTwoWaySymbol) {
            assignedPosBalanceEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("assignedPosBalanceRv", "0"), 0), valueScale);
            bankruptCommEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("bankruptCommRv", "0"), 0), valueScale);
            positionMarginEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("positionMarginRv", "0"), 0), valueScale);
            avgEntryPriceEp = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("avgEntryPriceRp", "0"), 0), priceScale);
            buyValueToCostEr = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("buyValueToCostRr", "0"), 0), rationScale);
            cumFundingFeeEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("cumFundingFeeRv", "0"), 0), valueScale);
            cumTransactFeeEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("cumTransactFeeRv", "0"), 0), valueScale);
            curTermRealisedPnlEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("curTermRealisedPnlRv", "0"), 0), valueScale);
            curTermDiscountFeeEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("curTermDiscountFeeRv", "0"), 0), valueScale);
            crossSharedBalanceEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("crossSharedBalanceRv", "0"), 0), valueScale);
            freeCostEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("freeCostRv", "0"), 0), valueScale);
            leverageEr = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("leverageRr", "0"), 0), rationScale);
            initMarginReqEr = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("initMarginReqRr", "0"), 0), rationScale);
            takerFeeRateEr = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("takerFeeRateRr", "0"), 0), rationScale);
            liquidationPriceEp = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("liquidationPriceRp", "0"), 0), priceScale);
            maintMarginReqEr = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("maintMarginReqRr", "0"), 0), rationScale);
            markPriceEp = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("markPriceRp", "0"), 0), priceScale);
            orderCostEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("orderCostRv", "0"), 0), valueScale);
            posCostEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("posCostRv", "0"), 0), valueScale);
            buyLeavesValueEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("buyLeavesValueRv", "0"), 0), valueScale);
            sellLeavesValueEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("sellLeavesValueRv", "0"), 0), valueScale);
            riskLimitEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("riskLimitRv", "0"), 0), valueScale);
            sellValueToCostEr = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("sellValueToCostRr", "0"), 0), rationScale);
            unrealisedPnlEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("unrealisedPnlRv", "0"), 0), valueScale);
            valueEv = NumberUtils.multiply(NumberUtils.safeDouble(obj.optString("valueRv", "0"), 0), valueScale);
            // optString without a default returns an empty string when the key is missing, and
            // safeDouble then falls back to 0 for size. sizeStr keeps the text as sent.
            sizeStr = obj.optString("size");
            size = NumberUtils.safeDouble(sizeStr, 0);
            buyLeavesQty = NumberUtils.safeDouble(obj.optString("buyLeavesQty"), 0);
            sellLeavesQty = NumberUtils.safeDouble(obj.optString("sellLeavesQty"), 0);
            // crossMarginWeightRv is stored unscaled and is only filled for two-way symbols.
            crossMarginWeightRv = NumberUtils.safeDouble(obj.optString("crossMarginWeightRv"), 0);
        } else {
            assignedPosBalanceEv = obj.optDouble("assignedPosBalanceEv", 0);
            bankruptCommEv = obj.optDouble("bankruptCommEv", 0);
            positionMarginEv = obj.optDouble("positionMarginEv", 0);
            avgEntryPriceEp = obj.optDouble("avgEntryPriceEp", 0);
            buyValueToCostEr = obj.optDouble("buyValueToCostEr", 0);
            cumFundingFeeEv = obj.optDouble("cumFundingFeeEv", 0);
            cumTransactFeeEv = obj.optDouble("cumTransactFeeEv", 0);
            curTermRealisedPnlEv = obj.optDouble("curTermRealisedPnlEv", 0);
            curTermDiscountFeeEv = obj.optDouble("curTermDiscountFeeEv", 0);
            estimatedOrdLossEv = obj.optDouble("estimatedOrdLossEv", 0);
            crossSharedBalanceEv = obj.optDouble("crossSharedBalanceEv", 0);
            freeCostEv = obj.optDouble("freeCostEv", 0);
            leverageEr = obj.optDouble("leverageEr", 0);
            takerFeeRateEr = obj.optDouble("takerFeeRateEr", 0);
            liquidationPriceEp = obj.optDouble("liquidationPriceEp", 0);
            initMarginReqEr = obj.optDouble("initMarginReqEr", 0);
            maintMarginReqEr = obj.optDouble("maintMarginReqEr", 0);
            markPriceEp = obj.optDouble("markPriceEp", 0);
            orderCostEv = obj.optDouble("orderCostEv", 0);
            posCostEv = obj.optDouble("posCostEv", 0);
            buyLeavesValueEv = obj.optDouble("buyLeavesValueEv", 0);
            sellLeavesValueEv = obj.optDouble("sellLeavesValueEv", 0);
            riskLimitEv = obj.optDouble("riskLimitEv", 0);
            sellValueToCostEr = obj.optDouble("sellValueToCostEr", 0);
            unrealisedPnlEv = obj.optDouble("unrealisedPnlEv", 0);
            valueEv = obj.optDouble("valueEv", 0);
            // Size is read as a long, so sizeStr is rebuilt from that whole number rather than
            // taken from the raw JSON text.
            long quantity = obj.optLong("size", 0);
            sizeStr = String.valueOf(quantity);
            size = (double) quantity;
            buyLeavesQty = obj.optDouble("buyLeavesQty", 0);
            sellLeavesQty = obj.optDouble("sellLeavesQty", 0);
        }

        // The pilot flag depends only on the currency field being exactly "PUSD".
        isPilot = "PUSD".equals(currency);

        isCrossLeverage = leverageEr <= 0;
        // Cross positions use position margin plus bankruptcy commission. Isolated positions take
        // the larger of that sum and posCostEv, so 500 + 20 = 520 against a posCostEv of 600 gives
        // 600.
        if (isCrossLeverage) {
            marginEv = NumberUtils.add(positionMarginEv, bankruptCommEv);
        } else {
            marginEv = Math.max(NumberUtils.add(positionMarginEv, bankruptCommEv), posCostEv);
        }
        // Replaces a zero margin with 1 Ev unit, so margin becomes 1 divided by valueScale instead
        // of 0.
        marginEv = marginEv == 0 ? 1 : marginEv;
        margin = NumberUtils.divide(marginEv, valueScale);
        calcExtraValue();
    }

    //获取当前tp的委托集合
    public List<TContractOrderModel> getPartialTpOrderList() {
        List<TContractOrderModel> partialList = new ArrayList<>();
        for (TContractOrderModel model : tpOrderList) {
            if (model.orderQty > 0) {
                partialList.add(model);
            }
        }
        return partialList;
    }

    //获取当前sl的委托集合
    public List<TContractOrderModel> getPartialSlOrderList() {
        List<TContractOrderModel> partialList = new ArrayList<>();
        for (TContractOrderModel model : slOrderList) {
            if (model.orderQty > 0) {
                partialList.add(model);
            }
        }
        return partialList;
    }

    /**
     * Take-profit orders whose orderQty is exactly 0. These complement getPartialTpOrderList.
     */
    public List<TContractOrderModel> getEntireTpOrderList() {
        List<TContractOrderModel> partialList = new ArrayList<>();
        for (TContractOrderModel model : tpOrderList) {
            if (model.orderQty == 0) {
                partialList.add(model);
            }
        }
        return partialList;
    }

    /**
     * Stop-loss orders whose orderQty is exactly 0. These complement getPartialSlOrderList.
     */
    public List<TContractOrderModel> getEntireSlOrderList() {
        List<TContractOrderModel> partialList = new ArrayList<>();
        for (TContractOrderModel model : slOrderList) {
            if (model.orderQty == 0) {
                partialList.add(model);
            }
        }
        return partialList;
    }

    /**
     * Returns the unrealised PnL, in plain units, for a hypothetical real mark price without
     * changing any field. The price is scaled to Ep first, so 30000 with a priceScale of 10000
     * becomes 300000000. A contract multiplier of 0 returns 0.
     */
    public double getUnPnlByPrice(double markPrice) {
        if (ConfigManager.getInstance().getContractMultiplier(symbol) == 0) {
            return 0;
        }
        double markPriceEp = markPrice * priceScale;
        double value = PnlCalculator.calcUnrealisedPnlEv(side, ConfigManager.getInstance().contractSideMap(symbol), ConfigManager.getInstance().getContractMultiplier(symbol), size, markPriceEp, avgEntryPriceEp, valueScale, priceScale);
        return NumberUtils.divide(value, valueScale);
    }

    /**
     * Refreshes the mark price from the ticker only when the ticker has a positive one; otherwise
     * the earlier value is kept. Unrealised PnL is then recomputed in place.
     */
    public void resetData() {
        ContractTicker ticker = MarketManager.getInstance().getContractItemModel(symbol);
        if (ticker != null && ticker.markPriceEp > 0) {
            this.markPriceEp = ticker.markPriceEp;
            markPrice = ticker.markPrice;
        }

        // Unlike calcExtraValue, a contract side map of 0 also zeroes the PnL here, not only a
        // multiplier of 0.
        if (ConfigManager.getInstance().contractSideMap(symbol) == 0 || ConfigManager.getInstance().getContractMultiplier(symbol) == 0) {
            unrealisedPnlEv = 0;
            unrealisedPnl = 0;
        } else {
            unrealisedPnlEv = PnlCalculator.calcUnrealisedPnlEv(side, ConfigManager.getInstance().contractSideMap(symbol), ConfigManager.getInstance().getContractMultiplier(symbol), size, markPriceEp, avgEntryPriceEp, valueScale, priceScale);
            unrealisedPnl = NumberUtils.divide(unrealisedPnlEv, valueScale);
        }
        // Reapplies the zero-margin guard from parseData, so marginEv stays non-zero after a
        // reset.
        marginEv = marginEv == 0 ? 1 : marginEv;
    }

    /**
     * Callers get an empty string rather than null, for example when the position was never
     * parsed.
     */
    public String getSymbol() {
        return symbol == null ? "" : symbol;
    }

    /**
     * Either condition is enough: posSide "Long" covers hedged positions, and side "Buy" covers
     * merged positions, whose posSide defaults to "Merged". The same value picks which conserved
     * mark price calcUnPnlByConservedMarkPrice asks for.
     */
    public boolean isLong() {
        return StringUtil.equals("Long", posSide) || StringUtil.equals("Buy", side);
    }

}
