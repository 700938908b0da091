/*
 * Holds one contract order read from a JSON object and precomputes the strings and flags that
 * order lists display. phraseFromJson fills every field: for two-way symbols it parses real-valued
 * "Rp", "Rv" and "Rr" strings and scales them into the same Ep/Ev fields that other symbols send
 * already scaled, so later code reads one representation. Precisions, scales and the quote
 * currency come from ConfigManager during parsing, so calFillValueStr, calFillValueStrFromPosition
 * and calIcebergQty rely on phraseFromJson having run first. The boolean predicates classify the
 * order by comparing its ordType, ordStatus, actionBy, execInst and execStatus strings.
 */
package com.selnenor.app.manager.funds.aop.item;

import androidx.annotation.Keep;

import app.trade.order.OrderEventType;
import app.trade.order.OrderStatus;
import app.trade.order.OrderType;
import app.trade.order.TrailingType;
import app.leverage.ContractSizeCalculator;
import app.text.PriceFormatter;
import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

@Keep
public class TContractOrderModel implements Serializable {
    public int code;
    /**
     * Defaults to 1, and phraseFromJson also uses 1 when the key is absent.
     */
    public int cl_req_code = 1;
    public String orderId;
    public String clOrdID = "";
    public String currency;         //计算单位  BTC USD
    public String symbol;           //合约 BTCUSD ETHUSD
    public String baseSymbol;       //标的资产 BTC ETH
    public String side;
    public String curPosSide;
    public String action;
    public int triggerPrice;
    public double orderQty;   //合约张数
    public double cumQty;  //已完成成交张数
    public String cumQtyStr;
    /**
     * Cumulative traded value in integer value units; for two-way symbols it is cumValueRv
     * multiplied by 10^currencyValueScale of the contract currency.
     */
    public double cumValueEv;
    public double priceEp;
    /**
     * Equals 10^contractPriceScale; dividing any Ep price by it gives the real price, e.g. scale 4
     * gives 10000, so priceEp 500000000 becomes 50000.
     */
    public long priceScale;
    public double stopPxEp;
    public String ordStatus;
    public String ordType;
    public String timeInForce;
    public String execInst;
    public String execStatus;
    public String remainingStr;
    public String filledStr;

    public double execValueEv = 0;
    /**
     * Set to the same number as cumQty during parsing.
     */
    public double filled;  //this value should reach orderQty
    public double remaining;
    /**
     * Stays "--" unless phraseFromJson finds a stop price for a stop-style order type.
     */
    public String triggerPriceStr = "--";
    public String triggerPriceValue = "--";
    /**
     * Trailing offset in the same scaled units as stopPxEp; it is subtracted from stopPxEp for
     * trailing take-profit peg types.
     */
    public double pegOffsetValueEp = 0;
    public String pegOffsetValueEpStr = "";
    /**
     * Scaled by rationScale, not by priceScale.
     */
    public double pegOffsetProportionEr;
    public double fillPrice;
    public double stopLossRp;

    /**
     * Only replaced when calcActivationPrice returns a price, which happens just for the two
     * trailing take-profit peg types.
     */
    public String activationPrice = "--";
    public String activationPriceValue = "--";
    public String fillValueStr;
    public String orderValueStr;
    public String remainingValueStr;
    /**
     * Nanosecond timestamp; parsing divides it by 1,000,000 to get milliseconds for formatting.
     */
    public long actionTimeNs;
    public String fillPriceString;
    public String actionTime;
    public String dateString;       // 01-05 21:05:17
    /**
     * Only set when the order has a stop price and a non-empty pegPriceType; otherwise it keeps
     * false.
     */
    public boolean isTrail = false;
    public String posSide = "Merged";
    public String posTpSlPattern;

    public String pegPriceType;

    public String stopDirection; //Rising Falling
    public String stopDirectionSymbol; //≥  ≤
    public String trigger;
    public String takeProfitPrice;
    public String stopLossPrice;

    public double takeProfitRp;
    public String price;


    public String triggerType;
    public String triggerTp;

    public double displayQty;
    public String orderQtyStr;


    public String stopPx;
    public double tpPxEp;
    public double slPxEp;
    public String tpTrigger;
    public String slTrigger;

    public double takeProfitEp;
    public double stopLossEp;

    public double fee;
    public String tpTimeInForce;
    public String slTimeInForce;

    public String actionBy;

    /**
     * Equals 10^contractRatioScaleBySymbol, used to scale the proportional peg offset of two-way
     * symbols.
     */
    public double rationScale;

    public String fillPriceStr;

    /**
     * Selects the parsing branch in phraseFromJson and makes actionType 1 conversions show raw
     * quantities.
     */
    public boolean isTwoWaySymbol;
    public String displayQuoteCurrency;

    public String orderListID = "";
    public String orderListStatus = "";
    public String orderListType = "";
    public String icebergDisplayQty = "";
    public String quoteCurrency;

    /**
     * 8 until phraseFromJson replaces it with the precision configured for the base symbol.
     */
    public int baseCurrencyPrecision = 8;
    /**
     * Only assigned in phraseFromJson, so it stays 0 if the quote conversions run before parsing.
     */
    private int quotePrecision;

    public TContractOrderModel() {
    }

    /**
     * actionType 1 turns contract quantities into base-coin amounts, 2 into quote-currency values,
     * and any other value copies the raw quantity strings. Two-way symbols keep the raw strings
     * under actionType 1. All three outputs use the same price, so filled, total and remaining
     * values stay comparable.
     */
    public void calFillValueStr(int actionType) {
        if (actionType == 1) {
            if (isTwoWaySymbol) {
                fillValueStr = filledStr;
                orderValueStr = orderQtyStr;
                remainingValueStr = remainingStr;
                return;
            }
            // Order types that OrderType.isMarket reports use the stop price; all others use the
            // limit price, e.g. priceEp 500000000 with priceScale 10000 gives 50000.
            double price = OrderType.isMarket(ordType) ? stopPxEp / priceScale :
                priceEp / priceScale;
            double fillValue = ContractSizeCalculator.calSizeToCoin(symbol, price, cumQty);
            double orderValue = ContractSizeCalculator.calSizeToCoin(symbol, price, orderQty);
            double remainingValue = ContractSizeCalculator.calSizeToCoin(symbol, price, remaining);
            // Base-coin amounts are rounded to baseCurrencyPrecision, while the quote branch below
            // uses quotePrecision.
            fillValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(fillValue,
                    baseCurrencyPrecision));
            orderValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(orderValue,
                    baseCurrencyPrecision));
            remainingValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(remainingValue,
                    baseCurrencyPrecision));
        } else if (actionType == 2) {
            double price = OrderType.isMarket(ordType) ? stopPxEp / priceScale :
                priceEp / priceScale;
            double fillValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price, cumQty);
            double orderValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price,
                    orderQty);
            double remainingValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price,
                    remaining);
            fillValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(fillValue,
                    quotePrecision));
            orderValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(orderValue,
                    quotePrecision));
            remainingValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(remainingValue,
                    quotePrecision));
        } else {
            fillValueStr = filledStr;
            orderValueStr = orderQtyStr;
            remainingValueStr = remainingStr;
        }

    }

    /**
     * Same three-way conversion as calFillValueStr, but with the caller's price instead of one
     * derived from stopPxEp or priceEp.
     */
    public void calFillValueStrFromPosition(int actionType, double pricef) {
        double price = pricef;
        if (actionType == 1) {
            if (isTwoWaySymbol) {
                fillValueStr = filledStr;
                orderValueStr = orderQtyStr;
                remainingValueStr = remainingStr;
                return;
            }
            double fillValue = ContractSizeCalculator.calSizeToCoin(symbol, price, cumQty);
            double orderValue = ContractSizeCalculator.calSizeToCoin(symbol, price, orderQty);
            double remainingValue = ContractSizeCalculator.calSizeToCoin(symbol, price, remaining);
            fillValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(fillValue,
                    baseCurrencyPrecision));
            orderValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(orderValue,
                    baseCurrencyPrecision));
            remainingValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(remainingValue,
                    baseCurrencyPrecision));
        } else if (actionType == 2) {
            double fillValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price, cumQty);
            double orderValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price,
                    orderQty);
            double remainingValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price,
                    remaining);
            fillValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(fillValue,
                    quotePrecision));
            orderValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(orderValue,
                    quotePrecision));
            remainingValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(remainingValue,
                    quotePrecision));
        } else {
            fillValueStr = filledStr;
            orderValueStr = orderQtyStr;
            remainingValueStr = remainingStr;
        }

    }

    /**
     * Converts the visible iceberg slice with the same actionType rules, but always prices it with
     * priceEp and has no market-order branch.
     */
    public void calIcebergQty(int actionType) {
        if (actionType == 1) {
            if (isTwoWaySymbol) {
                icebergDisplayQty = DecimalUtils.doubleToString(displayQty);
                return;
            }
            // displayQty is priced at the limit price because an iceberg slice is priced from
            // priceEp here regardless of type.
            double price = priceEp / priceScale;
            double displayCoin = ContractSizeCalculator.calSizeToCoin(symbol, price, displayQty);
            icebergDisplayQty = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(displayCoin,
                    baseCurrencyPrecision));
        } else if (actionType == 2) {
            double price = priceEp / priceScale;
            double displayCoin = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price, displayQty);
            icebergDisplayQty = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(displayCoin, quotePrecision));

        } else {
            icebergDisplayQty = DecimalUtils.doubleToString(displayQty);
        }
    }

    /**
     * Derives the average fill price from cumulative value and quantity and stores it in fillPrice
     * as a side effect. With currencyValueScale 8, cumValueEv 200000000 becomes value 2; with
     * cumQty 100 an inverse contract (side map -1) gives 100 / 2 = 50, otherwise 2 / 100 = 0.02.
     * Returns "--" when either total is zero, so neither division runs on zero.
     */
    public String getFillPriceStr() {
        String contractCurrency = ConfigManager.getInstance().contractCurrency(symbol);
        int currencyValueScale = ConfigManager.getInstance().currencyValueScale(contractCurrency);
        int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        if (cumQty != 0 && cumValueEv != 0) {
            // inverse contracts report the price as quantity per value
            if (ConfigManager.getInstance().contractSideMap(symbol) == -1) {
                fillPrice = DecimalUtils.divide(cumQty,
                        DecimalUtils.divide(cumValueEv, Math.pow(10, currencyValueScale)));
            } else {
                fillPrice = DecimalUtils.divide(
                        DecimalUtils.divide(cumValueEv, Math.pow(10, currencyValueScale)), cumQty);
            }
            return DecimalUtils.safeFixed(fillPrice, pricePrecision);
        }
        return "--";
    }

    /**
     * Symbol is read first because every ConfigManager lookup below is keyed by it or by
     * currencies derived from it. Missing keys fall back to the opt* defaults, mostly "" or 0, so
     * a sparse object still yields a usable model; a null object leaves all fields unchanged.
     */
    public void phraseFromJson(JSONObject orderObj, boolean isTwoWaySymbol) {
        if (orderObj == null) return;
        this.isTwoWaySymbol = isTwoWaySymbol;
        actionBy = orderObj.optString("actionBy");
        symbol = orderObj.optString("symbol", "");
        baseSymbol = SymbolUtils.toBase(symbol);
        baseCurrencyPrecision = ConfigManager.getInstance().currencyValuePrecision(baseSymbol);
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        quotePrecision = ConfigManager.getInstance().currencyValuePrecision(quoteCurrency);
        displayQuoteCurrency = ConfigManager.getInstance().getCurrencyDisplayName(quoteCurrency);

        int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        double scale = Math.pow(10, ConfigManager.getInstance().currencyValueScale(
                ConfigManager.getInstance().contractCurrency(symbol)));
        double multiMap = ConfigManager.getInstance().getContractMultiplier(symbol);
        int sideMap = ConfigManager.getInstance().contractSideMap(symbol);
        // Computed before any price field is read, since both parsing branches divide or multiply
        // by it.
        priceScale = (long) Math.pow(10, ConfigManager.getInstance().contractPriceScale(symbol));
        clOrdID = orderObj.optString("clOrdID", "");
        orderId = orderObj.optString("orderID", "");
        code = orderObj.optInt("code", 0);
        cl_req_code = orderObj.optInt("cl_req_code", 1);
        side = orderObj.optString("side", "");
        curPosSide = orderObj.optString("curPosSide", "");
        currency = orderObj.optString("currency", "");
        action = orderObj.optString("action", "");
        ordStatus = orderObj.optString("ordStatus", "");
        ordType = orderObj.optString("ordType", "");
        timeInForce = orderObj.optString("timeInForce", "");
        posTpSlPattern = orderObj.optString("posTpSlPattern", "");
        // Only Limit orders get fillPrice and fillPriceString here; other types leave fillPrice as
        // it was until getFillPriceStr runs.
        if (ordType.equals("Limit")) {
            fillPrice = isTwoWaySymbol
                    ? DecimalUtils.safeDouble(orderObj.optString("priceRp", "0"), 0)
                    : orderObj.optDouble("priceEp", 0) / priceScale;
            fillPriceString =
                    DecimalUtils.safeFixed(fillPrice, pricePrecision);
        }
        pegPriceType = orderObj.optString("pegPriceType", "Unspecified");
        posSide = orderObj.optString("posSide", "Merged");
        rationScale = Math.pow(10, ConfigManager.getInstance().contractRatioScaleBySymbol(symbol));
        orderListStatus = orderObj.optString("orderListStatus", "");
        orderListType = orderObj.optString("orderListType", "");
        orderListID = orderObj.optString("orderListID", "");
        // Two-way symbols send real-valued strings; each price is parsed with a 0 fallback and
        // multiplied by priceScale, e.g. priceRp "50000.5" with priceScale 10000 gives priceEp
        // 500005000, matching the form the other branch reads directly.
        if (isTwoWaySymbol) {
            // 需要显示价格
            double priceValue = DecimalUtils.safeDouble(orderObj.optString("priceRp", "0"), 0);
            price = DecimalUtils.safeFixed(priceValue, pricePrecision);
            priceEp = DecimalUtils.multiply(priceValue, priceScale);
            stopPxEp = DecimalUtils.multiply(DecimalUtils.safeDouble(orderObj.optString(
                    "stopPxRp", "0"), 0), priceScale);
            pegOffsetValueEp = DecimalUtils.multiply(DecimalUtils.safeDouble(orderObj.optString(
                    "pegOffsetValueRp", "0"), 0), priceScale);
            pegOffsetProportionEr = DecimalUtils.multiply(DecimalUtils.safeDouble(orderObj.optString("pegOffsetProportionRr", "0")), rationScale);
            String takeProfitRpStr = orderObj.optString("takeProfitRp", "0");
            takeProfitEp = DecimalUtils.multiply(DecimalUtils.safeDouble(takeProfitRpStr, 0), priceScale);
            String stopLossRpStr = orderObj.optString("stopLossRp", "0");
            stopLossEp = DecimalUtils.multiply(DecimalUtils.safeDouble(stopLossRpStr, 0), priceScale);
            orderQtyStr = orderObj.optString("orderQty");
            orderQty = DecimalUtils.safeDouble(orderQtyStr, 0);
            cumQtyStr = orderObj.optString("cumQty");
            cumQty = DecimalUtils.safeDouble(cumQtyStr, 0);
            filledStr = cumQtyStr;
            filled = cumQty;
            // leavesQty is the unfilled quantity, kept both as the original string and as a
            // number.
            String leavesQty = orderObj.optString("leavesQty");
            remaining = DecimalUtils.safeDouble(leavesQty, 0);
            remainingStr = leavesQty;

            // Executed value is scaled by the currency value scale, not by priceScale, because it
            // is a value rather than a price.
            double execValue = DecimalUtils.safeDouble(orderObj.optString("execValueRv", ""), 0);
            execValueEv = DecimalUtils.multiply(execValue, scale);

            tpTimeInForce = orderObj.optString("tpTimeInForce");
            slTimeInForce = orderObj.optString("slTimeInForce");
            double tpPrice = DecimalUtils.safeDouble(orderObj.optString("tpPxRp", "0"));
            double slPrice = DecimalUtils.safeDouble(orderObj.optString("slPxRp", "0"));
            takeProfitRp = DecimalUtils.safeDouble(takeProfitRpStr);
            stopLossRp = DecimalUtils.safeDouble(stopLossRpStr);
            tpPxEp = DecimalUtils.multiply(tpPrice, priceScale);
            slPxEp = DecimalUtils.multiply(slPrice, priceScale);

            double displayQtyRq = DecimalUtils.safeDouble(orderObj.optString("displayQty", "0"));
            displayQty = displayQtyRq;
        } else {
            pegOffsetProportionEr = orderObj.optDouble("pegOffsetProportionEr", 0);
            priceEp = orderObj.optDouble("priceEp", 0);
            price = DecimalUtils.safeFixed(priceEp / priceScale, pricePrecision);

            stopPxEp = orderObj.optDouble("stopPxEp", 0);
            pegOffsetValueEp = orderObj.optDouble("pegOffsetValueEp", 0);
            takeProfitEp = orderObj.optDouble("takeProfitEp", 0);
            stopLossEp = orderObj.optDouble("stopLossEp", 0);
            tpPxEp = orderObj.optDouble("tpPxEp", 0);
            slPxEp = orderObj.optDouble("slPxEp", 0);
            long orderQtyValue = orderObj.optLong("orderQty", 0);
            orderQtyStr = String.valueOf(orderQtyValue);
            orderQty = orderQtyValue;
            displayQty = orderObj.optInt("displayQty", 0);
            long leavesQty = orderObj.optLong("leavesQty", 0);
            // This local shadows the cumQty field; the field is assigned from it a few lines
            // below.
            long cumQty = orderObj.optLong("cumQty", 0);

            filledStr = String.valueOf(cumQty);
            remainingStr = String.valueOf(leavesQty);
            cumQtyStr = String.valueOf(cumQty);

            this.filled = cumQty;
            this.remaining = leavesQty;
            this.cumQty = cumQty;
            execValueEv = orderObj.optLong("execValueEv", 0);
        }
        // Runs after both branches have set stopPxEp and pegOffsetValueEp, which calcStopPx needs.
        stopPx =
                calcStopPx(ordType, stopPxEp, pricePrecision, pegPriceType, pegOffsetValueEp, priceScale);
        execInst = orderObj.optString("execInst", "");
        execStatus = orderObj.optString("execStatus", "");
        actionTimeNs = orderObj.optLong("actionTimeNs", 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINESE);
        // actionTime keeps the text before the first dot of the formatted time, while dateString
        // keeps the whole string.
        String date = TimeUtils.timeStr(actionTimeNs / 1000000, "MM-dd HH:mm:ss");
        String[] parts = date.split("\\.");
        actionTime = parts[0];
        dateString = date;

        // Cumulative value follows the same split as the other value fields: two-way symbols scale
        // cumValueRv, others read cumValueEv as sent.
        if (isTwoWaySymbol) {
            double execCumValue = DecimalUtils.safeDouble(orderObj.optString("cumValueRv", ""), 0);
            cumValueEv = DecimalUtils.multiply(execCumValue, scale);
        } else {
            cumValueEv = orderObj.optDouble("cumValueEv", 0);
        }

        // Uses the cumQty field, which both branches have set by this point.
        fillPriceStr = calcFillPrice(cumQty, cumValueEv, sideMap, scale, multiMap, pricePrecision);
        stopDirection = orderObj.optString("stopDirection", "");
        stopDirectionSymbol = getDirection(stopDirection, pegPriceType);
        trigger = orderObj.optString("trigger", "");
        tpTrigger = orderObj.optString("tpTrigger", "");
        slTrigger = orderObj.optString("slTrigger", "");
        // getTriggerType returns a pair: index 0 is the full trigger name, index 1 the short
        // prefix used in trigger-price text.
        triggerType = getTriggerType(trigger)[0];
        triggerTp = getTriggerType(trigger)[1];
        // Zero or negative take-profit and stop-loss prices display as "-".
        if (takeProfitEp <= 0) {
            takeProfitPrice = "-";
        } else {
            takeProfitPrice =
                    DecimalUtils.safeFixed(takeProfitEp * 1.0 / priceScale, pricePrecision);
        }

        if (stopLossEp <= 0) {
            stopLossPrice = "-";
        } else {
            stopLossPrice = DecimalUtils.safeFixed(stopLossEp * 1.0 / priceScale, pricePrecision);
        }

        // Must run after stopDirectionSymbol and triggerTp exist, because activationPrice is built
        // from them, e.g. "LP" + "≤" + "50000".
        activationPriceValue =
                calcActivationPrice(pegPriceType, stopPxEp, pegOffsetValueEp, pricePrecision,
                        priceScale);
        if (!activationPriceValue.equals("--")) {
            activationPrice = triggerTp + stopDirectionSymbol + activationPriceValue;
        }
        // Non-stop order types give "--", so triggerPriceStr becomes "--" and triggerPriceValue
        // keeps its "--" default.
        if (stopPx.equals("--")) {
            triggerPriceStr = stopPx;
        } else {
            triggerPriceStr = triggerTp + stopDirectionSymbol + PriceFormatter.INSTANCE.displayPrice(stopPx);
            triggerPriceValue = stopPx;
            // pegPriceType defaults to "Unspecified", so this is skipped only when the JSON
            // supplies an empty string. The | operators bind tighter than &&, so the result
            // matches isTrailingStopOrder.
            if (!pegPriceType.isEmpty()) {
                isTrail = ordType.equals("Stop") |
                        ordType.equals("StopLimit") |
                        ordType.equals("StopAsLimit") &&
                                TrailingType.isValid(pegPriceType) &&
                                (ordStatus.equals("Inactive") || ordStatus.equals("Untriggered"));
            }
        }
    }

    /**
     * Computes (cumValue / (cumQty × scale × multiMap)) raised to sideMap, so 1 gives the value
     * per contract and -1 its reciprocal. Example: cumValue 5000000000, scale 1e8, cumQty 1,
     * multiMap 1 gives 50, or 0.02 with sideMap -1. A zero in any divisor input or in cumValue
     * returns "--".
     */
    private String calcFillPrice(double cumQty, double cumValue, long sideMap, double scale,
                                 double multiMap, int precision) {
        if (cumValue == 0 || cumQty == 0 || multiMap == 0) {
            return "--";
        }
        double fillPrice;
        fillPrice = Math.pow(cumValue / (cumQty * scale * multiMap),
                sideMap);
        return DecimalUtils.safeFixed(fillPrice, precision);
    }

    /**
     * Any trigger other than the last-price and mark-price variants, including "" or an unknown
     * value, maps to index price and "IP".
     */
    private String[] getTriggerType(String trigger) {
        String triggerType;
        String triggerTp;
        if (trigger.equals("ByLastPrice") || trigger.equals("ByLastPriceLimit")) {
            triggerType = "LastPrice";
            triggerTp = "LP";
        } else if (trigger.equals("ByMarkPrice") || trigger.equals("ByMarkPriceLimit")) {
            triggerType = "MarkPrice";
            triggerTp = "MP";
        } else {
            triggerType = "Index price";
            triggerTp = "IP";
        }

        return new String[]{triggerType, triggerTp};
    }

    /**
     * Trailing take-profit peg types invert the comparison symbol: Rising shows "≤" and Falling
     * "≥", the opposite of other orders. Directions other than Rising or Falling return "" in both
     * cases.
     */
    private String getDirection(String direction, String pegPriceType) {
        String stopDirectionSymbol = "";
        if (pegPriceType != null) {
            // trailing take-profit orders show the inverted comparison
            if (pegPriceType.equals("TrailingTakeProfitPeg") || pegPriceType.equals("TrailingTakeProfitByProportionPeg")) {
                if (direction.equals("Rising")) {
                    stopDirectionSymbol = "≤";
                } else if (direction.equals("Falling")) {
                    stopDirectionSymbol = "≥";
                }
                return stopDirectionSymbol;
            }
        }
        if (direction.equals("Rising")) {
            stopDirectionSymbol = "≥";
        } else if (direction.equals("Falling")) {
            stopDirectionSymbol = "≤";
        }
        return stopDirectionSymbol;
    }

    /**
     * TrailingTakeProfitPeg subtracts the fixed offset, e.g. stopPxEp 510000000 minus 10000000
     * with priceScale 10000 gives 50000; the proportional peg uses stopPxEp unchanged; every other
     * peg type returns "--".
     */
    private String calcActivationPrice(String pegPriceType, double stopPxEp, double pegOffsetValueEp,
                                       int pricePrecision, long priceScale) {
        if (pegPriceType.equals("TrailingTakeProfitPeg")) {
            return DecimalUtils.safeFixed((stopPxEp - pegOffsetValueEp) * 1.0 / priceScale,
                    pricePrecision);
        } else if (pegPriceType.equals("TrailingTakeProfitByProportionPeg")) {
            return DecimalUtils.safeFixed(stopPxEp * 1.0 / priceScale,
                    pricePrecision);
        } else {
            return "--";
        }
    }


    /**
     * Only Stop, StopLimit, LimitIfTouched and MarketIfTouched produce a price; other types return
     * "--". Unlike calcActivationPrice, both trailing take-profit peg types subtract
     * pegOffsetValueEp here.
     */
    private String calcStopPx(String ordType, double stopPxEp, int pricePrecision, String pegPriceType, double pegOffsetValueEp, long priceScale) {
        String stopPx = "--";
        if (ordType.equals("Stop") || ordType.equals("StopLimit") || ordType.equals(
                "LimitIfTouched") || ordType.equals("MarketIfTouched")) {
            if (pegPriceType == null) {
                stopPx = DecimalUtils.safeFixed((stopPxEp) / priceScale, pricePrecision);
            } else {
                if (pegPriceType.equals("TrailingTakeProfitPeg") ||
                        pegPriceType.equals("TrailingTakeProfitByProportionPeg")) {
                    stopPx = DecimalUtils.safeFixed((stopPxEp - pegOffsetValueEp) / priceScale, pricePrecision);
                } else {
                    stopPx = DecimalUtils.safeFixed(stopPxEp / priceScale, pricePrecision);
                }

            }
        }
        return stopPx;
    }

    public boolean isPlaceFromPosition() {
        return "FromPosition".equals(actionBy);
    }

    /**
     * Counts only Stop and MarketIfTouched, without consulting OrderType.isMarket.
     */
    public boolean isMarketOrder() {
        return this.ordType.equals("Stop") || this.ordType.equals("MarketIfTouched");
    }

    public boolean isLimit() {
        return this.ordType.equals("Limit");
    }

    public boolean isPartialOrder() {
        return StringUtil.equalsIgnoreCase(posTpSlPattern, "Partial");
    }

    public boolean isPilot() {
        return "PUSD".equals(currency);
    }

    // ordType == StopLimit || ordType == LimitIfTouched,
    public boolean isConditionLimitOrder() {
        return this.ordType.equals("StopLimit") || this.ordType.equals("LimitIfTouched");
    }

    /**
     * Matches either execution instruction case-insensitively.
     */
    public boolean isReduceOnlyOrder() {
        return "reduceOnly".equalsIgnoreCase(execInst) || "CloseOnTrigger".equalsIgnoreCase(execInst);
    }

    /**
     * A position-placed, untriggered, non-trailing order counts as stop-loss when the trigger
     * moves against the position: falling for a Buy position or rising for a Sell position.
     * isTakeProfitOrder below uses the opposite pairs.
     */
    public boolean isStopLossOrder() {
        boolean conditionsMet = "FromPosition".equals(actionBy)
                && ordStatus.equals("Untriggered")
                && !isTrailingStopOrder();

        return conditionsMet && (
                (stopDirection.equals("Falling") && curPosSide.equals("Buy")) ||
                (stopDirection.equals("Rising") && curPosSide.equals("Sell"))
        );    }

    public boolean isTakeProfitOrder() {
        boolean conditionsMet = "FromPosition".equals(actionBy)
                && ordStatus.equals("Untriggered")
                && !isTrailingStopOrder();

        // Check the stopDirection and curPosSide conditions
        return conditionsMet && (
                (stopDirection.equals("Rising") && curPosSide.equals("Buy")) ||
                (stopDirection.equals("Falling") && curPosSide.equals("Sell"))
        );    }

    /**
     * True for non-rejected orders with a valid action whose status is new, partially filled or
     * unfilled and whose type is Limit or LimitIfTouched.
     */
    public boolean isUnDealLimitOrder() {
        if (OrderEventType.isValid(action) && !OrderStatus.isExecRejected(execStatus)) {
            return (OrderStatus.isNewOrPartiallyFilled(ordStatus) || OrderStatus.isUnfilled(ordStatus))
                && ("Limit".equals(ordType) || "LimitIfTouched".equals(ordType));
        }
        return false;
    }

    /**
     * Requires a valid action, no execution rejection, a normal or conditional order type and an
     * unfilled status; anything else returns false.
     */
    public boolean isActiveOrder() {
        if (OrderEventType.isValid(action) &&
            !OrderStatus.isExecRejected(execStatus)) {
            boolean isNormal = OrderType.isNormal(ordType);
            boolean isConditional = OrderType.isConditional(ordType);
            if ((isNormal || isConditional)
                && OrderStatus.isUnfilled(ordStatus)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for non-rejected conditional orders with a valid action that have not yet
     * triggered.
     */
    public boolean isContractConditionalOrder() {
        if (OrderEventType.isValid(action)) {
            if (!OrderStatus.isExecRejected(execStatus)) {
                if (OrderType.isConditional(ordType)) {
                    return OrderStatus.isUntriggered(ordStatus);
                }
            }
        }
        return false;
    }

    /**
     * An order whose display quantity equals its full quantity, or is zero, is not an iceberg.
     */
    public boolean isIcebergOrder() {
        return displayQty > 0 && displayQty != orderQty;
    }

    /**
     * Requires a stop-style type, a peg type accepted by TrailingType and a status of Inactive or
     * Untriggered.
     */
    public boolean isTrailingStopOrder() {
        return (ordType.equals("Stop") ||
                ordType.equals("StopLimit") ||
                ordType.equals("StopAsLimit")) &&
                TrailingType.isValid(pegPriceType) && (ordStatus.equals("Inactive") || ordStatus.equals("Untriggered"));
    }

    /**
     * Waiting trailing take-profit orders show their activation price text; other conditional
     * orders show the trigger text, and non-conditional orders show "--".
     */
    public String getTriggerPriceCondition() {
        if (!isContractConditionalOrder()) {
            return "--";
        }
        if ("Untriggered".equals(ordStatus) || "Inactive".equals(ordStatus)) {
            if ("TrailingTakeProfitPeg".equals(pegPriceType)
            || "TrailingTakeProfitByProportionPeg".equals(pegPriceType)) {
                return activationPrice;
            }
        }
        return triggerPriceStr;
    }

    /**
     * Mirrors getTriggerPriceCondition but returns the bare price string without the trigger
     * prefix or direction symbol.
     */
    public String getTriggerPriceValue() {
        // 因为 activationPrice 是显示转换是后的价格了，而 stopPx 是后台给的数值
        if (!isContractConditionalOrder()) {
            return "--";
        }
        if ("Untriggered".equals(ordStatus) || "Inactive".equals(ordStatus)) {
            if ("TrailingTakeProfitPeg".equals(pegPriceType)
                || "TrailingTakeProfitByProportionPeg".equals(pegPriceType)) {
                return activationPriceValue;
            }
        }
        return triggerPriceValue;
    }

    public String getRealizedPnlStr() {
        String contractCurrency = ConfigManager.getInstance().contractCurrency(symbol);
        double realizedPnl = 0;
        int valueScale = ConfigManager.getInstance().currencyValueScale(contractCurrency);
        int display = ConfigManager.getInstance().contractSideMap(symbol) == -1 ? 8 : 2;
        return DecimalUtils.floorStr(realizedPnl, valueScale, display);
    }
}
