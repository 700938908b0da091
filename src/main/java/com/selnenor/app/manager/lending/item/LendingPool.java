/*
 * Describes one lending pool as plain Serializable fields. Ids, flags and currencies are ints;
 * rates, limits and totals are kept as unparsed strings.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LendingPool implements Serializable {
    public int poolId;
    public int currency;
    public String borrowAPY;
    public String baseBorrowRate;
    public String optimalUsageRr;
    public String minBorrowPerUser;
    public String maxBorrowPerUser;
    public String minSupplyPerUser;
    public String maxSupplyPerUser;
    public String initLtvRr;
    public String liqLtvRr;
    public String marginCallL1LtvRr;
    public String lastPrice;
    /**
     * canSupply and canBorrow are plain ints; nothing in this class reads or checks them.
     */
    public int canSupply;
    public int canBorrow;
    public String totalLiquidityRq;
    public String totalBorrowedRq;
    public String totalSupplied;
    public int poolOrder;
    /**
     * No default is assigned, so the array stays null unless it is set.
     */
    public int[] supportedCollaterals;
    public String minVeptAmount;
    public String maxVeptAmount;
    public String currentHourlyBorrowRate;
    public String discountRate;
    public String discountBudgetRate;
    public String discountableRatioVept;
    public String discountableRatioLoan;
    public String variableRateSlope1;
    public String variableRateSlope2;
    public int poolLoanType;
    public String supplyAPY;
    public String estSupplyAPY;
    public String supplyCap;
    public String totalBorrowedWithDiscount;
}
