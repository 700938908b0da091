/*
 * Converts a raw spot order (TWOOrderModel) into formatted strings and answers questions about it.
 * The constructor looks up the symbol's ProductConfig, divides each integer-encoded price or
 * quantity by a power of ten and formats it to the product's precision. qtyType chooses between
 * base-quantity and quote-quantity figures. The getters then read those strings back, turning zero
 * into "-" and market orders into a fixed label. The is-methods classify the order from ordType,
 * ordStatus and action.
 */
package com.selnenor.app.manager.market.item;

import androidx.annotation.Keep;

import app.util.TimeUtils;
import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.wallet.item.TWOOrderModel;

import app.product.ProductConfig;

import java.io.Serializable;

import app.trade.order.OrderEventType;
import app.trade.order.OrderStatus;
import app.trade.order.OrderType;

import app.market2.MarketManager;

import app.util.currency.CurrencyUtils;

@Keep
public class TSpotOrderModel implements Serializable {
    public String symbolAllName = "";//币币
    public String symbolNum = "";
    public String unitCurrency = "";
    public String state = "";
    public String amount = "";//委托数量
    public String timeShow = "";
    public String  side = "";
    public String fillPri = "0.00";
    public String  trigger = "0.00";
    public String filledAndRemaining = "";//成交数量/剩余
    public long time = 0;
    public String orderID = "";
    public String ordType = "";
    public String toSymbol = "";
    public String price = "";

    public String triggerType = "";
    public String execFee = "0";

    /**
     * Raw display quantity copied unscaled from the source order; any positive value makes
     * isIceberg true.
     */
    public double displayQtyEv;
    public String displayQtyStr;


    public String ordStatus;

    public String filledAmount = "";//交易额
    public String orderSizeStr = "";
    public String symbol;
    public String baseCurrency;
    public String quoteCurrency;
    public String qtyType = "";
    public String action;
    /**
     * Raw integer-encoded limit price, kept alongside the formatted price string.
     */
    public long priceEp;

    public String feeCurrency;
    public long cumFeeEv;

    public TSpotOrderModel() {
    }

    /**
     * Only symbol is set before the config lookup; if the symbol has no spot product config, the
     * constructor returns early and every other field keeps its initializer (empty strings, "0.00"
     * prices, nulls, zeros).
     */
    public TSpotOrderModel(TWOOrderModel model) {
        boolean isMarket = OrderType.isMarket(model.ordType);
        symbol = model.symbol;
        ProductConfig config = ConfigManager.getInstance().getSpotProductsBySymbol(model.symbol);
        if (config == null) {
            return;
        }
        // Base quantities use baseQtyPrecision digits, quote amounts quoteQtyPrecision and prices
        // pricePrecision; priceScale is the power of ten behind every Ep field, and assetEVScale
        // the one behind base-asset Ev quantities.
        int valueScale = config.quoteQtyPrecision;
        int scale = config.baseQtyPrecision;

        int priceScale = config.pricePrecision;
        int priceEpScale = config.priceScale;
        int assetEVScale= ConfigManager.getInstance().currencyValueScale(config.baseCurrency);
        this.priceEp=model.priceEp;
        this.ordStatus=model.ordStatus;
        this.action=model.action;
        // Example: priceEp 2950000 with priceScale 4 divides to 295.0, which safeFixed then
        // renders with pricePrecision digits.
        this.price = DecimalUtils.safeFixed(model.priceEp / Math.pow(10.0, priceEpScale), priceScale);
        this.quoteCurrency = model.quoteCurrency;
        this.baseCurrency = model.baseCurrency;
        this.qtyType = model.qtyType;
        this.displayQtyEv=model.displayQty;

        // qtyType from the source order must not be null, since equals is called on it; any value
        // other than "ByBase" takes the quote branch.
        if (this.qtyType.equals("ByBase")) {
            this.symbolAllName = model.symbol;
            this.symbolNum = DecimalUtils.safeFixed((model.baseQtyEv * 1.0) / Math.pow(10.0, assetEVScale), scale);
            this.side = model.side;
            this.unitCurrency = model.baseCurrency;
            this.state = model.ordStatus;
            this.fillPri = DecimalUtils.safeFixed((model.avgPriceEp * 1.0) / Math.pow(10.0, priceEpScale), priceScale);
            this.trigger = DecimalUtils.safeFixed((model.stopPxEp * 1.0) / Math.pow(10.0, priceEpScale), priceScale);
            // Maps stopDirection to a comparison sign: Rising gives ≥, Falling gives ≤, anything
            // else gives an empty string; stopDirection must be non-null.
            this.triggerType = model.stopDirection.equals("Rising")?"≥":model.stopDirection.equals("Falling")?"≤":"";
            this.ordType = model.ordType;
            this.orderID = model.orderID;
            this.time = model.createTimeNs;

            // Filled/remaining pair, e.g. cumBaseQtyEv 50000000 and leavesBaseQtyEv 150000000 with
            // an asset scale of 8 give 0.5 and 1.5 before formatting.
            this.filledAndRemaining = DecimalUtils.safeFixed((model.cumBaseQtyEv * 1.0) / Math.pow(10.0, assetEVScale), scale) + "/" + DecimalUtils.safeFixed((model.leavesBaseQtyEv * 1.0) / Math.pow(10, assetEVScale), scale);
            this.filledAmount = DecimalUtils.safeFixed((model.cumBaseQtyEv * 1.0) / Math.pow(10.0, assetEVScale), scale);
            this.orderSizeStr = DecimalUtils.safeFixed((model.baseQtyEv * 1.0) / Math.pow(10.0, assetEVScale), scale);
            this.displayQtyStr = DecimalUtils.safeFixed((model.displayQty) / Math.pow(10.0, assetEVScale), scale);


        } else {
            // Quote branch: amounts are in the quote currency, and the quote Ev values here are
            // divided by 10^priceScale, not an asset scale, and formatted with quoteQtyPrecision.
            this.price = DecimalUtils.safeFixed(model.priceEp / Math.pow(10.0, priceEpScale), priceScale);
            this.symbolNum = DecimalUtils.safeFixed((model.quoteQtyEv * 1.0) / Math.pow(10.0, priceEpScale), valueScale);
            this.side = model.side;
            this.unitCurrency = model.quoteCurrency;
            this.state = model.ordStatus;
            this.symbolAllName = model.symbol;
            this.fillPri = DecimalUtils.safeFixed((model.avgPriceEp * 1.0) / Math.pow(10.0, priceEpScale), priceScale);
            this.trigger = DecimalUtils.safeFixed((model.stopPxEp * 1.0) / Math.pow(10.0, priceEpScale), priceScale);
            this.ordType = model.ordType;
            this.orderID = model.orderID;
            this.time = model.createTimeNs;
            this.triggerType = model.stopDirection.equals("Rising")?"≥":model.stopDirection.equals("Falling")?"≤":"";
            this.filledAndRemaining = DecimalUtils.safeFixed((model.cumQuoteQtyEv * 1.0) / Math.pow(10.0, priceEpScale), valueScale) + "/" + DecimalUtils.safeFixed((model.leavesQuoteQtyEv * 1.0) / Math.pow(10, priceEpScale), valueScale);
            this.filledAmount = DecimalUtils.safeFixed((model.cumQuoteQtyEv * 1.0) / Math.pow(10.0, priceEpScale), valueScale);
            this.orderSizeStr = DecimalUtils.safeFixed((model.quoteQtyEv * 1.0) / Math.pow(10.0, priceEpScale), valueScale);

            // The visible quantity is turned into quote value: displayQty in base units times the
            // scaled limit price, e.g. 2 base units at 295.0 give 590.0.
            this.displayQtyStr = DecimalUtils.safeFixed(DecimalUtils.multiply((model.displayQty) / Math.pow(10.0, assetEVScale),model.priceEp/ Math.pow(10.0, priceEpScale)), valueScale);
        }
        // createTimeNs is nanoseconds, so dividing by 1,000,000 gives milliseconds for TimeUtils;
        // the pattern without a year is used when isSameYear reports true.
        long time = model.createTimeNs/1000000;
        if (TimeUtils.isSameYear(time)) {
            this.timeShow = TimeUtils.timeStr(time, "MM-dd HH:mm:ss");
        } else {
            this.timeShow = TimeUtils.timeStr(time, "yyyy-MM-dd HH:mm:ss");
        }
        // Fee fields are copied raw in both branches and formatted later by getCumFeeStr.
        this.cumFeeEv=model.cumFeeEv;
        this.feeCurrency=model.feeCurrency;


    }

    /**
     * Conditional orders price at the trigger for LimitIfTouched and at the limit price otherwise,
     * plain limit orders at the limit price, and any other type at the spot index price from
     * MarketManager.
     */
    public double calculateOrderPrice() {
        if (this.isConditionalOrder()) {
            return ordType.equalsIgnoreCase("LimitIfTouched")? DecimalUtils.safeDouble(trigger): DecimalUtils.safeDouble(price);
        }else if (isLimitOrder()) {
            return DecimalUtils.safeDouble(price);
        } else {
            return MarketManager.getInstance().getSpotSymbolIndexPrice(symbol);
        }
    }

    /**
     * Scales the raw accumulated fee by the fee currency's display rules and appends that
     * currency's display name after a space.
     */
    public String getCumFeeStr(){
        return CurrencyUtils.scaleValueToAssetDisplayStr(feeCurrency,cumFeeEv)+" " +ConfigManager.getInstance().getSpotDisplayCurrencyName(feeCurrency);
    }

    /**
     * An average fill price that parses to zero is shown as "-".
     */
    public String getFillPriceStr(){
        double avgPrice= DecimalUtils.parseDoubleSafe(fillPri);
        if(avgPrice==0){
            return "-";
        }else{
            return fillPri;
        }
    }

    /**
     * True only when the filled amount parses to a number above zero.
     */
    public boolean hasFill(){
        double filledVal= DecimalUtils.parseDoubleSafe(filledAmount);
        return filledVal>0;
    }

    public boolean isIceberg(){
        return displayQtyEv>0;
    }

    public boolean isConditionalOrder(){
        return OrderType.isConditional(ordType);
    }
    public boolean isMarketOrder(){
        return OrderType.isMarket(ordType);
    }

    public boolean isLimitOrder(){
        return OrderType.isLimit(ordType);
    }

    /**
     * True only for a valid action, a status that is new, partially filled or unfilled, and an
     * ordType of exactly "Limit" or "LimitIfTouched" (case-sensitive, unlike isEditSupport).
     */
    public boolean isUnDealLimitOrder(){
        if(OrderEventType.isValid(action)&&(OrderStatus.isNewOrPartiallyFilled(ordStatus)||OrderStatus.isUnfilled(ordStatus))&&("Limit".equals(ordType)||"LimitIfTouched".equals(ordType))){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Market orders are never editable; for every other type, including conditional ones, the
     * answer depends only on the status being new or partially filled.
     */
    public boolean isEditSupport(){
        if(ordType.equalsIgnoreCase("Market")){
            return false;
        }else{
            return OrderStatus.isNewOrPartiallyFilled(ordStatus);
        }
    }

    public String getTriggerPriceStr(){
        double triggerVal= DecimalUtils.parseDoubleSafe(trigger);
        if(triggerVal==0){
            return "-";
        }else{
            return trigger;
        }
    }

    /**
     * Market and ProtectedMarket orders show "Market" and a zero price shows "-"; a nonzero price
     * is returned only when the symbol is in the configured spot symbol list, otherwise an empty
     * string.
     */
    public String getOrderPriceStr(){
        if(OrderType.isMarket(ordType)||"ProtectedMarket".equalsIgnoreCase(ordType)){
            return "Market";
        }else{
            double priceDouble=DecimalUtils.parseDoubleSafe(price);
            if(priceDouble==0){
                return "-";
            }else{
                if(ConfigManager.getInstance().spotSymbols().contains(symbolAllName)){
                    return price;
                }else{
                    return "";
                }
            }

        }
    }
}
