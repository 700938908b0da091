/*
 * Records one fund movement: an int currency, amount and balance strings, a bizCode and txnTimeNs.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LendingFundHistory {
    public int currency;
    public String amountRv;
    public String balanceRv;
    public int bizCode;
    public long txnTimeNs;
}
