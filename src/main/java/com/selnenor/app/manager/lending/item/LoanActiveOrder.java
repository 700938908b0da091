/*
 * Describes one active loan, with amounts as strings and two helpers that turn them into doubles.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import app.util2.NumberUtilsKt;

import java.io.Serializable;

@Keep
public class LoanActiveOrder implements Serializable {
    public String liqPrice;
    public String loanStatus;
    public String hourlyInterestRateRr;
    public String hourlyDiscountedInterestRateRr;
    public String initLtv;
    public int collateralCurrency;
    public int poolId;
    public String poolInitLtvRr;
    public String poolLiqLtvRr;
    public String loanId;
    public int loanType;
    public int loanCurrency;
    public String principalRq;
    public String principalWithDiscountRq;
    public String cumInterestRq;
    public String collateralRq;
    public long createTime;
    public String ltvRr;
    public String marginCallL1LtvRr;
    public String apr;

    /**
     * Adds the plain and discounted principal strings through NumberUtilsKt.addDouble.
     */
    public double getTotalBorrowedValue() {
        return NumberUtilsKt.addDouble(principalRq, principalWithDiscountRq);
    }

    /**
     * Total borrowed plus cumulative interest. Example: principal 100, discounted principal 20 and
     * interest 1.5 give 121.5.
     */
    public double getTotalDebtValue() {
        return getTotalBorrowedValue() + NumberUtils.parseDoubleSafe(cumInterestRq);
    }
}
