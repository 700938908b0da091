/*
 * Query filters for loan history; ints and longs left unset default to zero.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanHistoryQueryParams {
    public int collateralCurrency;
    public int loanCurrency;
    public String loanId;
    public int pageNum;
    public int pageSize;
    public int poolLoanType;
    public long startTime;
    public long endTime;
}
