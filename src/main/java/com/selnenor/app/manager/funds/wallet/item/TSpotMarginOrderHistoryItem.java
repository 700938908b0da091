/*
 * Holds one margin order-history record and turns its Rp/Rv-named numeric fields into display
 * strings. calcExtraMemberValue looks up the spot product for symbol and returns early when there
 * is none, leaving the "--" defaults in place. Otherwise it fills prices through getOrderPrice and
 * getTriggerPrice, picks base or quote amounts by qtyType, and formats the fee. It then rewrites
 * each MarginOrderHistoryDetailModel in detailVos with its time, price, received, spent and fee
 * text. The display fields are only meaningful after calcExtraMemberValue has run.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import app.util.TimeUtils;
import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import app.product.ProductConfig;

import java.io.Serializable;
import java.util.List;

import app.util.currency.CurrencyUtils;

@Keep
public class TSpotMarginOrderHistoryItem implements Serializable {

    /**
     * Default shown until calcExtraMemberValue finds a product for symbol.
     */
    public String displaySymbol = "--";
    public String currency;
    public double cumBaseValueRv;
    public double cumQuoteValueRv;
    public double avgPriceRp;
    public String qtyType;
    public String stopDirection;
    public long createTimeNs;
    public double stopPxRp;
    public double priceRp;
    public String clOrdId;
    public String orderId;
    public double cumFeeRv;
    public String cumFee;
    public String feeCurrency;
    public String side;
    public String ordStatus;

    public String symbol;
    public String ordType;
    public String timeInForce;
    public double leavesQuoteQtyRq;
    public double baseQtyRq;
    public double quoteQtyRq;
    public double leavesBaseQtyRq;
    public String execStatus;
    public List<MarginOrderHistoryDetailModel> detailVos;



    /**
     * Fields from here down are outputs of calcExtraMemberValue; the ones with a "--" default keep
     * it when no product matches symbol, and the rest stay null.
     */
    public String timeStr = "--";
    public String filledAmount;
    public String amount;
    public String fillPrice = "--";
    public String orderPrice = "--";
    public String triggerPrice = "--";
    public String remainingAccount;
    public String type = "--";
    public String status = "--";

    /**
     * Once a product is found, qtyType, side and detailVos are dereferenced without null checks,
     * so all three must be set by then.
     */
    public void calcExtraMemberValue() {
        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product == null) { return; }

        displaySymbol = product.displaySymbol;

        int pricePrecise = ConfigManager.getInstance().pricePrecision(symbol);
        // A zero average price is shown as "-" instead of a formatted 0; any other value is
        // formatted to the symbol's price precision.
        fillPrice = (avgPriceRp == 0) ? "-" : DecimalUtils.safeFixed(avgPriceRp, pricePrecise);
        orderPrice = getOrderPrice();
        triggerPrice = getTriggerPrice();

        // createTimeNs is divided by 1,000,000 to turn nanoseconds into milliseconds; the other
        // history classes pass their time fields unscaled.
        timeStr = TimeUtils.timeStr(createTimeNs / 1000000, "yyyy-MM-dd HH:mm:ss");
        type = ordType;
        status = ordStatus;

        // Base-denominated values use baseQtyPrecision and quote-denominated ones use
        // quoteQtyPrecision. The four qtyType checks below all pick the same side, so filled,
        // total, currency and remaining stay in one unit, and any qtyType other than "ByBase"
        // takes the quote branch. Example: "ByBase" with baseQtyRq 2.5 and baseQtyPrecision 3
        // gives amount = safeFixed(2.5, 3) and currency = baseCurrency.
        int valueScale = product.quoteQtyPrecision;
        int qtyScale = product.baseQtyPrecision;
        filledAmount = qtyType.equals("ByBase") ?
                DecimalUtils.safeFixed(cumBaseValueRv, qtyScale) :
                DecimalUtils.safeFixed(cumQuoteValueRv, valueScale);

        amount = qtyType.equals("ByBase") ?
                DecimalUtils.safeFixed(baseQtyRq, qtyScale) :
                DecimalUtils.safeFixed(quoteQtyRq, valueScale);

        currency = qtyType.equals("ByBase") ? product.baseCurrency : product.quoteCurrency;

        remainingAccount = qtyType.equals("ByBase") ?
                DecimalUtils.safeFixed(leavesBaseQtyRq, qtyScale) :
                DecimalUtils.safeFixed(leavesQuoteQtyRq, valueScale);

        // isBuy is computed once and decides, for every detail row below, which side counts as
        // received and which as spent.
        boolean isBuy = (side.equals("Buy"));
        // Fee precision follows feeCurrency, the currency the fee is shown in.
        int feeScale = CurrencyUtils.getAssetDisplayPrecision(feeCurrency);
        cumFee = DecimalUtils.safeFixed(cumFeeRv, feeScale) + " " + ConfigManager.getInstance().getSpotDisplayCurrencyName(feeCurrency);


        String baseCurrency = product.baseCurrency;
        String quoteCurrency = product.quoteCurrency;
        // A buy receives base and spends quote, and a sell is the reverse; each side is the
        // quantity followed by that currency's display name. Detail numbers go through
        // doubleToString with no precision, unlike the order-level fields. The names depend only
        // on the product's currencies and feeCurrency, so they are the same for every row.
        for (MarginOrderHistoryDetailModel model : detailVos) {
            model.orderTime = TimeUtils.timeStr(model.transactTime, "yyyy-MM-dd HH:mm:ss");
            model.transactPrice = DecimalUtils.doubleToString(model.transactPriceRp);

            String quoteCurrencyName = ConfigManager.getInstance().getSpotDisplayCurrencyName(quoteCurrency);
            String baseCurrencyName = ConfigManager.getInstance().getSpotDisplayCurrencyName(baseCurrency);

            model.transactReceive = (isBuy) ?
                    DecimalUtils.doubleToString(model.transactBaseQtyRq) + " " + baseCurrencyName :
                    DecimalUtils.doubleToString(model.transactQuoteQtyRq) + " " + quoteCurrencyName;

            model.transactSpent = (isBuy) ?
                    DecimalUtils.doubleToString(model.transactQuoteQtyRq) + " " + quoteCurrencyName :
                    DecimalUtils.doubleToString(model.transactBaseQtyRq) + " " +baseCurrencyName;

            String currencyName = ConfigManager.getInstance().getSpotDisplayCurrencyName(feeCurrency);
            model.tradingFee = DecimalUtils.doubleToString(model.tradingFeeRv) + " " + currencyName;
        }
    }

    /**
     * Checks run in a fixed order. Market-style types, matched ignoring case and including
     * LiqTrade, give "Market" even when priceRp is 0. A zero price gives "-", a symbol missing
     * from spotSymbols gives an empty string, and otherwise the price is formatted to the symbol's
     * price precision. ordType must be non-null.
     */
    private String getOrderPrice() {
        if (ordType.equalsIgnoreCase("market") ||
                ordType.equalsIgnoreCase("marketiftouched") ||
                ordType.equalsIgnoreCase("stop") ||
                ordType.equalsIgnoreCase("protectedmarket") ||
                ordType.equalsIgnoreCase("LiqTrade"))
            { return "Market"; }

        if (priceRp == 0) {
            return "-";
        }

        if (!ConfigManager.getInstance().spotSymbols().contains(symbol)) {
            return "";
        }


        int pricePrecise = ConfigManager.getInstance().pricePrecision(symbol);
        return DecimalUtils.safeFixed(priceRp, pricePrecise);
    }

    /**
     * Uses the same order as getOrderPrice without the type check: stopPxRp 0 gives "-", an
     * unknown symbol gives "", and otherwise stopPxRp is formatted to the symbol's price
     * precision.
     */
    private String getTriggerPrice() {
        if (stopPxRp == 0) {
            return "-";
        }

        if (!ConfigManager.getInstance().spotSymbols().contains(symbol)) {
            return "";
        }

        int pricePrecise = ConfigManager.getInstance().pricePrecision(symbol);
        return DecimalUtils.safeFixed(stopPxRp, pricePrecise);
    }

    /**
     * One fill of the order: the Rq/Rp/Rv fields come with the data, while orderTime,
     * transactPrice, tradingFee, transactReceive and transactSpent are written by the enclosing
     * item's calcExtraMemberValue.
     */
    @Keep
    public static class MarginOrderHistoryDetailModel implements Serializable {
        public long transactTime;
        public String orderTime;
        public double transactQuoteQtyRq;
        public double transactBaseQtyRq;
        public double transactPriceRp;
        public String transactPrice;

        public double tradingFeeRv;
        public String tradingFee;
        public String transactReceive;
        public String transactSpent;

    }
}
