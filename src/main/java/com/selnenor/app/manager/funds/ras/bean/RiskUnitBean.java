/*
 * Plain data holder for one risk-unit record: margin ratio, balance, equity, debt, position, order
 * and lock totals as doubles, plus side, mode, user and symbol identifiers and a version. The
 * fields are public and have no behaviour, so whatever code fills or reads them decides their
 * meaning and consistency.
 */
package com.selnenor.app.manager.funds.ras.bean;

import androidx.annotation.Keep;

/**
 * Keep tells code shrinkers to leave this class and its members in place, so field names survive
 * for reflection-based JSON mapping.
 */
@Keep
public class RiskUnitBean {
    public double marginRatioRr;
    public double totalBalanceRv;
    public double totalEquityRv;

    public double totalFreeRv;
    public double totalDebtRv;
    public double totalDebtCostRv;
    public double totalDebtMMRv;

    public double totalPosCostRv;
    public double totalPosMMRv;
    public double totalPosUnpnlRv;
    public double fixedUsedRv;

    public double totalOrdUsedBalanceRv;
    public double totalOrdOpenLossRv;

    public double totalInterestRv;
    public double totalLockedTradingBalanceRv;
    public double totalLockedWithdrawRv;
    public double totalBonusRv;

    public double estAvailableBalanceForAllocateRv;

    public int posSide;
    public int riskMode;
    public int userID;
    public int userType;
    public int userStatus;
    public String symbol;
    /**
     * Starts as an empty string instead of null, so a record parsed without this key still has a
     * non-null value.
     */
    public String valuationCurrency = ""; //估值币种
    public String lastUpdateTimeNs;
    public long version;
}
