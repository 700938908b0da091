/*
 * Flat, Serializable record of one fiat order: category, platform, currency, amount, status and
 * pay method as strings, plus a long completion time.
 */
package com.selnenor.app.manager.trade.fiat.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class EvneLorOrder implements Serializable {
    public String outerOrderId;
    public String opCategory;
    public String opCategoryName;
    public String type;
    public String platform;
    public String fiatCurrency;
    public String fiatAmount;
    public String status;
    public String payMethod;
    public long outerCompleteTime;
}
