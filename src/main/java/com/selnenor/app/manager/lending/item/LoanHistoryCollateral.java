/*
 * Records one collateral change on a loan, including the LTV ratio before and after and the pool's
 * LTV thresholds.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanHistoryCollateral {
    public long txnTimeNs;
    public String loanId;
    public int poolId;
    public String loanCollateralRq;
    public String collateralRq;
    public int collateralCurrency;
    public int loanCurrency;
    public String totalLoanRq;
    public String prevLtvRr;
    public String ltvRr;
    public String status;
    public String poolInitLtvRr;
    public String poolLiqLtvRr;
    public String marginCallL1LtvRr;
}
