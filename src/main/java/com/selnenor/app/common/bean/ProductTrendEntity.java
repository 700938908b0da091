/*
 * Pairs a symbol with a list of price points; it is plain data with no logic.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ProductTrendEntity {
    public String symbol;
    public List<Double> prices;

}
