/*
 * Loan state returned after a loan call, for example by LendingManager.addCollateral; amounts and
 * ratios stay as strings.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LoanDetailResponse implements Serializable {
    public String loanId;
    public String collateralRq;
    public String principalRq;
    public String principalWithDiscountRq;
    public String cumInterestRq;
    public String ltvRr;
    public String status;
}
