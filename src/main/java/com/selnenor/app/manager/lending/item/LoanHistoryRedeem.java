/*
 * Records one redemption of supplied funds, with the amount, total interest, redeemType and target
 * account type.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanHistoryRedeem {
    public String supplyId;
    public String supplyAmountRq;
    public int poolId;
    public int currency;
    public String amountRq;
    public String totalInterestRq;
    public int redeemType;
    public String toAccType;
    public long txnTimeNs;
    public String status;
}
