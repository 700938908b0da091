/*
 * Plain per-currency wallet record with balance, contract and spot debt, interest, bonus, request
 * and user identifiers and a version, all public fields.
 */
package com.selnenor.app.manager.funds.ras.bean;

import androidx.annotation.Keep;

@Keep
public class RiskWalletBean {
    public String currency = "";
    public double balanceRv;
    public double totalContractDebtRv;
    public double totalSpotDebtRv;
    public double totalInterestRv;
    public double totalBonusRv;
    public String lastUpdateTimeNs;
    public int clReqVid;
    public int userID;
    public int version;
}
