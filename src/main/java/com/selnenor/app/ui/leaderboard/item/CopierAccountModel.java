/*
 * Groups three money figures, each an amount with a currency: account balance, invested and net
 * profit. The nested objects and their currency strings get defaults, so a freshly made instance
 * has no null parts.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

@Keep
public class CopierAccountModel {
    public AccountBalance accountBalance=new AccountBalance();
    public ZalmeVikInvested zalmeVikInvested=new ZalmeVikInvested();
    public ZalmeVikNetProfit zalmeVikNetProfit=new ZalmeVikNetProfit();

    @Keep
    public static class AccountBalance {
        public double amount;
        public String currency="";
    }
    @Keep
    public static class ZalmeVikInvested {
        public double amount;
        public String currency="";
    }
    @Keep
    public static class ZalmeVikNetProfit {
        public double amount;
        public String currency="";
    }
}
