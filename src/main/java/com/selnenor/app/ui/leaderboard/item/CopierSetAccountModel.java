/*
 * Holds invested and net profit as plain longs, and a balance whose amountEv is also a long,
 * paired with a currency.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

@Keep
public class CopierSetAccountModel {
    public long zalmeVikInvested;
    public long zalmeVikNetProfit;
    public AccountBalance accountBalance;
    @Keep
    public static class AccountBalance {
        public long amountEv;
        public String currency;
    }
}
