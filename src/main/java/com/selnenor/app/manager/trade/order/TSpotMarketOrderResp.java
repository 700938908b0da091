/*
 * Holds one market order as a public-field data object. Unlike TSpotMarginOrderResp, every
 * quantity, amount and price field here (the Ev and Ep suffixes) is a double. Identifiers, enums
 * and status values stay Strings.
 */
package com.selnenor.app.manager.trade.order;

import androidx.annotation.Keep;

@Keep
public class TSpotMarketOrderResp {
    public String trigger;
    public String symbol;
    public String timeInForce;
    public String execInst;
    public String action;
    public double cumQuoteQtyEv;
    public double cumBaseQtyEv;
    public double cumQuoteAmountEv;
    public double cumBaseAmountEv;
    public double cumFeeEv;
    public String side;
    public String ordType;
    public String qtyType;
    public double stopPxEp;
    public String orderID;
    public double avgPriceEp;
    public double pegOffsetValueEp;
    public double bizError;
    public double leavesBaseQtyEv;
    public double quoteQtyEv;
    public double baseQtyEv;
    public double priceEp;
    public double leavesQuoteQtyEv;
    public String clOrdID;
    public String ordStatus;
    public String stopDirection;
    public String pegPriceType;
}
