/*
 * Holds a total balance summary and a per-currency balance list. getBalance lets callers read any
 * currency's row without a null check, because it returns a placeholder when no row matches.
 */
package com.selnenor.app.manager.trade.fiat.item;

import androidx.annotation.Keep;

import app.util.CollectionUtils;

import java.util.List;

@Keep
public class FiatAssets {

    public TotalBalance estimatedTotalBalance;
    public List<Balance> assets;

    /**
     * Scans assets for the first row whose fiatCurrency equals currency. If none matches or the
     * list is empty, it returns a new Balance carrying only that currency, with both balance
     * strings left null.
     */
    public Balance getBalance(String currency) {
        if (!CollectionUtils.isEmpty(assets)) {
            for (Balance balance : assets) {
                if (balance.fiatCurrency.equals(currency)) {
                    return balance;
                }
            }
        }
        Balance balance = new Balance();
        balance.fiatCurrency = currency;
        return balance;
    }

    @Keep
    public static class TotalBalance {
        public String fiatCurrency;
        public String fiatBalance;
        public String digitalCurrency;
        public String digitalBalance;
    }

    @Keep
    public static class Balance {
        public String fiatCurrency;
        public String fiatBalance;

        public String usdBalance;
    }
}
