/*
 * Carries one spot order as a flat set of fields filled from a JSON object by phraseFromJson. The
 * Ep/Ev-named numbers are kept as raw longs with no scaling or formatting here. isConditionalOrder
 * defers to OrderType on the stored ordType, so phraseFromJson should run before it.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import org.json.JSONObject;

import app.trade.order.OrderType;

@Keep
public class TWOOrderModel {



    public String symbol;
    public String orderID;
    public String clOrdID;
    public String tradeType;
    public String ordType;
    public String action;
    public String ordStatus;
    public long priceEp;
    public long stopPxEp;
    public String side;
    public long baseQtyEv;
    public String qtyType;
    public String timeInForce;
    public String stopDirection;
    public long createTimeNs;
    /**
     * Kept as a String while createTimeNs is a long, so the two are read with different opt
     * methods.
     */
    public String transactTimeNs;
    public long avgPriceEp;
    public long cumBaseQtyEv;
    public long quoteQtyEv;
    public long cumQuoteQtyEv;

    public long leavesBaseQtyEv;
    public long leavesQuoteQtyEv;

    public long cxlRejReason;
    public long cumFeeEv;
    public String feeCurrency;

    public long curQuoteWalletQtyEv;
    public long curBaseWalletQtyEv;

    public long bizError;

    public long pegOffsetValueEp;
    public String trigger;
    public long userID;

    /**
     * The only double field, read with an explicit default of 0.
     */
    public double displayQty;

    public String baseCurrency;
    public String quoteCurrency;

    /**
     * Passes OrderType whatever ordType holds: null before phraseFromJson, and an empty string
     * after it if the key was missing.
     */
    public boolean isConditionalOrder() {
        return OrderType.isConditional(ordType);
    }

    /**
     * Every field is overwritten from json rather than merged. With org.json, optString yields an
     * empty string and optLong yields 0 for a missing key, so no field is left null after this
     * runs.
     */
    public void phraseFromJson(JSONObject json) {
        action = json.optString("action");
        avgPriceEp = json.optLong("avgPriceEp");
        baseCurrency = json.optString("baseCurrency");
        baseQtyEv = json.optLong("baseQtyEv");
        bizError = json.optLong("bizError");
        clOrdID = json.optString("clOrdID");
        createTimeNs = json.optLong("createTimeNs");
        cumBaseQtyEv = json.optLong("cumBaseQtyEv");
        cumFeeEv = json.optLong("cumFeeEv");
        cumQuoteQtyEv = json.optLong("cumQuoteQtyEv");
        curBaseWalletQtyEv = json.optLong("curBaseWalletQtyEv");
        curQuoteWalletQtyEv = json.optLong("curQuoteWalletQtyEv");
        cxlRejReason = json.optLong("cxlRejReason");
        feeCurrency = json.optString("feeCurrency");
        leavesBaseQtyEv = json.optLong("leavesBaseQtyEv");
        leavesQuoteQtyEv = json.optLong("leavesQuoteQtyEv");
        ordStatus = json.optString("ordStatus");
        ordType = json.optString("ordType");
        orderID = json.optString("orderID");
        pegOffsetValueEp = json.optLong("pegOffsetValueEp");
        priceEp = json.optLong("priceEp");
        qtyType = json.optString("qtyType");
        quoteCurrency = json.optString("quoteCurrency");
        quoteQtyEv = json.optLong("quoteQtyEv");
        side = json.optString("side");
        stopDirection = json.optString("stopDirection");
        stopPxEp = json.optLong("stopPxEp");
        symbol = json.optString("symbol");
        timeInForce = json.optString("timeInForce");
        tradeType = json.optString("tradeType");
        transactTimeNs = json.optString("transactTimeNs");
        trigger = json.optString("trigger");
        userID = json.optLong("userID");
        displayQty = json.optDouble("displayQty", 0);
    }
}
