/*
 * Holds one spot order-history record whose Ep/Ev-named numbers are scaled integers, and converts
 * them into display strings. calcExtraMemberValue finds the spot product for symbol and returns
 * early if there is none, leaving the "--" defaults. Otherwise it divides each scaled value by a
 * power of ten and formats it to the product's display precision: the product's priceScale for
 * prices and quote amounts, and the base currency's value scale for base amounts. Prices go
 * through getOrderPrice and getTriggerPrice, and the iceberg size comes from displayQtyEv. Each
 * row of spotOrderDetailsVos is then rewritten with its own time, price, received, spent and fee
 * text.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import app.util.TimeUtils;
import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import app.product.ProductConfig;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.currency.CurrencyUtils;

@Keep
public class TSpotOrderHistoryItem implements Serializable {

    public String timeStr = "--";
    public long createTimeNs;
    public String symbol;
    public String displaySymbol = "--";

    public String side;
    public String filledAmount;
    public String amount;
    public String currency;
    public String orderID;

    public double avgPriceEp;
    public String fillPrice = "--";
    public double avgTransactPriceEp;
    public String orderPrice = "--";
    public double priceEp;
    public String triggerPrice = "--";
    public double stopPxEp;


    public String remainingAccount;

    public String type = "--";
    public String ordType;
    public String status = "--";
    public String ordStatus;

    public String qtyType;
    public double quoteQtyEv;
    public String baseQtyEv;
    public double displayQtyEv;
    public double cumBaseValueEv;
    public double cumQuoteValueEv;
    public double cumFeeEv;
    public String cumFee;
    public double leavesBaseQtyEv;
    public double leavesQuoteQtyEv;
    public String feeCurrency;
    public String stopDirection;
    public String execStatus;
    public String timeInForce;


    /**
     * Stays "--" unless displayQtyEv is positive, the same test isIceberg uses.
     */
    public String icebergQtyStr = "--";
    public ArrayList<TSpotOrderHistoryDetailModel> spotOrderDetailsVos;


    public void calcExtraMemberValue() {
        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product == null) { return; }

        int priceScale = product.priceScale;
        displaySymbol = product.displaySymbol;
        // A zero avgPriceEp shows "-"; otherwise floorStr is given the scaled price, priceScale
        // and the symbol's price precision.
        fillPrice = (avgPriceEp == 0) ? "-" : DecimalUtils.floorStr(avgPriceEp, priceScale, ConfigManager.getInstance().pricePrecision(symbol));
        orderPrice = getOrderPrice(this, priceScale);
        triggerPrice = getTriggerPrice(this, priceScale);

        // Divides the nanosecond creation time by 1,000,000 to get milliseconds before formatting.
        timeStr = TimeUtils.timeStr(createTimeNs / 1000000, "yyyy-MM-dd HH:mm:ss");
        type = ordType;
        status = ordStatus;

        // Two scales are in play: valueScale, taken from the base currency, un-scales base
        // quantities, and priceScale un-scales prices and quote quantities. Any qtyType other than
        // "ByBase" takes the quote branch. Example: "ByBase" with cumBaseValueEv 150000000,
        // valueScale 8 and qtyPrecise 4 gives filledAmount = safeFixed(1.5, 4).
        int valueScale = ConfigManager.getInstance().currencyValueScale(product.baseCurrency);
        int valuePrecise = product.quoteQtyPrecision;
        int qtyPrecise = product.baseQtyPrecision;
        filledAmount = qtyType.equals("ByBase") ?
                DecimalUtils.safeFixed(cumBaseValueEv / Math.pow(10, valueScale), qtyPrecise) :
                DecimalUtils.safeFixed(cumQuoteValueEv / Math.pow(10, priceScale), valuePrecise);

        // baseQtyEv arrives as a String, so it is parsed with safeDouble, with 0.0 as the fallback
        // argument, before scaling.
        amount = qtyType.equals("ByBase") ?
                DecimalUtils.safeFixed((DecimalUtils.safeDouble(baseQtyEv, 0.0)) / Math.pow(10, valueScale), qtyPrecise) :
                DecimalUtils.safeFixed(quoteQtyEv / Math.pow(10, priceScale), valuePrecise);

        currency = qtyType.equals("ByBase") ? product.baseCurrency : product.quoteCurrency;

        remainingAccount = qtyType.equals("ByBase") ?
                DecimalUtils.safeFixed(leavesBaseQtyEv / Math.pow(10, valueScale), qtyPrecise) :
                DecimalUtils.safeFixed(leavesQuoteQtyEv / Math.pow(10, priceScale), valuePrecise);

        boolean isBuy = (side.equals("Buy"));
        // Fee scaling and precision come from feeCurrency through CurrencyUtils, not from the
        // product scales used above.
        cumFee = CurrencyUtils.scaleValueToAssetDisplayStr(feeCurrency, cumFeeEv) + " " + ConfigManager.getInstance().getSpotDisplayCurrencyName(feeCurrency);

        // For quote-denominated orders, the iceberg size becomes a quote value by multiplying the
        // un-scaled base display quantity by the order price. Example: displayQtyEv 200000000 with
        // valueScale 8 is 2.0, and priceEp 50000000 with priceScale 4 is 5000.0, so icebergQtyStr
        // = safeFixed(10000.0, valuePrecise).
        if (displayQtyEv > 0) {
            if ("ByBase".equals(qtyType)) {
                icebergQtyStr = DecimalUtils.safeFixed(displayQtyEv / Math.pow(10, valueScale), qtyPrecise);
            } else {
                double baseQty = displayQtyEv / Math.pow(10, valueScale);
                double price = priceEp / Math.pow(10, priceScale);
                icebergQtyStr = DecimalUtils.safeFixed(DecimalUtils.multiply(baseQty, price), valuePrecise);
            }
        }



        String baseCurrency = product.baseCurrency;
        String quoteCurrency = product.quoteCurrency;
        // spotOrderDetailsVos must be non-null once a product is found. A buy receives base and
        // spends quote, and a sell is the reverse; each side uses the same scale and precision as
        // the order-level amount in that currency. The bare numbers go into the *Value fields, and
        // transactRecive and transactSpent add the currency name.
        for (TSpotOrderHistoryDetailModel model : spotOrderDetailsVos) {
            model.orderTime = TimeUtils.timeStr(model.transactTime, "yyyy-MM-dd HH:mm:ss");
            model.transactPrice = DecimalUtils.floorStr(model.transactPriceEp, priceScale, ConfigManager.getInstance().pricePrecision(symbol));


            String quoteCurrencyName = ConfigManager.getInstance().getSpotDisplayCurrencyName(quoteCurrency);
            String baseCurrencyName = ConfigManager.getInstance().getSpotDisplayCurrencyName(baseCurrency);

            model.transactReciveValue = (isBuy) ?
                    DecimalUtils.safeFixed(model.transactBaseQtyEv / Math.pow(10, valueScale), qtyPrecise) :
                    DecimalUtils.safeFixed(model.transactQuoteQtyEv / Math.pow(10, priceScale), valuePrecise);

            model.transactRecive = model.transactReciveValue + " " + (isBuy ? baseCurrencyName : quoteCurrencyName);

            model.transactSpentValue = (isBuy) ?
                    DecimalUtils.safeFixed(model.transactQuoteQtyEv / Math.pow(10, priceScale), valuePrecise) :
                    DecimalUtils.safeFixed(model.transactBaseQtyEv / Math.pow(10, valueScale), qtyPrecise);


            model.transactSpent = model.transactSpentValue + " " + (isBuy  ?  quoteCurrencyName : baseCurrencyName);


            model.tradingFee = CurrencyUtils.scaleValueToAssetDisplayStr(feeCurrency, model.tradingFeeEv) + " " + ConfigManager.getInstance().getSpotDisplayCurrencyName(feeCurrency);
        }
    }

    /**
     * Called here with this as item. ordType is lowercased before comparing, so item.ordType must
     * be non-null, and market-style types give "Market" even when the price is zero. After that, a
     * zero priceEp gives "-" and a symbol not in spotSymbols gives "". Otherwise priceEp is cast
     * to long, dropping any fractional part, and passed to floorStr.
     */
    private String getOrderPrice(TSpotOrderHistoryItem item, int priceScale) {
        String ordType = item.ordType.toLowerCase();
        if (ordType.equals("market") ||
                ordType.equals("marketiftouched") ||
                ordType.equals("stop") ||
                ordType.equals("protectedmarket")) {
            return "Market";
        }

        if (item.priceEp == 0) {
            return "-";
        }

        if (!ConfigManager.getInstance().spotSymbols().contains(item.symbol)) {
            return "";
        }


        int pricePrecise = ConfigManager.getInstance().pricePrecision(item.symbol);
        return DecimalUtils.floorStr((long)item.priceEp, priceScale, pricePrecise);
    }

    /**
     * stopPxEp 0 gives "-", an unknown symbol gives "", and otherwise the long-cast stopPxEp goes
     * through floorStr with the symbol's price precision.
     */
    private String getTriggerPrice(TSpotOrderHistoryItem item, int priceScale) {
        if (item.stopPxEp == 0) {
            return "-";
        }

        if (!ConfigManager.getInstance().spotSymbols().contains(item.symbol)) {
            return "";
        }

        int pricePrecise = ConfigManager.getInstance().pricePrecision(item.symbol);
        return DecimalUtils.floorStr((long)item.stopPxEp, priceScale, pricePrecise);
    }

    /**
     * Matches exactly the case where calcExtraMemberValue fills icebergQtyStr, and does not need
     * calcExtraMemberValue to have run first.
     */
    public boolean isIceberg() {
        return displayQtyEv > 0;
    }

    /**
     * One fill of the order: the Ev/Ep fields come with the data, while the String fields are
     * written by the enclosing item's calcExtraMemberValue.
     */
    @Keep
    public static class TSpotOrderHistoryDetailModel implements Serializable {
        public long transactTime;
        public String orderTime;
        public double transactQuoteQtyEv;
        public double transactBaseQtyEv;
        public double transactPriceEp;
        public String transactPrice;

        public double tradingFeeEv;
        public String tradingFee;
        public String transactRecive;
        public String transactSpent;

        public String transactSpentValue;
        public String transactReciveValue;

    }
}
