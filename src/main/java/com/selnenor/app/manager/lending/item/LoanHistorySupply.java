/*
 * Records one supply of funds into a pool, with the source account type and amounts.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanHistorySupply {
    public String supplyId;
    public String status;
    public int supplyType;
    public String fromAccType;
    public String supplyAmountRq;
    public int poolId;
    public int currency;
    public String totalInterestRq;
    public String amountRq;
    public long txnTimeNs;
}
