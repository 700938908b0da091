/*
 * Records one interest charge on a loan, with hourly and annual rates and that hour's interest.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanHistoryInterest {
    public String loanId;
    public String status;
    public String hourlyInterestRateRr;
    public String annualRateRr;
    public String thisHourInterestRq;
    public long txnTimeNs;
    public int loanCurrency;
}
