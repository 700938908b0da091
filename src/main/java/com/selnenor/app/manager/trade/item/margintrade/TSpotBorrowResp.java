/*
 * Carries one currency's borrow limit and borrowed amount; @Keep stops code shrinking from
 * renaming or removing the class.
 */
package com.selnenor.app.manager.trade.item.margintrade;

import androidx.annotation.Keep;

@Keep
public class TSpotBorrowResp {
    public String currency;
    public double maxBorrowAmountRq;
    public double borrowedAmountRq;
}
