/*
 * Request fields for opening a loan. extraAccType defaults to SPOT and the other strings start
 * null.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanCreateParams {
    public int poolId;
    public int loanCurrency;
    public int collateralCurrency;
    public String loanRq;
    public String fromLendingRq;
    public String fromExtraRq;
    public String loanWithDiscountRq;
    public String veptRq;
    public String extraAccType = "SPOT";
}
