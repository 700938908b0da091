/*
 * Plain serializable holder for one currency transfer's fields, with no methods; the Keep
 * annotation stops code shrinking from removing or renaming it.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TCurrencyTransferResp implements Serializable{
    public double currency;
    public String currencyName;
    public double amount;
    public double status;
    public double side;
    public double userId;
    public String linkKey;
    public String originCurrency;
}
