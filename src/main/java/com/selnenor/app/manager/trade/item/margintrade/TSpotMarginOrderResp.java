/*
 * Holds one margin spot order as a plain data object with public fields and no logic. Every
 * quantity, amount, price and rate field (the Rq, Rv, Rp and Rr suffixes) is a String. Only
 * borrowCurrency, paybackCurrency and bizError are doubles. autoBorrow and autoPayback are
 * booleans and default to false when left unset. @Keep lets these field names survive code
 * shrinking.
 */
package com.selnenor.app.manager.trade.item.margintrade;

import androidx.annotation.Keep;

@Keep
public class TSpotMarginOrderResp{
    public String clOrdID;
    public String trigger;
    public String symbol;
    public String timeInForce;
    public String execInst;
    public String action;
    public double borrowCurrency;
    public double paybackCurrency;
    public String baseQtyRq;
    public String quoteQtyRq;
    public String qtyType;
    public String leavesQuoteQtyRq;
    public String leavesBaseQtyRq;
    public String cumQuoteQtyRq;
    public String cumBaseQtyRq;
    public String cumQuoteAmountRv;
    public String cumBaseAmountRv;
    public String cumFeeRv;
    public String side;
    public String ordType;
    public String stopPxRp;
    public String orderID;
    public String avgPriceRp;
    public String hourlyInterestRateRr;
    public String riskLevelRr;
    public String liqFeeRv;
    public String pegPriceType;
    public String liqFeeRateRr;
    public String pegOffsetValueRp;
    public String stopDirection;
    public String borrowQtyRq;
    public double bizError;
    public String ordStatus;
    public String priceRp;
    public boolean autoPayback;
    public boolean autoBorrow;
    public String paybackInterestQtyRq;
    public String paybackPrincipalQtyRq;
}
