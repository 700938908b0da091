/*
 * Plain response model for a cancelled spot order, with no logic. The string fields carry labels
 * such as side, status and order type. Fields ending in Ep or Ev are scaled numeric values held as
 * doubles.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

@Keep
public class TCancelOrderResp {
    public String side;
    public double leavesBaseQtyEv;
    public double bizError;
    public String ordStatus;
    public double priceEp;
    public double cumBaseQtyEv;
    public String execInst;
    public double cumBaseAmountEv;
    public double stopPxEp;
    public double avgPriceEp;
    public String orderID;
    public String trigger;
    public String stopDirection;
    public double cumFeeEv;
    public String action;
    public double baseQtyEv;
    public String timeInForce;
    public String symbol;
    public String clOrdID;
    public double pegOffsetValueEp;
    public String qtyType;
    public double leavesQuoteQtyEv;
    public double cumQuoteQtyEv;
    public String ordType;
    public double quoteQtyEv;
    public double cumQuoteAmountEv;
    public String pegPriceType;

}
