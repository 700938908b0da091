/*
 * Records one loan payback as Serializable fields: principal and discounted principal repaid,
 * interest paid, collateral returned, and the loan's remaining principal figures.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LoanHistoryPayback implements Serializable {
    public String loanId;
    public String pbPrincipalRq;
    public String pbDiscountedPrincipalRq;
    public String status;
    public int loanCurrency;
    public int collateralCurrency;
    public int poolId;
    public int loanType;
    public String pbInterestRq;
    public String cumInterestRq;
    public String initLtv;

    public long txnTimeNs;
    public String vept;
    public String collateralReturnRq;
    public String principalRq;
    public String discountedPrincipalRq;
}
