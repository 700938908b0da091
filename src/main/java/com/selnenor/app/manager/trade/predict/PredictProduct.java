/*
 * One predict topic's pool amount, per-entry amount limits and status; PredictModel.getProductList
 * filters these by currency.
 */
package com.selnenor.app.manager.trade.predict;

import androidx.annotation.Keep;

@Keep
public class PredictProduct {
    public long poolAmount;
    public String currency;
    public long maxLimitAmountEv;
    public long minLimitAmountEv;
    public String status;
    public int topicCode;

}
