/*
 * Records one hour of interest earned on a supply, with its rates and the currency the interest is
 * paid in.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanHistorySupplyInterest {
    public String supplyId;
    public int poolId;
    public int currency;
    public int interestCurrency;
    public String hourlyInterestRateRr;
    public String annualRateRr;
    public String thisHourInterestRq;
    public long txnTimeNs;
}
