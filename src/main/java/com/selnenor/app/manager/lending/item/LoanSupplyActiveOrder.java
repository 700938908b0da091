/*
 * Serializable record of one active lending supply, carrying its id, currency code, amounts,
 * interest and APY as strings, pool and type codes, status, creation and last-supply times and an
 * auto-invest flag.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LoanSupplyActiveOrder implements Serializable {
    public String supplyId;
    public int currency;
    public String supplyAmountRq;
    public String totalInterestRq;
    public String hourlyInterestRateRr;
    public int poolId;
    public int supplyType;
    public String supplyAPY;
    public String supplyStatus;
    public int canSupply;
    public long createTime;
    public long lastSupplyTime;
    public boolean autoInvest;
}
