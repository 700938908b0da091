/*
 * Holds one order of a strategy cycle: number, price, quantity, times, type, side, status and
 * fees; @Keep stops shrinking.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending;

import androidx.annotation.Keep;

@Keep
public class CycleDetailBean {
    public int num;
    public String orderPrice;
    public String orderQty;
    public String orderTime;
    public String orderType;
    public String side;
    public String status;

    public String fees;
    public String lastFillTime;
}
