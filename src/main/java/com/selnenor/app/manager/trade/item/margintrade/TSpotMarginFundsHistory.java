/*
 * Describes one entry of margin funds history: its currency, a numeric bizCode, string amount and
 * balance, and a transaction time stored as a long.
 */
package com.selnenor.app.manager.trade.item.margintrade;

import androidx.annotation.Keep;

@Keep
public class TSpotMarginFundsHistory {
    public String currency;
    public int bizCode;
    public String amountRv;
    public String balanceRv;
    public long transactTimeNs;
}
