/*
 * Read-only holder of a symbol, a kline interval and an indicator type; @Keep stops code shrinking
 * from removing or renaming its fields.
 */
package com.selnenor.app.ui.alert.bean;

import androidx.annotation.Keep;

@Keep
public class IndicateBean {
    private String symbol;
    private int klineInterval;
    private int indicatorType;

    public int getIndicatorType() {
        return indicatorType;
    }

    public int getKlineInterval() {
        return klineInterval;
    }

    public String getSymbol() {
        return symbol;
    }
}
