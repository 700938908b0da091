/*
 * Request fields for redeeming a supply: which supply and currency, the amount as a double, and
 * the destination account type.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanSupplyRedeemParams {
    public String supplyId;
    public int currency;
    public double amountRq;
    public String toAccType;
}
