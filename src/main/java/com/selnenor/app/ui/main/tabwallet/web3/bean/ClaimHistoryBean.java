/*
 * A claim history result: a numeric total plus rows, each with a claim time, a currency, amount
 * and balance strings, and a type string.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ClaimHistoryBean {
    public double total;

    public List<ClaimHistoryItem> rows;

    @Keep
    public static class ClaimHistoryItem {

        //领取时间
        public long claimTime;

        //币种
        public String currency;

        //分配金额
        public String amountRq;

        //钱包余额
        public String walletBalanceRq;

        //是否已领取
        public String type;
    }
}
