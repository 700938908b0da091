/*
 * Records one loan in history with its principal, discounted principal, collateral, LTV, interest
 * and status.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanHistoryOrder {
    public String loanId;
    public String principalRq;
    public String principalWithDiscountRq;
    public int collateralCurrency;
    public int loanCurrency;
    public int poolId;
    public int loanType;
    public String collateralRq;
    public String ltvRr;
    public long txnTimeNs;
    public String cumInterestRq;
    public String initLtv;
    public String status;
    public String vept;
}
