/*
 * Holds one prediction position as returned by the shares request. shares and value are stored as
 * longs and converted to raw amounts through CurrencyUtils.scaleValueToRawValue, using the
 * position's own currency.
 */
package com.selnenor.app.manager.trade.predict;

import androidx.annotation.Keep;

import app.util.currency.CurrencyUtils;

@Keep
public class PredictPosition {
    public String currency;
    public long shares;
    public long value;
    public String option;
    public String optionId;
    public String topic;
    public String topicCode;
    public long maturityDate;
    public String productStatus;
    public long investAmountEv;
    public long requestTime;
    /**
     * Starts as an empty string, so it is not null until JSON sets it.
     */
    public String paymentRatio = "";
    public String predictResult = "";

    public long calcShares(){
        // The cast to long drops any fraction of the converted amount; for example, 2.7 becomes 2.
        return (long) CurrencyUtils.scaleValueToRawValue(currency,shares);
    }

    public double calcValue(){
        return CurrencyUtils.scaleValueToRawValue(currency,value);
    }

}
