/*
 * A withdraw history result: a numeric total and rows, each holding a redeem time, amount and
 * wallet balance strings, and a type string.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WithdrawHistoryBean {

    public double total;

    public List<WithdrawHistoryItem> rows;

    @Keep
    public static class WithdrawHistoryItem {

        //赎回时间
        public long redeemTime;

        //赎回数量
        public String amountRq;

        //钱包余额
        public String walletBalanceRq;

        //状态
        public String type;



    }
}
