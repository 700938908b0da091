/*
 * Records one loan liquidation as Serializable fields: collateral taken and returned, the
 * liquidation price and fee, the interest paid back, and the pool's LTV thresholds at that time.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LoanHistoryLiquidation implements Serializable {
    public String loanId;
    public String status;
    public int poolId;
    public int loanType;
    public int loanCurrency;
    public String loanVept;
    public int collateralCurrency;
    public String loanCollateralRq;
    public String pbInterestRq;
    public long txnTimeNs;
    public String liqLtvRr;
    public String collateralReturnRq;
    public String liqCollateralRq;
    public String liqPriceRp;
    public String liqFeeRq;

    public String poolInitLtvRr;
    public String poolLiqLtvRr;
    public String marginCallL1LtvRr;
}
