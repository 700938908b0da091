/*
 * Request fields for repaying a loan, also passed by LendingManager.addCollateral; extraAccType
 * defaults to SPOT.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanPaybackParams {
    public String loanId;
    public String fromLendingRq;
    public String fromExtraRq;
    public String extraAccType = "SPOT";
}
