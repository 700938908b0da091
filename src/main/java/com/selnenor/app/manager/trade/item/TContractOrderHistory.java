/*
 * Parses a contract order history response into order rows, each with its list of fills, and
 * precomputes the display strings. The outer parseJson reads total and rows and hands each row
 * object to the item's parseJson along with the isTwoWaySymbol flag. For two-way symbols the item
 * reads string Rq/Rp/Rv fields and scales them up into the Ep/Ev doubles; otherwise it reads the
 * Ep/Ev numbers directly, so later formatting is shared. Scales and precisions come from
 * ConfigManager, keyed by symbol. calFillValueStr and calIcebergQty depend on state set by
 * parseJson, so they must be called after it.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import app.util.TimeUtils;

import app.util.currency.CurrencyUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.leverage.ContractSizeCalculator;

@Keep
public class TContractOrderHistory implements Serializable {
    /**
     * parseJson only appends, so parsing twice into the same instance adds the rows again.
     */
    public ArrayList<TContractOrderHistoryItem> rows = new ArrayList<>();
    /**
     * Declared as a double but read with optInt, so it always holds a whole number, and 0 when the
     * key is absent.
     */
    public double total;

    /**
     * Any exception, such as malformed JSON, is caught and printed. Rows added before the failure
     * stay in the list.
     */
    public void parseJson(String json, boolean isTwoWaySymbol) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            total = jsonObject.optInt("total");
            JSONArray ja_rows = jsonObject.optJSONArray("rows");
            // A null or empty rows array leaves the list unchanged.
            if (ja_rows != null && ja_rows.length() > 0) {
                JSONObject each;
                for (int i = 0; i < ja_rows.length(); i++) {
                    // optJSONObject gives null for a non-object entry. The item's parse then
                    // throws, and the outer catch ends the loop.
                    each = ja_rows.optJSONObject(i);
                    TContractOrderHistoryItem item = new TContractOrderHistoryItem();
                    item.parseJson(each, isTwoWaySymbol);
                    rows.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One order. Its raw fields are filled by parseJson, and its display strings are filled partly
     * there and partly by the cal* methods.
     */
    @Keep
    public static class TContractOrderHistoryItem implements Serializable {
        public long createdAt;
        public long updatedAt;
        public double totalPnlEv;
        public int side;
        public int stopDirection;
        public int pegPriceType;
        public double execQty;
        public double orderQty;
        public double priceEp;
        public double stopPxEp;
        public int ordStatus;
        public double execStatus;
        public String clOrdId;
        public double orderValueEv;
        public double avgTransactPriceEp; //avgPrice
        public String symbol = "";
        public int trigger;
        public double cumValueEv;
        public double execPriceEp; //similar to avgPrice
        public double leavesValueEv;
        public double leavesQty;
        public int tradeType;
        /**
         * Starts at 0, and parseJson may remap 0 to -11 for liquidation orders.
         */
        public int ordType = 0;
        public String orderId;
        public int posSide;
        public double displayQty;
        public List<TContractOrderFilledModel> orderDetailsVos = new ArrayList<>();

        /**
         * Kept so that the cal* methods can branch on the symbol kind without being passed the
         * flag again.
         */
        public boolean isTwoWaySymbol;

        public String orderQtyStr = "--";
        public String execQtyStr = "--";
        public String execQtyValueStr; // 成交价值
        public String orderQtyValueStr; // 委托价值
        public String leaveQtyValueStr; // 剩余价值
        public String execPriceStr = "--";
        public String quoteCurrency;
        public String baseSymbol;
        /**
         * The power of ten between an Ep price and the real price. For example, priceEp 250000000
         * with scale 4 is 25000.0.
         */
        public int priceScale;
        public int quotePrecision;
        public boolean isLiq = false;
        public boolean isFilled = false;

        /**
         * Holds the display name of the contract's settlement currency once parsed.
         */
        public String margin = "--";
        /**
         * Order types 1, 3, 5 and 14 show "Market" whatever their price. A zero price shows "-",
         * and a symbol missing from the configured contract list shows an empty string.
         */
        private String getOrderPrice() {
            if (ordType == 1 || ordType == 3 || ordType == 5 || ordType == 14) {
                return "Market";
            } else {
                if (priceEp == 0) {
                    return "-";
                } else {
                    if (!ConfigManager.getInstance().contractSymbols().contains(symbol)) {
                        return "";
                    }
                    return NumberUtils.floorStr(priceEp, ConfigManager.getInstance().contractPriceScale(symbol), ConfigManager.getInstance().pricePrecision(symbol));
                }
            }
        }

        /**
         * Returns "-" when there is no stop direction or no stop price, and "" for an unknown
         * symbol. Trigger 1 adds "(MP)", 2 adds "(IP)", and every other value, including 0, adds
         * "(LP)".
         */
        private String getTriggerPrice() {
            if (0 == stopDirection || stopPxEp == 0) {
                return "-";
            } else {
                if (!ConfigManager.getInstance().contractSymbols().contains(symbol)) {
                    return "";
                }
                String unitStr = 1 == trigger ? "(MP)" : 2 == trigger ? "(IP)" : "(LP)";
                return NumberUtils.floorStr(stopPxEp, ConfigManager.getInstance().contractPriceScale(symbol), ConfigManager.getInstance().pricePrecision(symbol)) + unitStr;
            }
        }

        /**
         * These stay "--" until parseJson assigns them.
         */
        public String timeStr = "--";
        public String updateTimeStr = "--";
        public String fillPrice = "--"; //成交均价
        public String orderPrice = "--";  //委托价格
        public String triggerPrice = "--";
        public String type = "--";  //类型
        public String status = "--"; //状态
        public String totalPnl = "--"; //已实现盈亏

        public boolean isIcebergOrder() {
            // A displayQty of 0, the default when it is absent, never counts as iceberg, and
            // neither does a display size equal to the full order.
            return displayQty > 0 && displayQty != orderQty;
        }
        public String icebergDisplayQty = "";
        /**
         * freeType chooses the unit: 1 is the base coin, 2 is the quote currency, and any other
         * value is the raw quantity. Unlike calFillValueStr, the price here comes from priceEp
         * alone, with no fallback when it is 0.
         */
        public void calIcebergQty(int freeType){
            if(freeType == 1){
                // top -> 计价币，底部 -> 单位张
                if(isTwoWaySymbol){
                    // Two-way symbols already count in coin, so the quantity is shown as is.
                    icebergDisplayQty = NumberUtils.doubleToString(displayQty);
                }else{
                    final double price = priceEp / Math.pow(10, priceScale);
                    final double value = ContractSizeCalculator.calSizeToCoin(symbol, price, displayQty);
                    icebergDisplayQty = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value, ConfigManager.getInstance().currencyValuePrecision(baseSymbol)));
                }
            }else if(freeType == 2){
                // 计价币 -> 底部，单位张 -> top
                final double price = priceEp / Math.pow(10, priceScale);
                final double value = ContractSizeCalculator.calQuoteCurrencyValue(symbol,price, displayQty);
                icebergDisplayQty = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value, quotePrecision));
            }else {
                icebergDisplayQty = NumberUtils.doubleToString(displayQty);
            }
        }

        //设置单位
        public void calFillValueStr(int freeType) {
            if (freeType == 1) {
                // 计价币
                if (isTwoWaySymbol) {
                    //币币的单位本身是 数量
                    execQtyValueStr = execQtyStr;
                    orderQtyValueStr = orderQtyStr;
                    // String.valueOf on a double keeps a trailing ".0" (5 becomes "5.0"), unlike
                    // the trimmed strings in the other branch.
                    leaveQtyValueStr = String.valueOf(leavesQty);
                } else {
                    // Price fallback chain: the average fill price, then the order price, then the
                    // exec price, then the stop price. For example, avg 0, priceEp 0 and
                    // execPriceEp 31000000 use 31000000.
                    double price = avgTransactPriceEp == 0 ? (priceEp == 0 ? execPriceEp : priceEp) : avgTransactPriceEp;
                    price = price == 0 ? stopPxEp : price;
                    double value1 = ContractSizeCalculator.calSizeToCoin(symbol, price / Math.pow(10, priceScale), execQty);
                    double value2 = ContractSizeCalculator.calSizeToCoin(symbol, price / Math.pow(10, priceScale), orderQty);
                    double value3 = ContractSizeCalculator.calSizeToCoin(symbol, price / Math.pow(10, priceScale), leavesQty);

                    // Coin values are rounded to the base currency's precision, and trailing zeros
                    // are then removed.
                    int precision = ConfigManager.getInstance().currencyValuePrecision(baseSymbol);
                    execQtyValueStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value1,precision)); // 成交价值
                    orderQtyValueStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value2,precision)); // 委托价值
                    leaveQtyValueStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value3,precision)); // 剩余价值
                }

            } else if (freeType == 2){
                // The same fallback chain as for coin values, so market orders with no fill price
                // still get a usable price.
                double price = avgTransactPriceEp == 0 ? (priceEp == 0 ? execPriceEp : priceEp) : avgTransactPriceEp;
                price = price == 0 ? stopPxEp : price;
                double value1 = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price / Math.pow(10, priceScale), execQty);
                double value2 = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price / Math.pow(10, priceScale), orderQty);
                double value3 = ContractSizeCalculator.calQuoteCurrencyValue(symbol, price / Math.pow(10, priceScale), leavesQty);

                execQtyValueStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed( value1,quotePrecision)); // 成交价值
                orderQtyValueStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value2,quotePrecision)); // 委托价值
                leaveQtyValueStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value3,quotePrecision)); // 剩余价值

            }else{
                //三种都是数量
                execQtyValueStr = execQtyStr; // 成交价值
                orderQtyValueStr = orderQtyStr; // 委托价值
                // The quantities are copied as they are, and the remaining one comes from a
                // double, so it keeps ".0".
                leaveQtyValueStr = String.valueOf(leavesQty); // 剩余价值
            }


        }

        /**
         * Field order matters: symbol is read first because baseSymbol, quoteCurrency, the scales
         * and the precisions all derive from it. If the key is absent, the default "" is kept.
         */
        public void parseJson(JSONObject jsonObject ,boolean isTwoWaySymbol) {
            this.isTwoWaySymbol = isTwoWaySymbol;
            symbol = jsonObject.optString("symbol", symbol);
            baseSymbol = SymbolUtils.toBase(symbol);
            quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
            quotePrecision = ConfigManager.getInstance().currencyValuePrecision(quoteCurrency);
            createdAt = jsonObject.optLong("createdAt");
            updatedAt = jsonObject.optLong("updatedAt");
            side = jsonObject.optInt("side");
            stopDirection = jsonObject.optInt("stopDirection");
            pegPriceType = jsonObject.optInt("pegPriceType");
            trigger = jsonObject.optInt("trigger");

            ordType = jsonObject.optInt("ordType");
            ordStatus = jsonObject.optInt("ordStatus");
            // The int status is widened into a double field.
            execStatus = jsonObject.optInt("execStatus");
            tradeType = jsonObject.optInt("tradeType");
            clOrdId = jsonObject.optString("clOrdId");
            orderId = jsonObject.optString("orderId");
            // An absent posSide becomes 3, not 0.
            posSide = jsonObject.optInt("posSide", 3); //默认值 3

            String currency = ConfigManager.getInstance().contractCurrency(symbol);
            priceScale = ConfigManager.getInstance().contractPriceScale(symbol);
            int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
            // The number of digits the Ev values carry for the contract's currency. Both the Rv
            // scaling and the PnL and fee formatting use it.
            int valuePrecision = ConfigManager.getInstance().currencyValueScale(currency);
            //根据 Scale  的配置
            int valuePrecision2 = ConfigManager.getInstance().contractSideMap(symbol) == -1 ? 8 : 2; //决定显示单位

            // Two-way rows send decimal strings. Prices are multiplied by 10^priceScale and values
            // by 10^valuePrecision, so they match the Ep/Ev form. For example, priceRp "25000.5"
            // with scale 4 becomes 250005000.
            if(isTwoWaySymbol){
                // The server string is kept verbatim for display, and an absent key gives "".
                orderQtyStr = jsonObject.optString("orderQtyRq", "");
                orderQty = NumberUtils.safeDouble(orderQtyStr, 0);
                displayQty = NumberUtils.safeDouble(jsonObject.optString("displayQtyRq", ""), 0);
                priceEp = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("priceRp")), Math.pow(10, priceScale));
                execQtyStr = jsonObject.optString("execQtyRq", "");
                execQty = NumberUtils.safeDouble(execQtyStr, 0);
                leavesQty = NumberUtils.safeDouble(jsonObject.optString("leavesQtyRq", ""), 0);
                execPriceEp = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("execPriceRp")), Math.pow(10, priceScale));
                orderValueEv = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("orderValueRv")), Math.pow(10, valuePrecision));
                leavesValueEv = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("leavesValueRv")), Math.pow(10, valuePrecision));
                cumValueEv = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("cumValueRv")), Math.pow(10, valuePrecision));
                stopPxEp = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("stopPxRp")), Math.pow(10, priceScale));
                totalPnlEv = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("totalPnlRv")), Math.pow(10, valuePrecision));
                avgTransactPriceEp = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("avgTransactPriceRp")), Math.pow(10, priceScale));
            }else{
                // Quantities are read with optInt, so any fraction is dropped. orderQtyStr then
                // comes from a double, so 10 shows as "10.0".
                orderQty = jsonObject.optInt("orderQty");
                orderQtyStr = String.valueOf(orderQty);
                // org.json's optDouble returns NaN for a missing key, so an absent price is NaN,
                // not 0, and the == 0 checks do not catch it.
                priceEp = jsonObject.optDouble("priceEp");
                execQty = jsonObject.optInt("execQty");
                execQtyStr = String.valueOf(execQty);
                leavesQty = jsonObject.optInt("leavesQty");
                execPriceEp = jsonObject.optDouble("execPriceEp");
                orderValueEv = jsonObject.optDouble("orderValueEv");
                leavesValueEv = jsonObject.optDouble("leavesValueEv");
                cumValueEv = jsonObject.optDouble("cumValueEv");
                stopPxEp = jsonObject.optDouble("stopPxEp");
                totalPnlEv = jsonObject.optDouble("totalPnlEv");
                avgTransactPriceEp = jsonObject.optDouble("avgTransactPriceEp");
                // An absent displayQty is 0, which makes isIcebergOrder false.
                displayQty = jsonObject.optInt("displayQty", 0);
            }

            JSONArray ja_rows = jsonObject.optJSONArray("orderDetailsVos");
            if (ja_rows != null && ja_rows.length() > 0) {
                JSONObject each;
                for (int i = 0; i < ja_rows.length(); i++) {
                    each = ja_rows.optJSONObject(i);
                    TContractOrderFilledModel item = new TContractOrderFilledModel();
                    // Each fill receives this order's scales and symbol, so that its own
                    // calFillValueStr can work without ConfigManager lookups for scale.
                    item.parseJson(each,isTwoWaySymbol,priceScale,valuePrecision,symbol,quotePrecision);
                    orderDetailsVos.add(item);
                }
            }

            margin = CurrencyUtils.getDisplayName(currency);

            //成交平均价格
            fillPrice = NumberUtils.floorStr(avgTransactPriceEp,  priceScale, pricePrecision);
            //下单价格
            orderPrice = getOrderPrice();
            triggerPrice = getTriggerPrice();
            //时间
            timeStr = TimeUtils.timeStr(createdAt, "yyyy-MM-dd HH:mm:ss");
            updateTimeStr = TimeUtils.timeStr(updatedAt, "yyyy-MM-dd HH:mm:ss");

            //pnl 已实现盈亏
            totalPnl = NumberUtils.floorStr(totalPnlEv, valuePrecision,valuePrecision2);
            //ask bid 成交价格
            execPriceStr = NumberUtils.floorStr(execPriceEp, priceScale, pricePrecision);

            // Fill strings are formatted here rather than in the fill's own parse, because
            // pricePrecision and valuePrecision2 exist only as locals of this method.
            for (TContractOrderFilledModel model : orderDetailsVos) {
                model.timeStr = TimeUtils.timeStr(model.transactTime,"yyyy-MM-dd HH:mm:ss");
                model.transactPriceStr = NumberUtils.floorStr(model.transactPriceEp, priceScale, pricePrecision);
                model.tradingPnlStr = NumberUtils.floorStr(model.tradingPnlEv, valuePrecision,valuePrecision2);
                model.tradingFeeStr = NumberUtils.floorStr(model.tradingFeeEv, valuePrecision,valuePrecision2);
                // Only two-way fills read ptFeeRv. One-way fills keep 0, so they show zero to 8
                // decimals.
                model.ptFeeStr = NumberUtils.safeFixed(model.ptFeeRv,8);
            }
            // ordType 0 together with tradeType 6 is rewritten to -11, which makes isLiq true on
            // the next line.
            if (0 == ordType && 6 == tradeType) {
                ordType = -11;
            }
            // ordType 为 -11 时表示强平
            isLiq = -11 == ordType;
            // Filled means exactly ordStatus 7. Other statuses leave this false.
            isFilled = 7 == ordStatus;
        }
    }

    /**
     * One fill of an order. The private fields copy the parent's context in parseJson, and
     * calFillValueStr needs them to convert transactQty.
     */
    @Keep
    public static class TContractOrderFilledModel implements Serializable {

    private boolean isTwoWaySymbol;
    private int priceScale;
    private String symbol;
    private int quotePrecision;

    public double tradingFeeEv;
    public String tradingFeeStr = "--";
    public String timeStr = "--";
    public long transactTime;
    public String transactPriceStr = "--";
    /**
     * 币币交易和全仓交易是使用 rq 字符串来获取 orderQty
     * 其余的则是所有
     */
    public double transactQty;
    /**
     * For two-way fills this is the raw server string. Otherwise it is String.valueOf of a double,
     * such as "3.0".
     */
    public String transactQtyRq;
    public String transactValueStr;
    public double transactPriceEp;
    public double tradingPnlEv;
    public double ptFeeRv;
    public String tradingPnlStr = "--";
    public double ptEquivFeeRv;
    public String ptFeeStr = "--";

    /**
     * Uses the same freeType coding as the order, priced at this fill's own transactPriceEp with
     * no fallback.
     */
    public void calFillValueStr(int freeType) {
        if (freeType == 1) {

            if (isTwoWaySymbol) {
                transactValueStr = transactQtyRq;
            } else {
                double value1 = ContractSizeCalculator.calSizeToCoin(symbol, transactPriceEp / Math.pow(10, priceScale), transactQty);
                // Coin value rounded to the base currency's precision, which is looked up here
                // from the stored symbol.
                transactValueStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value1,ConfigManager.getInstance().currencyValuePrecision(SymbolUtils.toBase(symbol)))); // 成交价值

            }
        } else if (freeType == 2){
            double value1 = ContractSizeCalculator.calQuoteCurrencyValue(symbol, transactPriceEp / Math.pow(10, priceScale), transactQty);
            transactValueStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(value1,quotePrecision)); // 成交价值

        }else{
            //三种都是数量
            transactValueStr = transactQtyRq; // 成交价值
        }


    }
    /**
     * Stores the context first, then reads either string Rq/Rp/Rv fields, scaled by 10^priceScale
     * or 10^valuePrecision, or the numeric fields directly. valuePrecision is only used for
     * scaling and is not stored.
     */
    public void  parseJson(JSONObject jsonObject,boolean isTwoWaySymbol,int priceScale, int valuePrecision,String symbol, int quotePrecision){
        transactTime = jsonObject.optLong("transactTime");
        this.isTwoWaySymbol = isTwoWaySymbol;
        this.priceScale = priceScale;
        this.symbol = symbol;
        this.quotePrecision = quotePrecision;
        if(isTwoWaySymbol){
            transactQtyRq = jsonObject.optString("transactQtyRq");
            transactQty = NumberUtils.safeDouble(transactQtyRq);
            transactPriceEp = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("transactPriceRp")), Math.pow(10, priceScale));

            tradingPnlEv = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("tradingPnlRv")), Math.pow(10, valuePrecision));
            tradingFeeEv = NumberUtils.multiply(NumberUtils.safeDouble(jsonObject.optString("tradingFeeRv")), Math.pow(10, valuePrecision));
            // optDouble gives NaN when the key is absent.
            ptFeeRv = jsonObject.optDouble("ptFeeRv");
        }else{
            // The long is widened to a double, so a fill quantity of 3 becomes 3.0 here and "3.0"
            // in transactQtyRq.
            transactQty = jsonObject.optLong("transactQty");
            transactQtyRq = String.valueOf(transactQty);
            transactPriceEp = jsonObject.optDouble("transactPriceEp");
            tradingPnlEv = jsonObject.optDouble("tradingPnlEv");
            tradingFeeEv = jsonObject.optDouble("tradingFeeEv");

        }

    }
}
}
