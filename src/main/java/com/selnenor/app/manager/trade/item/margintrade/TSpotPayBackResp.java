/*
 * Has the same three fields as TSpotBorrowResp (currency, maxBorrowAmountRq, borrowedAmountRq),
 * here for a payback result.
 */
package com.selnenor.app.manager.trade.item.margintrade;

import androidx.annotation.Keep;

@Keep
public class TSpotPayBackResp {
    public String currency;
    public double maxBorrowAmountRq;
    public double borrowedAmountRq;
}
