/*
 * Holds one balance history record and formats it for display; the three string fields show "--"
 * until initData runs.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import app.util.currency.CurrencyUtils;

import app.date.DateUtils;

@Keep
public class Web3HistoryEntity {
    public String execId;
    public int userId;
    public int bizCode;
    public double amount;
    public double transactTimeNs;
    public int side;
    public double balanceEv;
    public long createTime;
    public int currencyCode;
    public double amountEv;
    public String currency;
    public double balanceAfter;
    public double balanceBefore;
    public String timeStr = "--";
    public String balanceStr = "--";
    public String changeStr = "--";


    /**
     * Formats createTime with the shared UTC formatter and renders balanceEv and amountEv through
     * CurrencyUtils for the record's currency. The other numeric fields are not used here.
     */
    public void initData() {
        timeStr = DateUtils.fullUtcFormate.format(createTime);
        balanceStr = CurrencyUtils.scaleValueToAssetDisplayStr(currency, balanceEv);
        changeStr = CurrencyUtils.scaleValueToAssetDisplayStr(currency, amountEv);
    }
}
