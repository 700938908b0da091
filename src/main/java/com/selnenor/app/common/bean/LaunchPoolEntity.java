/*
 * Holds one pool's invest and rebate figures as long Ev amounts, with the project name, currencies
 * and user id. No method here reads or converts them.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class LaunchPoolEntity {
    /**
     * rebateAmountEv	账户总返利金额
     * "yesterdayRebateAmountEv": 0,	昨日（T+1）发放返利金额
     * "unclaimedRebateAmountEv":0,	已累计待领取返利总金额
     * "claimedRebateAmountEv":0,		历史累计已领取总金额
     *
     */
    public long poolId;
    public String projectName;
    public String investCurrency;
    public String rebateCurrency;
    public long investAmountEv;
    /**
     * amount starts at 0 and amountStr at null; nothing here derives them from investAmountEv.
     */
    public double amount = 0;
    public String amountStr;
    public long rebateAmountEv;
    public long yesterdayRebateAmountEv;
    public long unclaimedRebateAmountEv;
    public long claimedRebateAmountEv;
    public int userId;

}
