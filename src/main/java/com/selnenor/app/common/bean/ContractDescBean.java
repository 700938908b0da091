/*
 * Describes a contract's limits. It holds the max order quantity and price scale, the tick size
 * and max price each as both a string and a double, and string price multiplier and settlement
 * currency values.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class ContractDescBean {
    public long maxOrderQty;
    public double priceScale;
    public String tickSize;
    public double tickSizeEp;
    public double maxPriceEp;
    public String maxPrice;
    public String priceMultiplexer;
    public String symbol;
    public String settlementCurrency;// 币种

}
