/*
 * Sort position for one currency, identified by code and name.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

@Keep
public class CoinSortItem {
    // 币种
    public int currencyCode;
    public String currency;
    // 排序
    public int sort;
}
